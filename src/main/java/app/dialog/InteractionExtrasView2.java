/*
 * Implementations decide what each of the three picker outcomes does, and the interface itself
 * holds no state.
 */
package app.dialog;

import java.util.Date;

/**
 * Receives the outcome of a {@link DateTimePicker}: a chosen date and time, a cleared value, or a
 * picker closed without a choice.
 */
public interface InteractionExtrasView2 {

    void onDateSelected(Date date);

    void clearDate();

    void onDialogDismissed();
}
