/*
 * Operations SignaturePresenter calls on the capture screen. start calls initSignaturePad,
 * onSaveButtonClicked, setupClearButton and showDescription in that order, and onSave calls
 * createSignatureFile and then onSignatureSaved.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import ui.views.BaseView;

import java.io.File;

public interface SignatureScreen extends BaseView {
    void initSignaturePad();

    void showDescription(String description);

    File createSignatureFile(int parameterId);

    void clearSignature();

    void showCanvas();

    String getPrintedName();

    void onSignatureSaved(File signatureFile, String encodedBase64, int parameterId);

    void setupClearButton();

    void onSaveButtonClicked();
}
