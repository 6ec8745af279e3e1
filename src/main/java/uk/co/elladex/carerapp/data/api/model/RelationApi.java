/*
 * Describes a client's relation to another person. It holds the related PersonApi, the
 * relationship and support role, an emergency priority, next-of-kin and archived flags and a list
 * of power-of-attorney options. The client id and emergency priority are stored boxed and handed
 * out as ints: the client id through an inherited helper, the priority with its own -1 default.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RelationApi extends ApiBaseModelWithId implements Serializable {
    @SerializedName("client_id")
    private Integer clientId;
    private String relationship;
    private String observations;
    @SerializedName("emergency_priority")
    private Integer emergencyPriority;
    @SerializedName("next_of_kin")
    private boolean nextOfKin;
    private boolean archived;
    private PersonApi person;
    @SerializedName("support_role")
    private String supportRole;
    /**
     * No SerializedName, so Gson binds this field under whatever key its naming policy gives
     * personId.
     */
    private int personId;
    @SerializedName("power_of_attorney_options")
    private ArrayList<String> powerOfAttorneyOptions;

    /**
     * Unboxes through the inherited getIntFromInteger; the result for a missing client_id depends
     * on that helper.
     */
    public int getClientId() {
        return getIntFromInteger(clientId);
    }

    /**
     * Replaces a missing priority with -1 instead of unboxing null. A null value gives -1 and a
     * stored 2 gives 2, so -1 stands for no priority set.
     */
    public int getEmergencyPriority() {
        return emergencyPriority == null ? -1 : emergencyPriority;
    }

    public String getObservations() {
        return observations;
    }

    public PersonApi getPerson() {
        return person;
    }

    public ArrayList<String> getPowerOfAttorneyOptions() {
        return powerOfAttorneyOptions;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getSupportRole() {
        return supportRole;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isNextOfKin() {
        return nextOfKin;
    }

    // Setters
    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    /**
     * Boxes through the inherited getIntegerFromInt before storing.
     */
    public void setClientId(int clientId) {
        this.clientId = getIntegerFromInt(clientId);
    }

    /**
     * Takes a boxed Integer so null can be stored; getEmergencyPriority then reports that null as
     * -1.
     */
    public void setEmergencyPriority(Integer emergencyPriority) {
        this.emergencyPriority = emergencyPriority;
    }

    public void setNextOfKin(boolean nextOfKin) {
        this.nextOfKin = nextOfKin;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public void setPerson(PersonApi person) {
        this.person = person;
    }

    public void setPowerOfAttorneyOptions(ArrayList<String> powerOfAttorneyOptions) {
        this.powerOfAttorneyOptions = powerOfAttorneyOptions;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setSupportRole(String supportRole) {
        this.supportRole = supportRole;
    }
}
