/*
 * Gson model of one instance: its type, sub type, state and state time, reference, metadata and
 * list of interactions. The first and last interaction ids are BigInteger, while each
 * NourishInstanceInteractionApi in interactions carries an int id, so comparing them needs a
 * conversion. Getters return the stored objects, with interactions and metadata exposed through
 * raw types.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NourishInstanceApi extends ApiBaseModelWithId {
    @SerializedName("client_id")
    private Integer clientId;

    @SerializedName("instance_type")
    private String instanceType;

    private List<NourishInstanceInteractionApi> interactions;

    @SerializedName("last_interaction_id")
    private BigInteger lastInteractionId;

    /**
     * Gson fills Object values with its default mapping, so nested JSON objects and arrays arrive
     * as maps and lists, and numbers arrive as Double.
     */
    private HashMap<String, Object> metadata;

    private String reference;

    @SerializedName("start_interaction_id")
    private BigInteger startInteractionId;

    @SerializedName("finish_at")
    private Date finishAt;

    private String state;

    @SerializedName("state_time")
    private Date stateTime;

    @SerializedName("sub_type")
    private String subType;

    public Integer getClientId() {
        return clientId;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public List getInteractions() {
        return interactions;
    }

    public BigInteger getLastInteractionId() {
        return lastInteractionId;
    }

    public HashMap getMetadata() {
        return metadata;
    }

    public String getReference() {
        return reference;
    }

    public BigInteger getStartInteractionId() {
        return startInteractionId;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public String getState() {
        return state;
    }

    public Date getStateTime() {
        return stateTime;
    }

    public String getSubType() {
        return subType;
    }
}
