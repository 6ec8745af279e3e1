/*
 * Maps each CodenameTranslation in the list to a DataSetsTranslation with the same codename and
 * value, keeping the order.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.data.api.model.response.translation.CodenameTranslation;
import uk.co.elladex.carerapp.data.model.DataSetsTranslation;

public class DataSetsTranslationMapper {
    public List toDataSetsTranslations(List apiTranslations) {
        List trns = new ArrayList<DataSetsTranslation>();
        for (Object obj : apiTranslations) {
            // Elements of any other type throw ClassCastException here.
            CodenameTranslation transl = (CodenameTranslation) obj;
            trns.add(new DataSetsTranslation(transl.getCodename(), transl.getValue()));
        }
        return trns;
    }
}
