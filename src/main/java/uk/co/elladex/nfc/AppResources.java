/*
 * Holds the string resource id NfcManager2 shows for a tag with no messages.
 */
package uk.co.elladex.nfc;

public final class AppResources {

    private AppResources() {
    }

    public static final class string {
        public static final int empty_tag = 2131952083;
    }
}
