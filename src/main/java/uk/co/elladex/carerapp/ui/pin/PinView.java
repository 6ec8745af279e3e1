/*
 * Screen operations a PIN presenter drives: warnings and resource-based errors, PIN mismatch
 * feedback and reset, and showing a person and a title.
 */
package uk.co.elladex.carerapp.ui.pin;

import androidx.annotation.StringRes;

import ui.views.BaseView;

import uk.co.elladex.carerapp.data.model.Person;

public interface PinView extends BaseView {

	void showWarningSnackbar(String text);

	void showErrorMessage(@StringRes int resId);

	void showPinMismatch();

	void clearPin();

	void showPerson(Person person);
	void showTitle(int title);
}
