package app.dialog;

/**
 * Callback on item selection.
 */

public interface ChoiceCallback {

    /**
     * @param which Index of the selected choice
     * @param entries Complete array of  entries
     */
    void onChoiceSelected(int which, String[] entries);

}
