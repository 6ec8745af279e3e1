/*
 * Gson model pairing a nullable id with its last_seen value, which is kept as a String rather than
 * parsed into a Date.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ClientsLastSeenApi {

    private Integer id;

    @SerializedName("last_seen")
    private String lastSeen;

    public Integer getId() {
        return id;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

}
