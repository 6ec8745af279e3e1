/*
 * Describes a service as provided in one organisation unit. It holds a name, a codename, the
 * service_id it refers to, the carers assigned by id and a nested ServiceSpecificationApi that
 * configures it. The organisation unit id is stored boxed; its getter and setter convert between
 * int and Integer through helpers of ApiBaseModelWithId.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProvidedServiceApi extends ApiBaseModelWithId {

    private String name;
    @SerializedName("service_id")
    private Integer serviceId;
    @SerializedName("organisation_unit_id")
    private Integer organisationUnitId;
    @SerializedName("carer_ids")
    private List<Integer> carerIds;
    private String codename;
    @SerializedName("service_specification")
    private ServiceSpecificationApi serviceSpecification;
    /**
     * Primitive int, so an absent bespoke_interactions_count reads as 0.
     */
    @SerializedName("bespoke_interactions_count")
    private int bespokeInteractionsCount;

    public int getBespokeInteractionsCount() {
        return bespokeInteractionsCount;
    }

    public String getCodename() {
        return codename;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public ServiceSpecificationApi getServiceSpecification() {
        return serviceSpecification;
    }

    public void setCodename(String codename) {
        this.codename = codename;
    }

    public void setServiceSpecification(ServiceSpecificationApi serviceSpecification) {
        this.serviceSpecification = serviceSpecification;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes through the inherited getIntFromInteger, so what callers see for a missing
     * organisation_unit_id is decided by that helper.
     */
    public int getOrganisationUnitId() {
        return getIntFromInteger(organisationUnitId);
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Boxes the int through the inherited getIntegerFromInt before storing it.
     */
    public void setOrganisationUnitId(int organisationUnitId) {
        this.organisationUnitId = getIntegerFromInt(organisationUnitId);
    }

}
