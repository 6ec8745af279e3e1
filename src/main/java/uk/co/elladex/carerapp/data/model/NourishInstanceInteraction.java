/*
 * Holds a Serializable snapshot of an Interaction's id, uuid, finish time, service id and state.
 * NourishInstance keeps these in its persisted list and compares them by id, state and finish
 * time.
 */
package uk.co.elladex.carerapp.data.model;

import java.io.Serializable;
import java.util.Date;

public class NourishInstanceInteraction implements Serializable {
    private int id;
    private String uuid;
    private Date finishAt;
    private int serviceId;
    private String state;

    public NourishInstanceInteraction() {
    }

    /**
     * Copies the values once, so later changes to the interaction are not reflected. It needs
     * getProvidedService() to return non-null.
     */
    public NourishInstanceInteraction(Interaction interaction) {
        this.id = interaction.getId();
        this.uuid = interaction.getUUID();
        this.finishAt = interaction.getFinishAt();
        this.serviceId = interaction.getProvidedService().getId();
        this.state = interaction.getState();
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public int getId() {
        return id;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getState() {
        return state;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Space-separated fields in declaration order; null values print as "null".
     */
    @Override
    public String toString() {
        return id + " " + uuid + " " + finishAt + " " + serviceId + " " + state;
    }
}
