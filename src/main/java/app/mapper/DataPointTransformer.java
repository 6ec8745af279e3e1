package app.mapper;

import uk.co.elladex.carerapp.data.api.model.DataPointApi;
import uk.co.elladex.carerapp.data.model.ClientDataPoint;

/**
 * Copies label, unit and value into a ClientDataPoint; a null input throws.
 */
public class DataPointTransformer {

    public ClientDataPoint toDataPoint(final DataPointApi dataPointApi) {
        return new ClientDataPoint(
            dataPointApi.getLabel(),
            dataPointApi.getUnit(),
            dataPointApi.getValue()
        );
    }
}
