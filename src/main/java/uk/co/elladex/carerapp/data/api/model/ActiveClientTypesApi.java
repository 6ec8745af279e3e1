/*
 * Gson model extending ClientTypesApi with active and total client counts, read from
 * active_clients_count and total_clients_count.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class ActiveClientTypesApi extends ClientTypesApi {

    /**
     * Boxed Integer, so it stays null when the key is absent from the JSON, and the getters return
     * that null as is.
     */
    @SerializedName("active_clients_count")
    private Integer activeClientsCount;

    @SerializedName("total_clients_count")
    private Integer totalClientsCount;

    public Integer getActiveClientsCount() {
        return this.activeClientsCount;
    }

    public Integer getTotalClientsCount() {
        return this.totalClientsCount;
    }

    public void setActiveClientsCount(Integer activeClientsCount) {
        this.activeClientsCount = activeClientsCount;
    }

    public void setTotalClientsCount(Integer totalClientsCount) {
        this.totalClientsCount = totalClientsCount;
    }

}
