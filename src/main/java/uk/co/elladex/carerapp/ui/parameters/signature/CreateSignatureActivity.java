/*
 * Screen that captures a drawn signature and a printed name, then returns them to its caller as an
 * activity result. onCreate injects dependencies, and startSignature hands the SignatureIntent
 * extras to SignaturePresenter.start, which calls back here to add the pad, wire the save and
 * clear buttons and show the description. On save the presenter creates a temp file,
 * base64-encodes it and calls onSignatureSaved. That method writes the canvas drawing cache as a
 * PNG and finishes with RESULT_OK only when the pad was signed and a name was typed.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.analytics.InteractionListener;
import app.util.FileUploadCache;
import app.text.TooltipBuilder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.ContextDescriptionBuilder;

public class CreateSignatureActivity extends ParentActivity implements SignatureScreen {
    /**
     * Created in initSignaturePad, so it stays null until the presenter has started.
     */
    private SignatureView2 signaturePad;
    /**
     * Must be injected before startSignature, because that method calls start on it.
     */
    SignaturePresenter presenter;

    /**
     * Receives any exception thrown while writing the signature PNG.
     */
    InteractionListener errorReporter;
    FileUploadCache fileManager;
    @BindView(R.id.canvasLinear2) LinearLayout canvasLinear;
    @BindView(R.id.clearbuttonLl) ImageView clearButton;
    @BindView(R.id.printName) EditText printName;
    @BindView(R.id.savebuttonLl) ImageView saveButton;
    @BindView(R.id.decription) TextView descriptionView;

    @Override protected int getLayoutResId() {
        return R.layout.signature_layout;
    }

    private void setupToolbar() {
        toolbar.setSupportActionBar(this);
        // The title comes from the "parameter_name" extra that SignatureIntent writes.
        toolbar.setTitle(getIntent().getStringExtra("parameter_name"));
        toolbar.setBackNavigation(this);
    }

    private void onClearClicked(View v) {
        presenter.resetView();
    }

    private void onSaveClicked(View v) {
        presenter.onSave();
    }

    private void showDescriptionText(String description, int visibleLines) {
        ContextDescriptionBuilder descriptionBuilder =
                new ContextDescriptionBuilder(getContext(), descriptionView, null);
        // The description tooltip is limited to visibleLines lines; showDescription passes 1.
        TooltipBuilder.from(descriptionView).text(description)
                .lines(visibleLines)
                .showOn(descriptionView, descriptionBuilder.createCallback());
    }

    private void startSignature() {
        // Wraps the launching intent so the extras are read back; a missing parameter_id becomes
        // 0.
        SignatureIntent intent = new SignatureIntent(getIntent());
        // The argument order is description, then name, which matches SignaturePresenter.start
        // rather than the SignatureIntent constructor.
        presenter.start(this, intent.getParameterId(), intent.getParameterDescription(), intent.getParameterName(), intent.getInteractionName());
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because startSignature uses presenter and the presenter's
        // callbacks use the bound views.
        getNavigator().injectCreateSignature(this);
        startSignature();
        setupToolbar();
    }

    @Override public void initSignaturePad() {
        signaturePad = new SignatureView2(getContext(), null);
        // The pad fills canvasLinear, and saveSignatureBitmap draws canvasLinear rather than the
        // pad, so the pad must stay a child of it.
        canvasLinear.addView(signaturePad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override public void onSaveButtonClicked() {
        // Despite its name, this only registers the save listener; SignaturePresenter calls it
        // during start.
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    @Override public void showDescription(String description) {
        showDescriptionText(description, 1);
    }

    @Override public File createSignatureFile(int parameterId) {
        // Enabling and building the drawing cache here is what gives saveSignatureBitmap a bitmap
        // to read.
        getCanvasLayout().setDrawingCacheEnabled(true);
        getCanvasLayout().buildDrawingCache();
        return fileManager.createTempFile("Signature", String.valueOf(parameterId));
    }

    @Override public void clearSignature() {
        signaturePad.clear();
    }

    @Override public void showCanvas() {
        canvasLinear.setVisibility(View.VISIBLE);
    }

    @Override public String getPrintedName() {
        return printName.getText().toString();
    }

    public void finishWithResult(Intent data) {
        // The caller in ParameterSignatureView launched this screen with request code 12.
        setResult(RESULT_OK, data);
        finish();
    }

    public Intent buildResultIntent(Uri uri, int parameterId, String encodedBase64) {
        Intent result = new Intent();
        result.setData(uri);
        result.putExtra("parameter_id", parameterId);
        // The CoercedSignatureValue stored under "coerced_value" carries the printed name, the
        // time of this call, the interaction and parameter names, and the base64 text.
        result.putExtra("coerced_value", presenter.buildCoercedValue(encodedBase64));
        return result;
    }

    public LinearLayout getCanvasLayout() {
        return canvasLinear;
    }

    public Uri saveSignatureBitmap(File signatureFile) {
            // The cache must already be built by createSignatureFile, or there is no bitmap to
            // draw on.
            Bitmap bitmap = getCanvasLayout().getDrawingCache();
            // A null return tells onSignatureSaved that nothing was drawn on the pad.
            if( !signaturePad.isSigned ) {
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            // Renders the whole canvas layout onto the cached bitmap before it is compressed.
            getCanvasLayout().draw(canvas);

            OutputStream output = null;
            try {
                output = new FileOutputStream(signatureFile);

                /* Compress and save the bitmap to a file. */
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
                output.flush();
                output.close();

            } catch( Exception e ) {
                // A failure to open or write the file is logged, and the file's uri is still
                // returned below.
                errorReporter.logException(e);
            }

            return Uri.fromFile(signatureFile);
    }

    @Override public void onSignatureSaved(File signatureFile, String encodedBase64, int parameterId) {
        // The PNG is written before the name check, so it already exists even when the name is
        // missing.
        Uri signatureUri = saveSignatureBitmap(signatureFile);

        if (signatureUri == null) {
            Toast.makeText(getContext(), getContext().getString(R.string.signature_not_empty),
                    Toast.LENGTH_SHORT).show();
        } else {
            // Only an exactly empty name is rejected; a name of just spaces passes.
            if ("".equals(this.getPrintedName())) {
                Toast.makeText(getContext(), getContext().getString(R.string.signature_name_not_empty),
                        Toast.LENGTH_SHORT).show();
            } else {
                finishWithResult(buildResultIntent(signatureUri, parameterId, encodedBase64));
            }
        }
    }

    @Override public void setupClearButton() {
        // A tap runs presenter.resetView, which shows the canvas and clears the pad.
        clearButton.setOnClickListener(this::onClearClicked);
    }
}
