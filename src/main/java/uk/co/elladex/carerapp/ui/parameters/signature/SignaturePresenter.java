/*
 * Drives the signature capture screen through SignatureScreen. start must be called first: it
 * stores the view and the parameter details, then sets up the pad, buttons and description. onSave
 * asks the screen for a temp file, encodes it to base64 with FileUploadCache and passes both back.
 * buildCoercedValue then wraps the printed name, the current time, the interaction and parameter
 * names and that base64.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import app.util.FileUploadCache;

import java.io.File;
import java.util.Calendar;

import uk.co.elladex.carerapp.data.model.CoercedSignatureValue;

public class SignaturePresenter {

    private SignatureScreen view;
    private FileUploadCache fileManager;
    private int parameterId;
    private String parameterName;
    private String parameterDescription;
    private String interactionName;

    public SignaturePresenter(FileUploadCache cache) {
        fileManager = cache;
    }

    private void initView() {
        // The pad is created before the listeners are attached, so the clear action always has a
        // pad to clear.
        view.initSignaturePad();
        view.onSaveButtonClicked();
        view.setupClearButton();
        view.showDescription(parameterDescription);
    }

    public void resetView() {
        // Showing the canvas again, then clearing the pad, makes the screen ready for a new
        // signature.
        view.showCanvas();
        view.clearSignature();
    }

    public CoercedSignatureValue buildCoercedValue(String encodedBase64) {
        // The timestamp is taken when the result is built, not when drawing started; the argument
        // order must match the CoercedSignatureValue constructor.
        return new CoercedSignatureValue(
                view.getPrintedName(),
                Calendar.getInstance().getTime(),
                interactionName,
                parameterName,
                encodedBase64);
    }

    /**
     * The description comes before the name here, the reverse of SignatureIntent's constructor, so
     * callers must keep this order.
     */
    public void start(SignatureScreen view, int parameterId, String parameterDescription, String parameterName, String interactionName) {
        this.view = view;
        this.parameterId = parameterId;
        this.parameterName = parameterName;
        this.parameterDescription = parameterDescription;
        this.interactionName = interactionName;
        initView();
    }

    public void onSave() {
        // Fails with a null view if start has not run.
        File signatureFile = view.createSignatureFile(parameterId);
        String encodedBase64 = fileManager.encodeBase64(signatureFile);
        view.onSignatureSaved(signatureFile, encodedBase64, parameterId);
    }
}
