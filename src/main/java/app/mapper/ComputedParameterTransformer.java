/*
 * Builds ComputedParameter domain objects from ComputedParameterApi. It copies id, name, value,
 * type, coerced value and position, and adds a local integer id. Converting back to API form
 * throws UnsupportedOperationException.
 */
package app.mapper;

import java.util.concurrent.atomic.AtomicInteger;

import app.config2.Preconditions;
import uk.co.elladex.carerapp.data.api.model.ApiBaseModel;
import uk.co.elladex.carerapp.data.api.model.ComputedParameterApi;
import uk.co.elladex.carerapp.data.model.ComputedParameter;

public class ComputedParameterTransformer extends ModelMapper {

    /**
     * Counter for the local ids. It belongs to this instance, so two transformers from separate
     * factory get calls each start their numbering at 1.
     */
    private final AtomicInteger nextIntId = new AtomicInteger();

    @Override
    public Object toDomain(ApiBaseModel api) {

        return toComputedParameter((ComputedParameterApi) api);
    }

    @Override
    public ApiBaseModel toApi(Object computedParameter) {

        return toComputedParameterApi((ComputedParameter) computedParameter);
    }

    public ComputedParameterApi toComputedParameterApi(ComputedParameter computedParameter) {
        throw new UnsupportedOperationException();
    }

    public ComputedParameter toComputedParameter(ComputedParameterApi api) {
        Preconditions.checkArgument(api != null, "Cannot transform a null value");

        ComputedParameter computedParameter = new ComputedParameter();
        computedParameter.setId(api.getId());
        computedParameter.setName(api.getName());
        computedParameter.setValue(api.getValue());
        computedParameter.setType(api.getType());
        computedParameter.setCoercedValue(api.getCoercedValue());
        computedParameter.setPosition(api.getPosition());
        // incrementAndGet returns the new value, so the first parameter gets 1, the second 2, and
        // so on, with no repeats even when threads convert at the same time.
        computedParameter.setIntId(nextIntId.incrementAndGet());
        return computedParameter;
    }

}
