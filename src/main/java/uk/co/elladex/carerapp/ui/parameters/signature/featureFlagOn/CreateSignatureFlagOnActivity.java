/*
 * Hosts the signing screen and serves as the view that SignatureFlagOnController drives through
 * the SignatureFlagOnActivity interface. onCreate reads the parameter extras, fills the toolbar
 * and description, and passes them with this screen to the controller. The controller then calls
 * back into initView, the button and pad toggles, and the file methods. The pad is a
 * SignatureView2 created inside the canvas layout on the first resetSignatureView call. Saving
 * renders the pad into a PNG temp file from FileUploadCache and returns it as the activity result
 * with the two typed names.
 */
package uk.co.elladex.carerapp.ui.parameters.signature.featureFlagOn;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.util.FileUploadCache;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.parameters.signature.SignatureView2;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

/**
 * Signing screen for a signature that may be given on someone's behalf. The signer's printed name
 * (and, on behalf, the authorised signer) must be filled before the pad opens; saving writes the
 * drawing to a file and returns it with both names. SignatureFlagOnController holds the state.
 */
public class CreateSignatureFlagOnActivity extends ParentActivity implements SignatureFlagOnActivity {

    /**
     * Filled by CreateSignatureFlagOnActivityInjector during the injectCreateSignatureFlagOn call
     * in onCreate. It must be set before helper.initialize runs.
     */
    SignatureFlagOnController helper;

    /**
     * Supplies the temp file that getSignatureFile writes the PNG into.
     */
    FileUploadCache fileUploadCache;

    /**
     * Stays null until resetSignatureView first runs; getSignatureFile and saveSignatureFile both
     * read it.
     */
    private SignatureView2 signaturePad;
    private EditText printName;
    private EditText authorizedSigner;
    private LinearLayout onBehalfLayout;
    private LinearLayout signaturePadLayout;
    private LinearLayout canvasLayout;
    private Button openPadButton;
    private ImageView clearButton;
    private ImageView saveButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.signature_flag_on_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before anything uses helper or fileUploadCache, because this call is what
        // fills them.
        getNavigator().injectCreateSignatureFlagOn(this);

        printName = findViewById(R.id.printName);
        authorizedSigner = findViewById(R.id.authorizedSigner);
        onBehalfLayout = findViewById(R.id.onBehalfLayout);
        signaturePadLayout = findViewById(R.id.signaturePadLayout);
        canvasLayout = findViewById(R.id.canvasLinear2);
        openPadButton = findViewById(R.id.openPadButton);
        clearButton = findViewById(R.id.clearbuttonLl);
        saveButton = findViewById(R.id.savebuttonLl);

        Intent intent = getIntent();
        // A missing extra reads as null. The toolbar and description view get these values as they
        // are, while the controller gets empty strings in place of null.
        String parameterName = intent.getStringExtra("parameter_name");
        String description = intent.getStringExtra("parameter_description");
        ((TextView) findViewById(R.id.decription)).setText(description);

        toolbar.setSupportActionBar(this);
        toolbar.setTitle(parameterName);
        toolbar.setBackNavigation(this);

        // parameter_id defaults to 0 and is_on_behalf to false when the intent lacks them.
        helper.initialize(this,
                intent.getIntExtra("parameter_id", 0),
                description == null ? "" : description,
                parameterName == null ? "" : parameterName,
                intent.getStringExtra("interaction_name") == null ? "" : intent.getStringExtra("interaction_name"),
                intent.getBooleanExtra("is_on_behalf", false));
    }

    @Override
    public void initView() {
        // Every edit pushes the whole current text to the controller, so it holds the latest names
        // as they are typed.
        printName.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                helper.setPrintName(s.toString());
            }
        });
        authorizedSigner.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                helper.setAuthorizedSigner(s.toString());
            }
        });
        openPadButton.setOnClickListener(v -> helper.openSignaturePad());
        // Clear reuses resetSignatureView, which creates the pad on first use and empties it
        // afterwards.
        clearButton.setOnClickListener(v -> resetSignatureView());
        // Save goes to the controller rather than straight to saveSignatureFile.
        saveButton.setOnClickListener(v -> helper.loadSavedSignature());
        // Nothing may be signed until the names the controller requires are filled.
        setSaveEnabled(false);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        // One flag drives both buttons, so the pad can't be opened and a drawing can't be saved
        // while it is off.
        openPadButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    @Override
    public void openSignaturePad() {
        // closeSignaturePad reverses exactly these two visibility changes.
        signaturePadLayout.setVisibility(View.VISIBLE);
        openPadButton.setVisibility(View.GONE);
    }

    @Override
    public void closeSignaturePad() {
        signaturePadLayout.setVisibility(View.GONE);
        openPadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnBehalfVisibility(int visibility) {
        onBehalfLayout.setVisibility(visibility);
    }

    /**
     * Puts a fresh, empty pad in the canvas; the first call creates it.
     */
    @Override
    public void resetSignatureView() {
        if (signaturePad == null) {
            // Built in code with no attributes and added at full size, so the pad takes the size
            // of canvasLayout.
            signaturePad = new SignatureView2(this, null);
            canvasLayout.addView(signaturePad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            signaturePad.clear();
        }
    }

    /**
     * Draws the pad into a bitmap and writes it as PNG to a new temp file for the parameter.
     */
    @Override
    public File getSignatureFile(int parameterId) {
        File file = fileUploadCache.createTempFile("Signature", String.valueOf(parameterId));
        // A pad that hasn't been laid out reports 0 width or height, and createBitmap rejects zero
        // sizes. Each side is therefore kept at least 1 pixel, so a 0 x 0 pad gives a 1 x 1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, signaturePad.getWidth()), Math.max(1, signaturePad.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the view's white background as well as the path, so the PNG is black on
        // white rather than transparent.
        signaturePad.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even when writing fails. PNG is lossless, so the
        // quality value 100 has no effect on it.
        try (OutputStream output = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } catch (IOException e) {
            // After a write error the message is shown and the file is still returned to the
            // caller.
            showError(e.getMessage(), e);
        }
        return file;
    }

    /**
     * An empty pad is refused; otherwise the file, the parameter id and both names go back to the
     * caller and the screen closes.
     */
    @Override
    public void saveSignatureFile(File signatureFile, String signatureBase64, int parameterId) {
        // Only a move or up touch on the pad sets isSigned. A pad that was cleared and not drawn
        // on again is therefore refused here.
        if (!signaturePad.isSigned) {
            Toast.makeText(this, getString(R.string.signature_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent result = new Intent();
        // The file travels as a file Uri in the result's data, alongside the parameter id and the
        // two typed names.
        result.setData(Uri.fromFile(signatureFile));
        result.putExtra("parameter_id", parameterId);
        result.putExtra("print_name", printName.getText().toString());
        // This text is sent whether or not the on-behalf section is showing; if nothing was typed,
        // it is an empty string.
        result.putExtra("signing_authority", authorizedSigner.getText().toString());
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Text watcher that only reacts once the text has changed.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        /**
         * These empty bodies let the anonymous watchers in initView override only
         * afterTextChanged.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
