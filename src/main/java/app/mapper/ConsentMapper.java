package app.mapper;

import app.config2.Preconditions;
import app.forms.StringUtils;
import uk.co.elladex.carerapp.data.api.model.InteractionActionsApi;
import uk.co.elladex.carerapp.data.model.InteractionAction;

/**
 * Maps interaction action rules from the api form only. Each section is stored as "key=value"
 * text: the when section as "codename=#abc#", which InteractionActionQuery.forInteraction matches,
 * and the if section as the pairs InteractionAction reads back with parseKeyValuePairs.
 */
public class ConsentMapper extends ModelMapper<InteractionAction, InteractionActionsApi> {

    @Override
    public InteractionActionsApi toApi(InteractionAction entity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public InteractionAction toDomain(InteractionActionsApi model) {
        // Null input fails here rather than inside the getters.
        Preconditions.checkArgument(model != null, "Cannot transform a null value");

        InteractionAction entity = new InteractionAction();
        entity.setId(model.getId());
        // The when, then and if sections, the description and the action codename all go through
        // the same flattening, so every text field shares one format.
        entity.setWhen(StringUtils.fromMap(model.getWhenStrings()));
        entity.setThen(StringUtils.fromMap(model.getThenStrings()));
        entity.setIfSection(StringUtils.fromMap(model.getIfSection()));
        entity.setDescription(StringUtils.fromMap(model.getDescription()));
        entity.setActionCodename(StringUtils.fromMap(model.getActionCodenameSection()));
        return entity;
    }
}
