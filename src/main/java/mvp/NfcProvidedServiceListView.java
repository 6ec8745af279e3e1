/*
 * Extends the services list view with the screen's NfcManager2, for tag writing.
 */
package mvp;

import app.services2.ServicesView;

import uk.co.elladex.nfc.NfcManager2;

/**
 * The services list used to set up an interaction tag: it lends its NFC reader to the dialog that
 * writes the tag.
 */
public interface NfcProvidedServiceListView extends ServicesView {

    NfcManager2 getNfcHandler();
}
