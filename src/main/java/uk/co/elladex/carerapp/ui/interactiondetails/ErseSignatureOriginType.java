/*
 * Two origin kinds, PARAMETER and NOTE, declared with ordinals 0 and 1.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

public enum ErseSignatureOriginType {
    PARAMETER, NOTE
}
