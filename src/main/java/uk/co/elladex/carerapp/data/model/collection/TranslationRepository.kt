/*
 * Reads every stored translation row and flattens the rows into a lookup from codename to value.
 */
package uk.co.elladex.carerapp.data.model.collection

import app.analytics.InteractionListener
import app.util.ModelContext
import com.j256.ormlite.dao.Dao
import uk.co.elladex.carerapp.data.model.DataSetsTranslation
import uk.co.elladex.carerapp.data.model.helper.BaseModelDao

class TranslationRepository(
    private val dataBaseHelper: ModelContext,
    analytics: InteractionListener,
) : BaseModelDao<DataSetsTranslation>(dataBaseHelper, analytics) {

    override fun getDao(): Dao<DataSetsTranslation, Int> = dataBaseHelper.getDao(DataSetsTranslation::class.java)

    /**
     * Fills a new map from all(). An empty table gives an empty map, and a repeated codename keeps
     * the value from the last row visited.
     */
    fun getTranslationMap(): HashMap<String, String> {
        val translationMap: HashMap<String, String> = hashMapOf()

        all().forEach {
            translationMap[it.codename] = it.value
        }

        return translationMap
    }
}
