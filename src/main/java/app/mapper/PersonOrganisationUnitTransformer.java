/*
 * Maps the link between a person and an organisation unit to and from its API form. The API form
 * holds only ids, so toApiModel flattens the person and the unit to their ids. fromApi rebuilds
 * them as Person and OrganisationUnit objects constructed from the id alone. Both directions check
 * for null input via Preconditions.check first.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitStatesApi;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;

public class PersonOrganisationUnitTransformer extends ModelMapper<PersonOrganisationUnit, OrganisationUnitStatesApi> {

    @Override
    public PersonOrganisationUnit toDomain(OrganisationUnitStatesApi model) {
        return fromApi((OrganisationUnitStatesApi) model);
    }

    @Override
    public OrganisationUnitStatesApi toApi(PersonOrganisationUnit model) {
        return toApiModel((PersonOrganisationUnit) model);
    }

    /**
     * The input must have both a person and an organisation unit set, since their ids are read
     * without null checks.
     */
    public OrganisationUnitStatesApi toApiModel(final PersonOrganisationUnit personOrganisationUnit) {
        Preconditions.check(
            personOrganisationUnit != null,
            "Cannot transform a null value"
        );

        final OrganisationUnitStatesApi organisationUnitStatesApi = new OrganisationUnitStatesApi();
        organisationUnitStatesApi.setId(personOrganisationUnit.getId());
        organisationUnitStatesApi.setPersonId(personOrganisationUnit.getPerson().getId());
        organisationUnitStatesApi.setOrganisationUnitId(personOrganisationUnit.getOrganisationUnit().getId());
        organisationUnitStatesApi.setState(personOrganisationUnit.getState());

        return organisationUnitStatesApi;
    }

    public PersonOrganisationUnit fromApi(final OrganisationUnitStatesApi organisationUnitStatesApi) {
        Preconditions.check(
            organisationUnitStatesApi != null,
            "Cannot transform a null value"
        );

        final PersonOrganisationUnit personOrganisationUnit = new PersonOrganisationUnit();
        personOrganisationUnit.setId(organisationUnitStatesApi.getId());
        // Only the ids survive the conversion; for example, person 12 and unit 4 come back as new
        // objects built from 12 and 4, with none of their other fields.
        personOrganisationUnit.setPerson(new Person(organisationUnitStatesApi.getPersonId()));
        personOrganisationUnit.setOrganisationUnit(new OrganisationUnit(organisationUnitStatesApi.getOrganisationUnitId()));
        personOrganisationUnit.setState(organisationUnitStatesApi.getState());

        return personOrganisationUnit;
    }
}
