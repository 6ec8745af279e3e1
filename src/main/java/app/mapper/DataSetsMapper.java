/*
 * Turns a map of data sets from the API, keyed by string, into a list of DataSets with one item
 * per entry.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import uk.co.elladex.carerapp.data.api.model.DataSetsApi;
import uk.co.elladex.carerapp.data.model.DataSets;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;

public class DataSetsMapper {

    /**
     * Set by DataSetsMapperInjector when the mapper comes from DataSetsMapperFactory.get; a mapper
     * made through newInstance alone leaves it null.
     */
    TranslationRepository dataSetCollection;

    /**
     * The map key is passed as the third constructor argument, next to the API's own data set id.
     */
    private DataSets toDataSets(String id, DataSetsApi dataSetsApi) {
        return new DataSets(
                dataSetsApi.getDataSetId(),
                dataSetsApi.getName(),
                id,
                dataSetsApi.getFavourites(),
                dataSetsApi.getItems(),
                dataSetsApi.getTranslatable()
        );
    }

    public Collection toDataSetsCollection(HashMap dataSets) {
        Collection<DataSets> result = new ArrayList<>();
        // Keys must be Strings and values DataSetsApi, or the casts throw ClassCastException; the
        // list follows the map's iteration order.
        for (Object entry : dataSets.entrySet()) {
            result.add(toDataSets((String) ((Map.Entry) entry).getKey(),
                    (DataSetsApi) ((Map.Entry) entry).getValue()));
        }
        return result;
    }

}
