/*
 * Copies organisation unit settings between OrganisationUnit and OrganisationUnitApi, including
 * the client, carer and care plan terms, sort order and minimum password strength. The client
 * status override is held as text on the domain side and as a map on the API side, and StringUtils
 * converts between the two forms. apiToUnit also fills a carousels value that unitToApi never
 * sends back.
 */
package app.mapper;

import java.util.HashMap;

import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.OrganisationUnitApi;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;

import app.config2.Preconditions;
import app.forms.StringUtils;

/**
 * Class for mapping between OrganisationUnit and OrganisationUnitApi models.
 */
public class OrganisationUnitMapper extends ModelMapper {

    /**
     * Any ApiBaseModel other than OrganisationUnitApi throws ClassCastException on this cast.
     */
    @Override
    public Object toDomain(ApiBaseModel apiModel) {
        return apiToUnit((OrganisationUnitApi) apiModel);
    }

    @Override
    public ApiBaseModel toApi(Object domainModel) {
        return unitToApi((OrganisationUnit) domainModel);
    }

    public OrganisationUnitApi unitToApi(OrganisationUnit unit) {
        Preconditions.checkArgument(unit != null, "Cannot transform a null value");

        OrganisationUnitApi unitApi = new OrganisationUnitApi();

        unitApi.setId(unit.getId());
        unitApi.setOrganisationId(unit.getOrganisationId());
        unitApi.setName(unit.getName());
        unitApi.setCareHome(unit.isCareHome());
        unitApi.setCountry(unit.getCountry());
        unitApi.setClientTerm(unit.getClientTerm());
        unitApi.setClientTermPlural(unit.getClientTermPlural());
        unitApi.setCarerTerm(unit.getCarerTerm());
        unitApi.setCarerTermPlural(unit.getCarerTermPlural());
        unitApi.setDolsTerm(unit.getDolsTerm());
        unitApi.setSortOrder(unit.getSortOrder());
        unitApi.setOrganisationName(unit.getOrganisationName());
        unitApi.setCareplanTerm(unit.getCareplanTerm());
        unitApi.setMinimumPasswordStrength(unit.getMinimumPasswordStrength());
        // StringUtils.toMap turns the domain's override text into a map, which is cast to HashMap
        // because the API setter takes that type; a map of another class would throw
        // ClassCastException here.
        unitApi.setClientStatusOverride((HashMap) StringUtils.toMap(unit.getClientStatusOverride()));

        return unitApi;
    }

    public OrganisationUnit apiToUnit(OrganisationUnitApi unitApi) {
        Preconditions.checkArgument(unitApi != null, "Cannot transform a null value");

        OrganisationUnit unit = new OrganisationUnit();

        unit.setId(unitApi.getId());
        unit.setOrganisationId(unitApi.getOrganisationId());
        unit.setName(unitApi.getName());
        unit.setCareHome(unitApi.isCareHome());
        unit.setCountry(unitApi.getCountry());
        unit.setClientTerm(unitApi.getClientTerm());
        unit.setClientTermPlural(unitApi.getClientTermPlural());
        unit.setCarerTerm(unitApi.getCarerTerm());
        unit.setCarerTermPlural(unitApi.getCarerTermPlural());
        unit.setDolsTerm(unitApi.getDolsTerm());
        unit.setSortOrder(unitApi.getSortOrder());
        unit.setOrganisationName(unitApi.getOrganisationName());
        unit.setCareplanTerm(unitApi.getCareplanTerm());
        unit.setMinimumPasswordStrength(unitApi.getMinimumPasswordStrength());
        // StringUtils.fromMap is the reverse of toMap above, turning the API's override map back
        // into the text the domain stores.
        unit.setClientStatusOverride(StringUtils.fromMap(unitApi.getClientStatusOverride()));
        // The carousels value is converted to text and has no counterpart in unitToApi, so it only
        // ever travels from the API into the domain.
        unit.setIntercomCarousels(StringUtils.toText(unitApi.getIntercomCarousels()));

        return unit;
    }
}
