/*
 * Converts a map of API data points keyed by string into a new map with the same keys, each value
 * turned into a ClientDataPoint by the injected DataPointTransformer.
 */
package app.mapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import uk.co.elladex.carerapp.data.api.model.DataPointApi;

public class DataPointMapTransformer {

    private final DataPointTransformer dataPointTransformer;

    public DataPointMapTransformer(final DataPointTransformer dataPointTransformer) {
        this.dataPointTransformer = dataPointTransformer;
    }

    /**
     * The input map must be non-null; an empty map gives an empty result, and the input map itself
     * is not modified.
     */
    public HashMap toDataPoints(HashMap dataPoints) {
        final HashMap clientDataPoints = new HashMap();

        final Set<Map.Entry> dataPointEntrySet = dataPoints.entrySet();

        for (Map.Entry<String, DataPointApi> dataPoint : dataPointEntrySet) {
            clientDataPoints.put(
                dataPoint.getKey(),
                dataPointTransformer.toDataPoint(dataPoint.getValue())
            );

        }

        return clientDataPoints;
    }
}
