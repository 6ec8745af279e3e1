package app.mapper;

import uk.co.elladex.carerapp.data.api.model.DataPointApi;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;

/**
 * Copies the finish time, interaction id and value into a ClientDataPoint; a null input throws.
 */
public class DataPointTransformer {

    public ClientDataPoint toDataPoint(final DataPointApi dataPointApi) {
        return new ClientDataPoint(
            dataPointApi.getFinishAt(),
            dataPointApi.getInteractionId(),
            dataPointApi.getValue()
        );
    }
}
