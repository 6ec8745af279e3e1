/*
 * Receives the new signature origin when it is changed.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

public interface SignatureOriginListener {
    void onSignatureOriginChanged(ErseSignatureOriginType ersSignatureOriginType);
}
