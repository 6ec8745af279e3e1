package app.mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.StateFilterApi;
import uk.co.elladex.carerapp.data.model.StateFilter;

/**
 * Maps client state filters from the api form only. The interactions' codenames are stored as one
 * comma-separated string, which ServicesPresenterImpl splits again.
 */
public class ShiftMapper extends ModelMapper<StateFilter, StateFilterApi> {

    @Override
    public StateFilterApi toApi(StateFilter entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public StateFilter toDomain(StateFilterApi model) {
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        return new StateFilter(model.codename, interactionCodenames(model.interactions), model.name);
    }

    /**
     * The "codename" of each interaction, in order; none gives null.
     */
    private String interactionCodenames(List<Map<String, String>> interactions) {
        // A null list and an empty list both give null.
        if (interactions == null || interactions.isEmpty()) {
            return null;
        }
        List<String> codenames = new ArrayList<>();
        for (Map<String, String> interaction : interactions) {
            // Null maps and maps without a "codename" entry are dropped, so [{codename=a}, {},
            // {codename=b}] gives "a,b", and a non-empty list with no codenames at all gives ""
            // rather than null.
            if (interaction != null && interaction.get("codename") != null) {
                codenames.add(interaction.get("codename"));
            }
        }
        return String.join(",", codenames);
    }
}
