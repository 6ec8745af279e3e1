/*
 * Form parameter widget that shows either a stored signature or a tap-to-sign prompt. Its
 * constructor injects dependencies and sets FLAG_SECURE on the hosting window, so the context must
 * be an Activity. Tapping the prompt launches CreateSignatureActivity through SignatureIntent with
 * request code 12. setupView and refreshValue decode a CoercedSignatureValue's base64 image, store
 * it in a temp file, correct its orientation and display it, and SignatureBitmapHandler then shows
 * the signed-by line and hides the prompt.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.util.DateFormats;
import app.util.FileUploadCache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.File;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

import utils.ImageUtils;
import app.forms.NetworkUtils;

public class ParameterSignatureView extends ParameterView implements SignatureView {

    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.create_icon) ImageView createSignatureIcon;
    @BindView(R.id.param_title) TextView paramTitle;
    @BindView(R.id.param_description) TextView paramDescription;
    @BindView(R.id.signed_by) MyTextView signedBy;
    @BindView(R.id.tapToSign) LinearLayout tapToSignLayout;

    /**
     * These four fields are injected by ParameterSignatureView_MembersInjector during
     * construction.
     */
    FileUploadCache fileManager;
    ImageUtils bitmapStore;
    NetworkUtils bitmapLoader;
    SignatureBitmapHandler bitmapPresenter;
    /**
     * Supplies the service name that the signature screen receives as "interaction_name".
     */
    private Interaction interaction;

    public ParameterSignatureView(final Context context, boolean b, Interaction interaction) {
        super(context, b);
        this.interaction = interaction;
        injectDependencies();
    }

    private void setSecureWindow() {
        ((Activity) getContext()).getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void injectDependencies() {
        // Injection has to run first, because the render path later uses fileManager, bitmapStore
        // and bitmapPresenter.
        getViewComponent().handleParameterSignatureView(this); setSecureWindow();
    }

    @Override protected int getLayoutRes() {
        return R.layout.shared_parameter_signature;
    }

    /** Tap to sign **/
    @Override protected void populateValue(ParameterValue2 value) {
        // Only wires the tap; drawing an existing signature happens in setupView.
        tapToSignLayout.setOnClickListener(v -> onTapToSign(value, v));
    }

    private void onTapToSign(ParameterValue2 value, View v) {
        launchSignatureActivity(value );
    }

    @Override
    protected void setupView(ParameterValue2 parameterValue) {
        // A null coerced value shows nothing, and the current display is not reset to the empty
        // state.
        if (parameterValue.getCoercedValue() != null) {
            CoercedSignatureValue signatureValue = (CoercedSignatureValue) parameterValue.getCoercedValue().getValue(CoercedSignatureValue.class);
            // Only a signature that has base64 data gets drawn.
            if (signatureValue.getBase64File() != null) {
                showSignature(signatureValue);
            }
        }
    }

    @Override protected void onParameterClicked() { }

    private void showSignature(CoercedSignatureValue signatureValue) {
        if(signatureValue != null) {
            setSignedByText(signatureValue);
        }
        // Controls are hidden after rendering even when decoding gives no bitmap.
        renderSignatureBitmap(signatureValue);
        hideSignatureControls();
    }

    private void renderSignatureBitmap(CoercedSignatureValue signatureValue) {
        String encodedBase64Bitmap = signatureValue.getBase64File();
        // Decodes the stored base64 into a bitmap, then writes it to a temp file named from the
        // current time, so that orientation can be read from a file path.
        Bitmap loadAsBitmap = fileManager.decodeBase64Bitmap(encodedBase64Bitmap);

        File tempFile = fileManager.createTempFile("temp_sig", String.valueOf(System.currentTimeMillis()));
        bitmapStore.storeImage(tempFile, loadAsBitmap);

        Bitmap rotatedBitmap = bitmapStore.getCorrectOrientation(tempFile.getPath(), loadAsBitmap);

        // Only a non-null decode is shown; the bitmap is set directly and again through
        // bitmapPresenter, which also shows signedBy and hides the controls.
        if (loadAsBitmap != null) {
            setImageBitmap(rotatedBitmap);
            bitmapPresenter.display(this, rotatedBitmap);
        }
    }

    @Override public void setImageBitmap(Bitmap rotatedBitmap) {
        imageView.setImageBitmap(rotatedBitmap);
        // The image view also becomes visible here, because showEmptyState hides it.
        imageView.setVisibility(View.VISIBLE);
    }

    private void launchSignatureActivity(ParameterValue2 value) {
        // The value must also be a ParameterValue, or this cast throws.
        int parameterId = ((ParameterValue) value).getParameterId();
        String name = getParameter().getName();
        String desc = getParameter().getDescription();
        String serviceName = interaction.getServiceName();
        // The arguments follow the SignatureIntent order of id, name, description, then
        // interaction name.
        SignatureIntent intent = new SignatureIntent(getContext(), parameterId, name, desc, serviceName);
        ((Activity)getContext()).startActivityForResult(intent, 12);
    }

    @Override public void refreshValue(ParameterValue2 value) {
        // Refreshing repeats setupView, so a null coerced value leaves the previous display
        // unchanged.
        setupView(value);
    }

    private void setSignedByText(CoercedSignatureValue signatureValue) {
        this.signedBy.setVisibility(View.VISIBLE);
        String name = signatureValue.getSignedName();

        // Without a signing time only the name is shown; otherwise the time is formatted with
        // DateFormats.dateTime and added to the text.
        if (signatureValue.getDateTimeSigned() == null) {
            this.signedBy.setText(getContext().getString(R.string.signature_signed_by, name));
        } else {
            CharSequence signedTime = DateFormat.format(DateFormats.dateTime,
                    signatureValue.getDateTimeSigned());
            this.signedBy.setText(
                    getContext().getString(R.string.signature_signed_by_on, name, signedTime));
        }
    }

    public void showEmptyState() {
        // Shows the title, description and prompt, and hides the signed-by line and the image.
        paramTitle.setVisibility(View.VISIBLE);
        paramDescription.setVisibility(View.VISIBLE);
        signedBy.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        tapToSignLayout.setVisibility(View.VISIBLE);
        showTapToSign();
    }

    @Override
    public void showSignedBy() {
        signedBy.setVisibility(View.VISIBLE);
    }

    public void showTapToSign() {
        createSignatureIcon.setVisibility(View.VISIBLE);
        tapToSignLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSignatureControls() {
        // Called both by showSignature and by SignatureBitmapPresenter after a bitmap is
        // displayed.
        createSignatureIcon.setVisibility(View.GONE);
        tapToSignLayout.setVisibility(View.GONE);
    }

}
