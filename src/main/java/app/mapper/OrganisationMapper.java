/*
 * Converts an Organisation to and from the OrganisationsApi model by copying the ID, name,
 * auto-lockout time and pending-device deletion setting. Both directions reject null input and
 * replace a missing lockout time with 0.0, and the ModelMapper overrides cast their argument and
 * delegate to the two public methods.
 */
package app.mapper;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.OrganisationsApi;
import uk.co.elladex.carerapp.data.model.Organisation;

import app.config2.Preconditions;

/**
 * Class for mapping between Organisation and Organisation API models.
 */
public class OrganisationMapper extends ModelMapper {

    /**
     * Any ApiBaseModel other than OrganisationsApi throws ClassCastException on this cast.
     */
    @Override
    public Object toDomain(ApiBaseModel apiModel) {
        return apiToOrganisation((OrganisationsApi) apiModel);
    }

    @Override
    public ApiBaseModel toApi(Object domainModel) {
        return organisationToApi((Organisation) domainModel);
    }

    public OrganisationsApi organisationToApi(Organisation organisation) {
        Preconditions.checkArgument(organisation != null, "Cannot transform a null value");

        OrganisationsApi orgApi = new OrganisationsApi();

        orgApi.setOrganisationId(organisation.getOrganisationId());
        orgApi.setOrganisationName(organisation.getOrganisationName());
        // A null lockout time is sent as 0.0, so the API model always carries a number; a domain
        // null therefore comes back as 0.0 after a round trip.
        if(organisation.getAppAutoLockoutTime() == null) {
            orgApi.setAppAutoLockoutTime(0.0);
        } else {
            orgApi.setAppAutoLockoutTime(organisation.getAppAutoLockoutTime());
        }
        orgApi.setDeletePendingDevices(organisation.getDeletePendingDevices());
        return orgApi;
    }

    public Organisation apiToOrganisation(OrganisationsApi orgApi) {
        Preconditions.checkArgument(orgApi != null, "Cannot transform a null value");

        Organisation organisation = new Organisation();

        organisation.setOrganisationId(orgApi.getOrganisationId());
        organisation.setOrganisationName(orgApi.getOrganisationName());
        // The same default applies on the way in: a response without a lockout time yields 0.0, so
        // callers cannot tell an absent time from an explicit 0.0.
        if(orgApi.getAppAutoLockoutTime() == null) {
            organisation.setAppAutoLockoutTime(0.0);
        } else {
            organisation.setAppAutoLockoutTime(orgApi.getAppAutoLockoutTime());
        }
        organisation.setDeletePendingDevices(orgApi.getDeletePendingDevices());
        return organisation;
    }
}
