package app.dialog;

/**
 * Receives the text a user confirmed in an input dialog.
 */
public interface TextInputListener {

    /**
     * @param text The confirmed text
     */
    void onTextEntered(String text);
}
