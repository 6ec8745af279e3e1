/*
 * Builds domain Relation objects from API relations. After a null check via Preconditions.check,
 * it copies the relation's own fields and converts the embedded person through PersonTransformer.
 * That conversion also narrows the person's carer service ids against the session.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.RelationApi;
import uk.co.elladex.carerapp.data.model.Relation;

public class RelationTransformer extends ModelMapper<Relation, RelationApi> {

    private final PersonTransformer personTransformer;

    public RelationTransformer(
        final PersonTransformer personTransformer) {
        this.personTransformer = personTransformer;
    }

    @Override
    public Relation toDomain(RelationApi model) {
        return fromApi((RelationApi) model);
    }

    @Override
    public RelationApi toApi(Relation model) {
        return toApiModel((Relation) model);
    }

    public RelationApi toApiModel(final Relation relation) {
        return null;
    }

    public Relation fromApi(final RelationApi relationApi) {
        Preconditions.check(
            relationApi != null,
            "Cannot transform a null value"
        );

        Relation relation = new Relation();
        relation.setId(relationApi.getId());
        relation.setClientId(relationApi.getClientId());
        relation.setRelationship(relationApi.getRelationship());
        relation.setArchived(relationApi.isArchived());
        relation.setSupportRole(relationApi.getSupportRole());
        relation.setNextOfKin(relationApi.isNextOfKin());
        relation.setPowerOfAttorneyOptions(relationApi.getPowerOfAttorneyOptions());
        relation.setEmergencyPriority(relationApi.getEmergencyPriority());
        relation.setObservations(relationApi.getObservations());
        // Stores the converted embedded person on the relation; the relation's person id is then
        // set separately below.
        relation.setPerson(
            personTransformer.fromApi(relationApi.getPerson())
        );
        // Takes the person id from a converted copy of the embedded person; the else branch
        // records 0 for an API relation that carries no person.
        if (relationApi.getPerson() != null) {
            relation.setPersonId(
                personTransformer.fromApi(relationApi.getPerson()).getId()
            );
        } else {
            relation.setPersonId(0);
        }

        return relation;
    }
}
