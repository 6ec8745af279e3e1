/*
 * Authentication response model holding organisation units, carer and person records, a
 * certificate flag, person-organisation-unit links and session permissions. getOrganisationUnits
 * builds its result from the links whose state is active, not from the organisation_units field.
 * getPerson fills in the person's LDAP value when it is unset, taking it from the carer or else
 * setting false. Both link-based getters go through getActivePersonOrganisationUnits, so
 * setPersonOrganisationUnits changes what each of them returns.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.api.model.OrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.PersonApi;
import uk.co.elladex.carerapp.data.api.model.PersonOrganisationUnitApi;
import uk.co.elladex.carerapp.data.api.model.SessionPermissionsApi;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("organisation_units")
    private List<OrganisationUnitApi> organisationUnits;

    private PersonApi carer;

    private PersonApi person;

    @SerializedName("requires_certificate")
    private boolean requiresCertificate;

    private List<PersonOrganisationUnitApi> personOrganisationUnits;

    private SessionPermissionsApi permissions;

    /**
     * Calls equals on the state, so a null state throws. The match is exact and case-sensitive:
     * Active does not count as active.
     */
    private static boolean isActive(PersonOrganisationUnitApi personUnitApi) {
        return personUnitApi.getState().equals("active");
    }

    /**
     * For example, three links with states active, inactive and active give a list of two units,
     * in link order; if there are no links, it gives an empty list.
     */
    public List<OrganisationUnitApi> getOrganisationUnits() {
        List<PersonOrganisationUnitApi> activeOrganisationUnits = getActivePersonOrganisationUnits();
        List<OrganisationUnitApi> organisationUnits = new ArrayList<>();

        for  (PersonOrganisationUnitApi organisationUnit : activeOrganisationUnits) {
            organisationUnits.add(organisationUnit.getOrganisationUnit());
        }
        return organisationUnits;
    }

    /**
     * Returns person as it is when person is null or already has an LDAP value. Otherwise it
     * copies the carer's LDAP value into person, or sets false when the carer or its value is
     * missing. The stored person is changed in place, so every later call takes the first branch.
     */
    public PersonApi getPerson() {
        if (person == null || person.getLdap() != null) {
            return person;
        } else if (carer != null && carer.getLdap() != null) {
            person.setLdap(carer.getLdap());
            return person;
        } else {
            person.setLdap(false);
            return person;
        }
    }

    /**
     * Returns a new empty list when the links are null or empty. Otherwise it returns a new list
     * of only the links whose state is active, in their original order.
     */
    public List<PersonOrganisationUnitApi> getActivePersonOrganisationUnits() {
        if (CollectionUtils.isEmpty(personOrganisationUnits)) {
            return new ArrayList<>();
        } else {
            return (List<PersonOrganisationUnitApi>) Stream.of(personOrganisationUnits)
                    .filter(personUnitApi -> isActive((PersonOrganisationUnitApi) personUnitApi))
                    .collect(Collectors.toList());
        }
    }

    public SessionPermissionsApi getPermissions() {
        return permissions;
    }

    public boolean isRequiresCertificate() {
        return requiresCertificate;
    }

    /**
     * Replaces the links that both active filters read; the list reference is stored as given.
     */
    public void setPersonOrganisationUnits(List<PersonOrganisationUnitApi> organisationUnits) {
        personOrganisationUnits = organisationUnits;
    }
}
