/*
 * Holds one recorded value for a client, together with the interaction it came from and its finish
 * time. It is serializable so it can be stored inside the map that ClientDataPoints persists.
 */
package uk.co.elladex.carerapp.data.model;

import org.apache.commons.collections4.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class ClientDataPoint implements Serializable {

    private Date finishAt;
    private int interactionId;
    private Object value;

    public ClientDataPoint(Date finishAt, int interactionId, Object value) {
        this.finishAt = finishAt;
        this.interactionId = interactionId;
        this.value = value;
    }

    public Date getFinishAt() {
        return finishAt;
    }

    public int getInteractionId() {
        return interactionId;
    }

    public Object getValue() {
        return value;
    }

    public boolean isValueList() {
        return value instanceof ArrayList;
    }
    /**
     * True only for an ArrayList holding at least one element; a null value or any other List type
     * gives false.
     */
    public boolean isValuePositiveList() {
        return isValueList() && CollectionUtils.isNotEmpty((ArrayList)value);
    }

    public void setFinishAt(Date finishAt) {
        this.finishAt = finishAt;
    }

    public void setInteractionId(int interactionId) {
        this.interactionId = interactionId;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
