package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ClientOrganisationUnitApi;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.PersonOrganisationUnit;

public class ClientOrganisationUnitTransformer extends ModelMapper {

    @Override
    public Object toDomain(ApiBaseModel api) {
        // A model of any other type fails this cast with ClassCastException.
        return toPersonOrganisationUnit((ClientOrganisationUnitApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object personOrganisationUnit) {
        return toClientOrganisationUnitApi((PersonOrganisationUnit) personOrganisationUnit);
    }

    public ClientOrganisationUnitApi toClientOrganisationUnitApi(PersonOrganisationUnit personOrganisationUnit) {
        Preconditions.checkArgument(personOrganisationUnit != null, "Cannot transform a null value");

        ClientOrganisationUnitApi api = new ClientOrganisationUnitApi();
        api.setId(personOrganisationUnit.getId());
        // The domain object must have its person and organisation unit set, since only their ids
        // are read here.
        api.setPersonId(personOrganisationUnit.getPerson().getId());
        api.setOrganisationUnitId(personOrganisationUnit.getOrganisationUnit().getId());
        api.setState(personOrganisationUnit.getState());
        api.setKeyWorkerIds(personOrganisationUnit.getKeyWorkerIds());
        api.setSuspensionJustification(personOrganisationUnit.getSuspensionJustification());
        api.setStartOn(personOrganisationUnit.getStartOn());
        api.setFinishOn(personOrganisationUnit.getFinishOn());
        api.setClientTypeId(personOrganisationUnit.getClientTypeId());

        return api;
    }

    public PersonOrganisationUnit toPersonOrganisationUnit(ClientOrganisationUnitApi api) {
        Preconditions.checkArgument(api != null, "Cannot transform a null value");

        PersonOrganisationUnit personOrganisationUnit = new PersonOrganisationUnit();
        personOrganisationUnit.setId(api.getId());
        // The ids are narrowed with intValue(), so a missing person or organisation unit id fails
        // here with NullPointerException. The Person and OrganisationUnit built here hold only
        // their id, not the full records.
        Person person = new Person(api.getPersonId().intValue());
        OrganisationUnit organisationUnit = new OrganisationUnit(api.getOrganisationUnitId().intValue());
        personOrganisationUnit.setPerson(person);
        personOrganisationUnit.setOrganisationUnit(organisationUnit);
        personOrganisationUnit.setState(api.getState());
        personOrganisationUnit.setKeyWorkerIds(api.getKeyWorkerIds());
        personOrganisationUnit.setSuspensionJustification(api.getSuspensionJustification());
        personOrganisationUnit.setStartOn(api.getStartOn());
        personOrganisationUnit.setFinishOn(api.getFinishOn());
        personOrganisationUnit.setClientTypeId(api.getClientTypeId());

        return personOrganisationUnit;
    }

}
