/*
 * Two callbacks: showPerson fills in the picked resident, and getNfcReader returns the screen's
 * NfcManager2 for writing tags.
 */
package ui.views;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.nfc.NfcManager2;

/**
 * A resident picker for NFC tags: while editing it shows the picked person, otherwise it lends its
 * NFC reader to the dialog that writes the tag.
 */
public interface PersonView {

    void showPerson(Person person);

    NfcManager2 getNfcReader();
}
