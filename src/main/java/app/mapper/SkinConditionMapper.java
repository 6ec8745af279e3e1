/*
 * Converts skin conditions in both directions between SkinCondition entities and SkinConditionApi
 * records. Both methods reject null through Preconditions.checkArgument, then copy the
 * description, location, wound type, treatment, frequency, dates and archived flag one to one.
 * They differ only in how the client is carried: outbound as its id, inbound as a Person built
 * from that id.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.SkinConditionApi;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.SkinCondition;

/**
 * Maps skin conditions both ways; the client travels as its id only.
 */
public class SkinConditionMapper extends ModelMapper<SkinCondition, SkinConditionApi> {

    @Override
    public SkinConditionApi toApi(SkinCondition entity) {
        // Rejected before any getter runs.
        Preconditions.checkArgument(entity != null, "Cannot transform a null value");

        SkinConditionApi model = new SkinConditionApi();
        model.setId(entity.getId());
        // A condition with no client sends no client id, leaving the api model's default.
        if (entity.getClient() != null) {
            model.setClientId(entity.getClient().getId());
        }
        model.setDescription(entity.getDescription());
        model.setLocation(entity.getLocation());
        model.setWoundType(entity.getWoundType());
        model.setTreatment(entity.getTreatment());
        model.setTreatmentFrequency(entity.getTreatmentFrequency());
        model.setStartOn(entity.getStartOn());
        model.setFinishOn(entity.getFinishOn());
        model.setArchived(entity.isArchived());
        return model;
    }

    @Override
    public SkinCondition toDomain(SkinConditionApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        SkinCondition entity = new SkinCondition();
        entity.setId(model.getId());
        // The client is a reference carrying only the id, as in the other mappers.
        if (model.getClientId() != null) {
            // Any non-null client id, 0 included, becomes a Person; only null leaves the client
            // unset.
            entity.setClient(new Person(model.getClientId()));
        }
        entity.setDescription(model.getDescription());
        entity.setLocation(model.getLocation());
        entity.setWoundType(model.getWoundType());
        entity.setTreatment(model.getTreatment());
        entity.setTreatmentFrequency(model.getTreatmentFrequency());
        entity.setStartOn(model.getStartOn());
        entity.setFinishOn(model.getFinishOn());
        entity.setArchived(model.isArchived());
        return entity;
    }
}
