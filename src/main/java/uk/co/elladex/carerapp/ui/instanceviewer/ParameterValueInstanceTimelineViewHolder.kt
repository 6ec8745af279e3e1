/*
 * Binds one ParameterValue to a timeline row, choosing how to display it from the value's type
 * string. The formatter and renderer fields are injected by the component call in init, so they
 * are set by the time bind runs. Most types write "Name: value" into a single text view with the
 * name in bold, and hide that view when there is nothing to show. The "nourish_instance" type
 * instead fills three skin sub-views with name, location and wound text. Parameter names are
 * rewritten for the client person through ParameterUtils, except for "nourish_instance".
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.DateFormats as DateFormat

import app.datasource.ComponentBuilder

import javax.inject.Inject

import app.forms.ParameterValueFormatter
import app.parametervalues.ParameterModel

import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.Person
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils
import uk.co.elladex.carerapp.data.model.instance.skin.CoercedSkinInstanceValue
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter
import uk.co.elladex.carerapp.ui.parameters.ParameterRowRenderer

/**
 * client is the person whose terms are substituted into parameter names.
 */
class ParameterValueInstanceTimelineViewHolder(itemView: View, private val client: Person ) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var translationHelper: ParameterValueFormatter

    @Inject
    lateinit var timelineParameterViewFactory: ParameterRowRenderer

    /**
     * Views are looked up on first use. This one finds the first skinText in the item view, while
     * the three below find skinText inside separate child containers, so the same id resolves to
     * different views.
     */
    private val stringTextView : TextView by lazy { itemView.findViewById<TextView>(R.id.skinText) }
    private val skinTitleView : TextView  by lazy { itemView.findViewById<View>(R.id.skinName).findViewById<TextView>(R.id.skinText) }
    private val skinLocationView : TextView  by lazy { itemView.findViewById<View>(R.id.skinLocation).findViewById<TextView>(R.id.skinText) }
    private val skinWoundView : TextView  by lazy { itemView.findViewById<View>(R.id.skinWound).findViewById<TextView>(R.id.skinText) }

    init {
        // Runs at construction so the lateinit fields are filled before any bind call reads them.
        ComponentBuilder().fetchData(itemView.context).handleParameterValueInstanceTimelineViewHolder(this)
    }

    /**
     * Checks only that coercedValue is non-null; showDateValue also requires the inner value.
     */
    private fun showDateTimeValue(value: ParameterValue) {
        value.coercedValue?.let {
            val dateTimeValue = TimeAdapter.parseZonedDateTime(value.coercedValue.value.toString())
            val parameterNameWithNounGender = resolveParameterName(value.name, client)
            val text = "${parameterNameWithNounGender}: ${TimeAdapter.toString(dateTimeValue, DateFormat.dateTime)}"
            // The bold span runs from the start up to the first colon, so "Bath time: 10:30" bolds
            // "Bath time". A name containing a colon is bolded only up to that colon.
            stringTextView.text = buildBoldSpan(text, 0, text.indexOf(':'))
            stringTextView.visibility = View.VISIBLE
        } ?: run {
            stringTextView.visibility = View.GONE
        }
    }

    private fun showDateValue(value: ParameterValue) {
        if(value.coercedValue == null || value.coercedValue.value == null) {
            stringTextView.visibility = View.GONE
            return
        }

        val dateTimeValue = TimeAdapter.parseZonedDateTime(value.coercedValue.value.toString())
        val parameterNameWithNounGender = resolveParameterName(value.name, client)
        val text = "${parameterNameWithNounGender}: ${TimeAdapter.toString(dateTimeValue, DateFormat.shortDate)}"
        stringTextView.text = buildBoldSpan(text, 0, text.indexOf(':'))
        stringTextView.visibility = View.VISIBLE
    }

    /**
     * Requires the coerced value to be a CoercedSkinInstanceValue. It changes no view visibility
     * and leaves the skin views untouched when coercedValue is null.
     */
    private fun showNourishInstanceValue(value: ParameterValue) {
        value.coercedValue?.let {
            val skinNameText = "${value.name}:"
            // The bold span covers the raw name and excludes the trailing colon. This name is not
            // passed through replaceTermsForPerson, unlike the other row types.
            skinTitleView.text = buildBoldSpan(skinNameText, 0, value.name.length)
            val locationText = "Location: ${translationHelper.translate((value.coercedValue.value as CoercedSkinInstanceValue).metadata.location)}"
            skinLocationView.text = buildBoldSpan(locationText, 0, locationText.indexOf(':'))
            val woundText = "Wound: ${translationHelper.translate((value.coercedValue.value as CoercedSkinInstanceValue).metadata.specificType)}"
            skinWoundView.text = buildBoldSpan(woundText, 0, woundText.indexOf(':'))
        }
    }

    private fun showPlainValue(value: ParameterValue) {
        value.coercedValue?.let {
            val name = resolveParameterName(value.name, client)
            val text = "$name: ${value.coercedValue.value}"
            stringTextView.text = buildBoldSpan(text, 0, text.indexOf(':'))
            stringTextView.visibility = View.VISIBLE
        } ?: run {
            stringTextView.visibility = View.GONE
        }
    }

    private fun showSelectorValue(value: ParameterValue) {
       // Looks up a model by type string in the renderer map. If no model is registered for the
       // type, or there is no coerced value, the row is hidden.
       val model = timelineParameterViewFactory.renderers[value.type] as ParameterModel?
        val result = model?.create(value)
        val resultValue = result?.value()
        if(value.coercedValue != null && model != null) {
            val name = resolveParameterName(value.name, client)
            val text = "$name: $resultValue"
            stringTextView.text = buildBoldSpan(text, 0, text.indexOf(':'))
            stringTextView.visibility = View.VISIBLE
        } else {
            stringTextView.visibility = View.GONE
        }
    }

    /**
     * endIndex is exclusive, and SPAN_EXCLUSIVE_EXCLUSIVE stops the bold style from spreading to
     * text later inserted at either edge.
     */
    private fun buildBoldSpan(text: String, startIndex: Int, endIndex: Int): SpannableString {
        val spannableString = SpannableString(text)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
    private fun resolveParameterName(rawName: String, person: Person): String {
        return ParameterUtils.replaceTermsForPerson(person, rawName)
    }

    fun bind(item: ParameterValue) {
        // Types not listed leave the views exactly as the previous bind set them. "number" and
        // "string" share the plain "Name: value" display.
        when(item.type) {

            "duration",
            "single_selector_search",
            "person_picker",
            "combined_multi_search",
            "file",
            "multi",
            "round",
            "signature",
            "medication",
            "picture",
            "checkbox" -> {
                showSelectorValue(item)
            }

            "datetime" -> {
                showDateTimeValue(item)
            }

            "date" -> {
                showDateValue(item)
            }

            "number" -> showPlainValue(item)

            "nourish_instance" -> {
                showNourishInstanceValue(item)
            }

            "string" -> {
                showPlainValue(item)
            }

        }
    }
}
