/*
 * Shows a skin instance parameter as a body-location selector and two chip groups, one for the
 * chosen location and one for the wound type, while SkinInstanceCallbacks makes the decisions.
 * setupView passes this view, the value and the interaction to presenter.saveInteraction, and the
 * presenter then calls back into the display methods here. displayInstanceValue replays stored
 * metadata through onLocationSelected and onSpecificTypeSelected, which is the same presenter path
 * a user selection takes. presenter must be assigned before setupView or any callback runs, or the
 * lateinit access throws.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.chip.ChipGroup
import ui.multiselect.MultiSelectorIntent
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue2
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.SkinCondition
import uk.co.elladex.carerapp.data.model.SkinConditionLocation
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView
import widget.TintedChip
import widget.SnackbarMaker

/**
 * The view has no (Context, AttributeSet) constructor, so it cannot be inflated from XML and is
 * built in code.
 */
@SuppressLint("ViewConstructor")
class ParameterSkinInstanceView(
    context: Context,
    editable: Boolean,
    private val interaction: Interaction
) : ParameterView(context, editable), SkinInstanceView {

    override fun getLayoutRes() = R.layout.view_parameter_skin_instance

    private val skinInstanceSelector by lazy { findViewById<SkinInstanceSelectorView>(R.id.selectorInstance) }
    private val woundLocationSelectedBox by lazy { findViewById<ChipGroup>(R.id.selectedWoundLocationChipGroup) }
    private val woundTypeSelectedBoxContainer by lazy { findViewById<FrameLayout>(R.id.woundTypeContainer) }
    private val woundTypeSelectedBox by lazy { findViewById<ChipGroup>(R.id.selectedWoundTypeChipGroup) }

    /**
     * Always true, so replaceChip always calls performCloseIconClick() on the previous chip and the selector intent
     * always receives true.
     */
    private val active = true

    lateinit var presenter: SkinInstanceCallbacks
    lateinit var snackbar: SnackbarMaker
    lateinit var skinConditionHelper: BodyLocationIndex

    /**
     * These hold the chip now shown in each group, or null. The close handlers reset them, so
     * replaceChip, clearValues and showEmptyState only act on a live chip.
     */
    private var woundLocationChip: TintedChip? = null
    private var woundTypeChip: TintedChip? = null
    /**
     * Holds the candidate locations from the presenter. addPersonValue matches a codename against
     * their labels and, while this is null, first asks the presenter to fill it.
     */
    private var conditionsToShow: List<SkinConditionLocation>? = null

    init {
        viewComponent.handleParameterSkinInstanceView(this)
    }

    /**
     * hideProgress is the only place this is installed as a listener. presenter.cancelEditing then
     * opens the wound type picker if any types were loaded.
     */
    private fun onWoundTypeContainerClick() {
        presenter.cancelEditing()
    }

    /**
     * Calls performCloseIconClick() on the chip being replaced before the new one is stored, and returns the new chip
     * so callers can assign it in one step.
     */
    private fun replaceChip(chip: TintedChip, previous: TintedChip?): TintedChip {
        if (active) {
            previous?.performCloseIconClick()
        }
        return chip
    }

    override fun populateValue(value: ParameterValue2) {}

    override fun onSaveComplete() {
        // The presenter calls this from setupColorMap only when editable, so a read-only view
        // never registers the presenter as the selector's listener.
        skinInstanceSelector.setListener(presenter)
    }

    override fun onParameterClicked() {}

    /**
     * forEditing becomes the presenter's readOnly flag and also disables the selector. With
     * forEditing true, the presenter loads from the stored value and the selector cannot be
     * edited.
     */
    override fun setupView(value: ParameterValue2) {
        presenter.saveInteraction(this, value, interaction, forEditing)
        skinInstanceSelector.setEditableStatus(!forEditing)
    }

    /**
     * presenter.showError records the location: a non-null location becomes a chip and metadata,
     * and null clears both.
     */
    override fun onLocationSelected(woundLocation: String?) {
        presenter.showError(woundLocation)
    }

    override fun onSpecificTypeSelected(woundType: String?) {
        presenter.onValueSelected(woundType)
    }

    private fun onWoundLocationChipClose(woundLocationChip: TintedChip) {
        woundLocationSelectedBox.removeView(woundLocationChip)
        this.woundLocationChip = null
    }

    private fun onWoundTypeChipClose(woundTypeChip: TintedChip) {
        woundTypeSelectedBox.removeView(woundTypeChip)
        this.woundTypeChip = null
    }

    override fun resetSelection() {
        woundLocationSelectedBox.removeAllViews()
    }

    /**
     * Builds a non-clickable chip whose close icon stays hidden unless the block below shows it.
     * readOnly applies the alt style.
     */
    override fun showValue(woundTypeValue: String, readOnly: Boolean, woundTypeManuallyAdded: Boolean) {
        val woundTypeChip = TintedChip(context)
        woundTypeChip.text = woundTypeValue
        woundTypeChip.isClickable = false
        woundTypeChip.isCloseIconVisible = false
        if (readOnly) {
            woundTypeChip.applyAltStyle()
        }
        woundTypeChip.setOnCloseIconClickListener { onWoundTypeChipClose(woundTypeChip) }

        // Replace the tracked chip before adding, so the old chip gets performCloseIconClick() and this.woundTypeChip
        // points at the new one.
        this.woundTypeChip = replaceChip(woundTypeChip, this.woundTypeChip)

        // Example: a type "X" missing from the loaded wound types, with forEditing false, gives
        // the text "X (Archived)", a visible close icon that calls onWoundTypeChipClose, and the
        // alt style whatever readOnly is.
        if (woundTypeManuallyAdded) {
            woundTypeChip.text = "$woundTypeValue (Archived)"
            woundTypeChip.isCloseIconVisible = !forEditing
            woundTypeChip.applyAltStyle()
        }

        woundTypeSelectedBox.addView(woundTypeChip)
    }

    override fun showSelectedLocation(selectedConditions: SkinConditionLocation?) {
        if (selectedConditions != null) {
            // The single location is wrapped in a list for the selector. Null leaves the
            // selector's conditions as they were.
            skinInstanceSelector.setConditions(arrayListOf(selectedConditions))
        }
    }

    override fun showEmptyState() {
        // Fires the close listener, so onWoundLocationChipClose removes the chip and nulls the
        // field. With no chip this does nothing.
        woundLocationChip?.performCloseIconClick()
    }

    override fun showProgress() {
        clearValues()
        snackbar.showMessage(R.string.label_generic_loading, -2)
    }

    override fun hideProgress() {
        woundTypeSelectedBoxContainer.setOnClickListener { onWoundTypeContainerClick() }
    }

    override fun showConditionList(listSkinConditionLocation: List<String>,
                                   requestCode: Int,
                                   datasetChoices: ArrayList<String>) {
        // The picker starts only when context is an Activity. Its result arrives at that Activity
        // under requestCode.
        val intent = MultiSelectorIntent(context,
            datasetChoices,
            arrayListOf(),
            ArrayList(listSkinConditionLocation),
            parameter.id,
            active)
        (context as? Activity)?.startActivityForResult(intent, requestCode)
    }

    /**
     * Uses the same chip setup as showValue, but for the location group and without the archived
     * branch.
     */
    override fun setSelectedValue(woundLocationValue: String, readOnly: Boolean) {
        val woundLocationChip = TintedChip(context)
        woundLocationChip.text = woundLocationValue
        woundLocationChip.isClickable = false
        woundLocationChip.isCloseIconVisible = false
        if (readOnly) {
            woundLocationChip.applyAltStyle()
        }
        woundLocationChip.setOnCloseIconClickListener { onWoundLocationChipClose(woundLocationChip) }
        this.woundLocationChip = replaceChip(woundLocationChip, this.woundLocationChip)

        woundLocationSelectedBox.addView(woundLocationChip)
    }

    override fun clearValues() {
        // Fires the type chip's close listener, which removes the chip and clears woundTypeChip.
        // With no chip this does nothing.
        woundTypeChip?.performCloseIconClick()
    }

    override fun setConditionsToShow(list: List<SkinConditionLocation>) {
        this.conditionsToShow = list
    }

    override fun hideConditions() {
        // The presenter calls this after each value.setCoercedValue, so listeners hear of every
        // location or type change.
        notifyListeners()
    }

    override fun addPersonValue(woundLocationCodename: String, client: Person) {
        // With no candidates yet, presenter.onConditionSelected resolves the codename and calls
        // setConditionsToShow on its view, which setupView made this one, so the lookup below can
        // match. Example: codename "c" selects the resolved entry labelled "c", and with no match
        // the selector is left unchanged.
        if (conditionsToShow == null) {
            val skinCondition = SkinCondition().apply {
                location = woundLocationCodename
                this.client = client
            }
            presenter.onConditionSelected(skinCondition)
        }

        val selectedLocation = conditionsToShow?.firstOrNull {
            it.label == woundLocationCodename
        }
        showSelectedLocation(selectedLocation)
    }

    override fun displayInstanceValue(coercedSkinInstanceValue: CoercedSkinInstanceValue) {
        val metaData = coercedSkinInstanceValue.metadata

        // Null or empty fields are skipped, so chips already shown for them stay.
        metaData.location?.let { woundLocation ->
            if (woundLocation.isNotEmpty()) {
                onLocationSelected(woundLocation)
            }
        }

        metaData.specificType?.let { woundType ->
            if (woundType.isNotEmpty()) {
                onSpecificTypeSelected(woundType)
            }
        }
    }

}
