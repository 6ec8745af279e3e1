/*
 * Converts coerced choices between domain and API form. Both directions check for null input via
 * Preconditions.check and carry the same four values: label, value, description and options. A
 * round trip through toApiModel and fromApi therefore reproduces those fields.
 */
package app.mapper;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.CoercedChoiceApi;
import uk.co.elladex.carerapp.data.model.CoercedChoice;

public class CoercedChoiceTransformer extends ModelMapper<CoercedChoice, CoercedChoiceApi> {

    @Override
    public CoercedChoice toDomain(CoercedChoiceApi model) {
        return fromApi((CoercedChoiceApi) model);
    }

    @Override
    public CoercedChoiceApi toApi(CoercedChoice model) {
        return toApiModel((CoercedChoice) model);
    }

    /**
     * Builds the API model with setters, whereas fromApi uses the CoercedChoice constructor, so a
     * new field has to be added in both places.
     */
    public CoercedChoiceApi toApiModel(final CoercedChoice coercedChoice) {
        Preconditions.check(
            coercedChoice != null,
            "Cannot transform a null value"
        );

        final CoercedChoiceApi coercedChoiceApi = new CoercedChoiceApi();
        coercedChoiceApi.setLabel(coercedChoice.getLabel());
        coercedChoiceApi.setValue(coercedChoice.getValue());
        coercedChoiceApi.setDescription(coercedChoice.getDescription());
        coercedChoiceApi.setOptions(coercedChoice.getOptions());

        return coercedChoiceApi;
    }

    public CoercedChoice fromApi(final CoercedChoiceApi coercedChoiceApi) {
        Preconditions.check(
            coercedChoiceApi != null,
            "Cannot transform a null value"
        );

        final CoercedChoice coercedChoice = new CoercedChoice(
            coercedChoiceApi.getLabel(),
            coercedChoiceApi.getValue(),
            coercedChoiceApi.getDescription(),
            coercedChoiceApi.getOptions()
        );

        return coercedChoice;
    }
}
