/*
 * Lists the codenames of the skin data sets that SkinInstancePresenterImpl.loadDataSets passes to
 * filterByCodeNames to fetch wound types. The class is used only through its companion.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin

abstract class SkinInstanceDatasets {

    companion object {
        /**
         * dataSetNames below returns this same list instance.
         */
        internal val datasets = listOf(
            "data-set-skin_burn",
            "data-set-skin_bruise",
            "data-set-skin_laceration",
            "data-set-skin_moisture_lesion",
            "data-set-skin_other",
            "data-set-skin_pressure_injury",
            "data-set-skin_superficial_wound",
            "data-set-skin_surgical_wound",
            "data-set-skin_tear",
            "data-set-skin_ulcer_instance",
            "data-set-skin_wounds",
            "data-set-skin_unspecified"
        )

        /**
         * The same codenames, for callers outside this module (the remote data-set download).
         */
        val dataSetNames: List<String>
            get() = datasets
    }
}
