package app.mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sorting.InteractionFinishComparator;
import app.util.Session;
import uk.co.elladex.carerapp.data.api.model.NourishInstanceApi;
import uk.co.elladex.carerapp.data.api.model.NourishInstanceInteractionApi;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.NourishInstanceInteraction;
import uk.co.elladex.carerapp.data.model.Person;

public class ApiClient extends ModelMapper<NourishInstance, NourishInstanceApi> {

    /**
     * Queried on each toInteractions call for the configured service ids; the mapper keeps no list
     * of its own.
     */
    private final Session instanceRegistry;

    public ApiClient(Session instanceRegistry) {
        this.instanceRegistry = instanceRegistry;
    }

    // Keeps only interactions of configured services, sorted by finish time.
    private ArrayList<NourishInstanceInteraction> toInteractions(List<NourishInstanceInteractionApi> interactions) {
        ArrayList<NourishInstanceInteraction> availableInteractions = new ArrayList<>();
        // Fetched once per call, so every interaction of this instance is checked against the same
        // list.
        ArrayList<Integer> configuredNourishServices = instanceRegistry.getNourishServiceIds();
        for (NourishInstanceInteractionApi interaction : interactions) {
            // With configured ids [3, 7], an interaction of service 7 is kept and one of service 5
            // is skipped; an empty configured list drops every interaction.
            if (!configuredNourishServices.contains(interaction.getServiceId())) continue;
            NourishInstanceInteraction nourishInteraction = new NourishInstanceInteraction();
            nourishInteraction.setId(interaction.getId());
            nourishInteraction.setFinishAt(interaction.getFinishAt());
            nourishInteraction.setServiceId(interaction.getServiceId());
            nourishInteraction.setState(interaction.getState());
            availableInteractions.add(nourishInteraction);
        }

        Collections.sort(availableInteractions, new InteractionFinishComparator());

        return availableInteractions;
    }

    @Override
    public NourishInstanceApi toApi(NourishInstance entity) {
        NourishInstanceApi model = new NourishInstanceApi();
        return model;
    }

    @Override
    public NourishInstance toDomain(NourishInstanceApi model) {
        NourishInstance entity = new NourishInstance();
        entity.setId(model.getId());
        entity.setReference(model.getReference());
        // The client is rebuilt from its id alone.
        entity.setClient(new Person(model.getClientId()));
        entity.setInstanceType(model.getInstanceType());
        entity.setSubType(model.getSubType());
        entity.setStartInteractionId(model.getStartInteractionId());
        entity.setEndInteractionId(model.getLastInteractionId());
        entity.setState(model.getState());
        entity.setMeta(model.getMetadata());
        entity.setFinishAt(model.getFinishAt());
        entity.setCreatedAt(model.getCreatedAt());
        entity.setUpdatedAt(model.getUpdatedAt());
        entity.setDeletedAt(model.getDeletedAt());
        entity.setStateTime(model.getStateTime());
        entity.setStateTime(model.getStateTime());
        ArrayList<NourishInstanceInteraction> interactions = toInteractions(model.getInteractions());
        // Reversal flips the comparator's order: if the comparator yields finish times 10, 20, 30,
        // the entity receives 30, 20, 10.
        Collections.reverse(interactions);
        entity.setNourishInstanceInteractions(interactions);
        return entity;
    }
}
