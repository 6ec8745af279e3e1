/*
 * Checked exception that carries only a message.
 */
package uk.co.elladex.nfc.misc;

public class Ne2kCustomException extends Exception {
    public Ne2kCustomException(String message) {
        super(message);
    }
}
