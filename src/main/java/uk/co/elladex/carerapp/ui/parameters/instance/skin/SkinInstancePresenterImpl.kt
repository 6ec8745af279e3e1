/*
 * Keeps the state behind one skin instance parameter view and turns its selections into the
 * CoercedSkinInstanceValue stored on the ParameterValue2. saveInteraction must run first: it sets
 * the lateinit view, value and interaction, builds the colour map when editable, loads the skin
 * data sets into woundTypes and locationsByDataSet, and then loads the current value. showError
 * and onValueSelected change coercedValue.metadata, write it back with value.setCoercedValue and
 * call view.hideConditions. Codenames and display text are converted through
 * ParameterValueFormatter.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin

import android.graphics.Color
import androidx.core.util.Pair
import app.analytics.InteractionListener
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue2
import uk.co.elladex.carerapp.data.model.DataSets
import uk.co.elladex.carerapp.data.model.SkinCondition
import uk.co.elladex.carerapp.data.model.SkinConditionLocation
import uk.co.elladex.carerapp.data.model.collection.DataSetsQuery
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue
import uk.co.elladex.carerapp.data.model.instance.skin.MetaData
import app.forms.ParameterValueFormatter

class SkinInstancePresenterImpl(private val skinConditionHelper: BodyLocationIndex,
                                private val translationHelper: ParameterValueFormatter,
                                private val dataSetsCollection: DataSetsQuery,
                                private val analytics: InteractionListener) : SkinInstanceCallbacks {

    private lateinit var view: SkinInstanceView
    private lateinit var value: ParameterValue2
    private lateinit var interaction: Interaction

    private var readOnly = false
    /**
     * showError and onValueSelected change this in place, and the load methods replace it.
     */
    private var coercedValue = CoercedSkinInstanceValue()

    /**
     * Maps a pixel colour to a string resource id. It stays empty when read-only, so
     * onPixelSelected returns at once.
     */
    private val colorIds = mutableMapOf<Int, Int>()
    /**
     * Holds the union of every loaded data set's items. While it is empty, no wound type counts as
     * unlisted.
     */
    private val woundTypes = mutableSetOf<String>()
    private val locationsByDataSet = mutableMapOf<String, List<String>>()

    override fun saveInteraction(view: SkinInstanceView, value: ParameterValue2, interaction: Interaction, readOnly: Boolean) {
        this.view = view
        this.value = value
        this.interaction = interaction
        this.readOnly = readOnly

        setupColorMap()
        loadDataSets()

        // A read-only view shows only the stored value, while an editable one prefers the
        // interaction's instance.
        if (isReadOnly) {
            loadFromValue()
        } else {
            loadFromInstance()
        }
    }

    override fun onPixelSelected(selected: Boolean, pixel: Int) {
        // Unknown colours and empty match lists end here without opening a picker.
        val conditionsToSelect = colorIds[pixel] ?: return
        val filteredConditions = (skinConditionHelper.findByIndexWithWholeBody(conditionsToSelect, selected) as List<SkinConditionLocation>).takeIf {
            it.isNotEmpty()
        } ?: return
        view.setConditionsToShow(filteredConditions)
        // 13: request code for picking the body location
        view.showConditionList(filteredConditions.map { it.label }, 13, arrayListOf<String>())
    }

    override fun showError(location: String?) {
        if (location != null) {
            // translate gives the codename stored in metadata, and lookup gives the chip text.
            val woundLocationCodeName = toCodename(location)
            val woundLocationValue = toTranslation(location)

            view.setSelectedValue(woundLocationValue, isReadOnly)
            view.addPersonValue(woundLocationCodeName, interaction.client)
            coercedValue.metadata.location = woundLocationCodeName
        } else {
            coercedValue.metadata.location = null
            view.showEmptyState()
        }

        value.setCoercedValue(coercedValue)
        view.hideConditions()
    }

    override fun cancelEditing() {
        val selectedWoundType = coercedValue.metadata.specificType
        // The current type is preselected only when it is set and listed, so an archived type
        // starts unselected.
        val selectedWoundTypes = if (selectedWoundType != null && !isUnlistedWoundType(selectedWoundType)) {
            arrayListOf(selectedWoundType)
        } else {
            ArrayList<String>()
        }

        if (woundTypes.isNotEmpty()) {
            // 14: request code for picking the wound type
            view.showConditionList(woundTypes.toList(), 14, selectedWoundTypes)
        }
    }

    override fun onConditionSelected(skinCondition: SkinCondition) {
        skinCondition.location = translationHelper.translate(skinCondition.location)

        skinCondition.location = translationHelper.translate(skinCondition.location)
        val result = skinConditionHelper.resolveConditionsUnassigned(arrayListOf(skinCondition)) as List<SkinConditionLocation>
        view.setConditionsToShow(result)
    }

    override fun onValueSelected(woundType: String?) {
        // Example: "t" found in data set "data-set-skin_burn" sets specificType "t" and subType
        // "data-set-skin_burn". In an editable view an unlisted "t" stores specificType null,
        // finds no subtype, and so calls showProgress and logs the event while subType keeps its
        // old value.
        if (woundType != null) {
            val woundTypeValue = toTranslation(woundType)
            val woundLocation = findLocationCodename(woundType)

            view.showValue(woundTypeValue, isReadOnly, isUnlistedWoundType(woundType))
            coercedValue.metadata.specificType = filterWoundType(woundType)

            if (woundLocation.isNotEmpty()) {
                coercedValue.subType = woundLocation
            } else {
                view.showProgress()
                analytics.trackEvent("Skin_Instance_Sub_Type_Missing", Pair("specificType", woundType))
            }

        } else {
            coercedValue.metadata.specificType = null
            coercedValue.subType = null
            view.clearValues()
        }

        value.setCoercedValue(coercedValue)
        view.hideConditions()
    }

    override fun onEditRequested() {
        // Read-only views keep their location chips.
        if (isEditable) {
            view.resetSelection()
        }
    }

    private val isReadOnly: Boolean
        get() = readOnly

    private val isEditable: Boolean
        get() = !isReadOnly

    private fun setupColorMap() {
        // Only editable views get a colour map and, through view.onSaveComplete, the selector
        // listener.
        if (isEditable) {
            val newColorIds = mapOf(
                Color.parseColor("#f8e71c") to R.string.tech_name_high_concern_symptomatic,
                Color.parseColor("#f5a623") to R.string.tech_name_high_concern_no_symptoms,
                Color.parseColor("#7ed321") to R.string.tech_name_no_concern_no_symptoms,
                Color.parseColor("#bd10e0") to R.string.tech_name_no_concern_has_symptoms,
                Color.parseColor("#798b93") to R.string.tech_name_full_body,
                Color.parseColor("#4a90e2") to R.string.tech_name_generic_male,
                Color.parseColor("#ff6169") to R.string.tech_name_medium_concern_symptomatic,
                Color.parseColor("#50e3c2") to R.string.tech_name_generic_female,
                Color.parseColor("#6dc278") to R.string.tech_name_medium_concern_no_symptoms,
                Color.parseColor("#8b572a") to R.string.tech_name_generic_unisex
            )

            colorIds.putAll(newColorIds)
            view.onSaveComplete()
        }
    }

    private fun findLocationCodename(woundType: String): String {
        // An editable view returns the first data set, in the order the query returned them, whose
        // items contain the type, or "" when none does. A read-only view returns the stored
        // subType, or "".
        if (!readOnly) {
            locationsByDataSet.forEach { (woundLocationDataSet, woundTypes) ->
                if (woundTypes.contains(woundType)) {
                    return woundLocationDataSet
                }
            }
            return ""
        } else {
            return coercedValue.subType ?: ""
        }
    }

    /**
     * Keeps unlisted types out of the metadata, so specificType is either a listed type or null.
     */
    private fun filterWoundType(woundType: String) =
            if (isUnlistedWoundType(woundType)) {
                null
            } else {
                woundType
            }

    override fun isUnlistedWoundType(woundType: String): Boolean {
        // Example: with types {a, b}, "c" is unlisted and "a" is not. With no types loaded, every
        // input gives false.
        return woundTypes.isNotEmpty() && !woundTypes.contains(woundType)
    }

    override fun loadDataSets() {
        // filterIsInstance keeps only DataSets results. A later data set with the same name
        // replaces the earlier one in locationsByDataSet.
        dataSetsCollection.filterByCodeNames(SkinInstanceDatasets.datasets).all().toList().filterIsInstance<DataSets>().forEach { dataSet ->
            woundTypes.addAll(dataSet.items)
            locationsByDataSet[dataSet.name] = dataSet.items
        }

        if (isEditable) {
            // hideProgress installs the wound type container's click listener, so read-only views
            // never open the type picker from it.
            view.hideProgress()
        }
    }

    private fun loadFromValue() {
        // A null stored value leaves the default CoercedSkinInstanceValue and shows nothing. The
        // cast throws unless getValue returns a CoercedSkinInstanceValue.
        val value = value.coercedValue
        if (value != null) {
            coercedValue = value.getValue(CoercedSkinInstanceValue::class.java) as CoercedSkinInstanceValue
            view.displayInstanceValue(coercedValue)
        }
    }

    private fun loadFromInstance() {
        val instance = interaction.nourishInstance
        // When the interaction has an instance, it wins over the stored value: its location,
        // specificType and subType are copied into a new value.
        if (instance != null) {
            val convertedValue = CoercedSkinInstanceValue(MetaData(instance.location, instance.specificType), instance.subType)
            coercedValue = convertedValue
            view.displayInstanceValue(convertedValue)
            return
        }

        loadFromValue()
    }

    override fun toCodename(value: String): String = translationHelper.translate(value)

    override fun toTranslation(codename: String): String = translationHelper.lookup(codename)
}
