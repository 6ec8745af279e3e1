/*
 * Shows a signature parameter whose signature may be given on someone's behalf, with a yes/no
 * radio choice, a tappable container and a details area holding the signature image and signer
 * text. setupView binds the presenter, which may replay a stored value through showCoercedValue;
 * populateValue then arms the container to launch CreateSignatureFlagOnActivity for a result. A
 * later submitSignature call passes the new signature to the presenter, whose callback fills the
 * details and locks the radios. signingOnBehalf is the shared state: the radio listener or a
 * restored value sets it, and both the launch intent and attachSignature read it, so the choice
 * must come before the tap.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.util.FileUploadCache
import javax.inject.Inject
import uk.co.elladex.carerapp.R
import uk.co.elladex.carerapp.data.model.CoercedSignatureFlagOnValue
import uk.co.elladex.carerapp.data.model.Interaction
import uk.co.elladex.carerapp.data.model.ParameterValue
import uk.co.elladex.carerapp.data.model.ParameterValue2
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView
import uk.co.elladex.carerapp.ui.widgets.MyTextView
import utils.ImageUtils

class ParameterSignatureFlagOnView(context: Context, editable: Boolean, private val interaction: Interaction) :
    ParameterView(context, editable), SignatureFlagOnView {

    /**
     * The three injected fields are only set by the viewComponent call in init, so anything
     * touching them earlier throws.
     */
    @Inject
    lateinit var presenter: SignatureFlagOnPresenter

    @Inject
    lateinit var fileHelper: FileUploadCache

    @Inject
    lateinit var imageUtils: ImageUtils

    override fun getLayoutRes() = R.layout.v_parameter_signature_flag_on

    private val optionYes: RadioButton by lazy { findViewById<RadioButton>(R.id.option_button_yes) }
    private val optionNo: RadioButton by lazy { findViewById<RadioButton>(R.id.option_button_no) }
    private val radioBG: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radio_group_background) }
    private val signatureContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.signature_container) }
    private val dividerSignature: View by lazy { findViewById<View>(R.id.divider_signature) }
    private val signatureDetails: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.signature_details) }
    private val signature: ImageView by lazy { findViewById<ImageView>(R.id.signature) }
    private val printName: MyTextView by lazy { findViewById<MyTextView>(R.id.print_name) }

    /**
     * Starts false and is never reset by clearSignature, so after a clear it keeps the last choice
     * until a radio is picked again.
     */
    private var signingOnBehalf = false

    init {
        viewComponent.handleParameterSignatureFlagOnView(this)
    }

    /**
     * Any check, yes or no, reopens the container and hides previous details; only the checked id
     * decides the flag.
     */
    val radioGroupChangedListener = RadioGroup.OnCheckedChangeListener { _: RadioGroup, id: Int ->
        val rb = findViewById<View>(id) as RadioButton
        setSignatureContainerVisibility(View.VISIBLE)
        setSignatureDetailsVisibility(View.GONE)
        dividerSignature.visibility = View.VISIBLE
        signingOnBehalf = rb.id == R.id.option_button_yes
    }

    private fun setSignatureDetailsVisibility(visibility: Int) {
        this.signatureDetails.visibility = visibility
    }

    private fun setSignatureContainerVisibility(visibility: Int) {
        this.signatureContainer.visibility = visibility
    }

    private fun selectOption(isOnBehalf: Boolean) {
        if (isOnBehalf) {
            radioBG.check(R.id.option_button_yes)
        } else {
            radioBG.check(R.id.option_button_no)
        }
    }

    /**
     * Detaches around clearCheck so the -1 callback neither crashes the cast nor re-shows the
     * container.
     */
    private fun resetRadioSelection() {
        radioBG.setOnCheckedChangeListener(null)
        radioBG.clearCheck()
        radioBG.setOnCheckedChangeListener(radioGroupChangedListener)
    }

    private fun createSignatureIntent(parameterValue2: ParameterValue2): Intent {
        // The bound value must be a ParameterValue, otherwise the cast throws when the container
        // is tapped.
        val parameterId = (parameterValue2 as ParameterValue).parameterId
        val parameterName = parameter.name
        val parameterDescription = parameter.description
        val interactionName = interaction.serviceName

        // The view's context must be an Activity both to build the intent and to start it for a
        // result.
        return Intent(context as Activity, CreateSignatureFlagOnActivity::class.java).apply {
            putExtra("parameter_id", parameterId)
            putExtra("parameter_name", parameterName)
            putExtra("parameter_description", parameterDescription)
            putExtra("interaction_name", interactionName)
            putExtra("is_on_behalf", signingOnBehalf)
        }
    }

    private fun disableRadioOptions() {
        radioBG.children.forEach {
            it.isEnabled = false
        }
    }

    private fun enableRadioOptions() {
        radioBG.children.forEach {
            it.isEnabled = true
        }
    }

    private fun startSignatureActivity(parameterValue2: ParameterValue2) {
        val intent = createSignatureIntent(parameterValue2)
        (context as Activity).startActivityForResult(intent, 15)
    }

    /**
     * Decodes the bitmap before attaching, so the callback can show it at once; e.g. signer "Ann"
     * with authority "Bob" prints "Ann-Bob on <datetimeSigned>", and an empty authority prints
     * "Ann on <datetimeSigned>".
     */
    fun submitSignature(base64base64File: String, signerName: String, authorizedSignerName: String) {

        val bmp: Bitmap = fileHelper.decodeBase64Bitmap(base64base64File)

        presenter.attachSignature(
            signerName,
            base64base64File,
            authorizedSignerName,
            signingOnBehalf
        ) {
            if (authorizedSignerName.isNotEmpty()) {
                printName.text = "$signerName-$authorizedSignerName on ${it.datetimeSigned}"
            } else {
                printName.text = "$signerName on ${it.datetimeSigned}"
            }
            setImageBitmap(bmp)
            disableRadioOptions()
        }
    }

    /**
     * Returns to the unsigned state: the container stays hidden until the user picks a radio
     * option again.
     */
    fun clearSignature() {
        dividerSignature.visibility = View.VISIBLE
        setSignatureContainerVisibility(View.GONE)
        setSignatureDetailsVisibility(View.GONE)
        enableRadioOptions()
        resetRadioSelection()
    }

    override fun attachContainerClick(parameterValue2: ParameterValue2) {
        signatureContainer.setOnClickListener {
            startSignatureActivity(parameterValue2)
        }
    }

    override fun bindPresenter(parameterValue2: ParameterValue2) {
        presenter.bindView(this, parameterValue2)
        attachRadioListener()
    }

    /**
     * Swaps the tappable container for the details area; the presenter calls this when restoring a
     * stored signature.
     */
    override fun setImageBitmap(image: Bitmap) {
        signature.setImageBitmap(image)
        setSignatureContainerVisibility(View.GONE)
        setSignatureDetailsVisibility(View.VISIBLE)
    }

    override fun onParameterClicked() {}

    // The base binds the value after setupView; here that arms the container's click.
    override fun populateValue(parameterValue2: ParameterValue2) = attachContainerClick(parameterValue2)

    override fun setupView(parameterValue2: ParameterValue2) {
        bindPresenter(parameterValue2)
    }

    private fun attachRadioListener() {
        radioBG.setOnCheckedChangeListener(radioGroupChangedListener)
    }

    /**
     * Restores a saved signature: decodes it, writes it to a timestamp-named temp file, reloads it
     * orientation-corrected and shows it through the presenter.
     */
    override fun showCoercedValue(coercedSignatureFlagOnValue: CoercedSignatureFlagOnValue) {
        val signatureImage: Bitmap = fileHelper.decodeBase64Bitmap(coercedSignatureFlagOnValue.base64File)
        val file = fileHelper.createTempFile("temp_sig_flag_on", System.currentTimeMillis().toString())
        imageUtils.storeImage(file, signatureImage)
        val bitmap = imageUtils.getCorrectOrientation(file.path, signatureImage)
        presenter.showSignatureImage(bitmap)

        // The flag is copied only when true; otherwise signingOnBehalf keeps its current value.
        if (coercedSignatureFlagOnValue.isSigningOnBehalf) {
            this.signingOnBehalf = coercedSignatureFlagOnValue.isSigningOnBehalf
            printName.text =
                "${coercedSignatureFlagOnValue.name}-${coercedSignatureFlagOnValue.signingAuthority} on ${coercedSignatureFlagOnValue.datetimeSigned}"
        } else {
            printName.text =
                coercedSignatureFlagOnValue.name + " on " + "${coercedSignatureFlagOnValue.datetimeSigned}"
        }
        // In bindPresenter this runs before attachRadioListener, so the first bind's check does
        // not fire the listener that would re-show the container over the details.
        selectOption(coercedSignatureFlagOnValue.isSigningOnBehalf)
        disableRadioOptions()
    }
}
