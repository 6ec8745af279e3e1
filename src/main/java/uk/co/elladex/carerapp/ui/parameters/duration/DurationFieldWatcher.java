/*
 * Checks the text typed into one hour, minute or second field and forwards accepted numbers to the
 * presenter. Rejected text is rolled back to the last text that was shown. Every change, accepted
 * or not, ends by notifying the view.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.forms.StringUtils;

public class DurationFieldWatcher implements TextWatcher {

  private final EditText editText;
  private final DurationPresenter presenter;
  private final int maxValue;
  String lastText;
  private DurationView view;

  public DurationFieldWatcher(EditText editText, DurationPresenter presenter, int maxValue, DurationView view) {
    this.editText = editText;
    this.presenter = presenter;
    this.maxValue = maxValue;
    this.view = view;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // Only edits in a focused field reach the presenter; setText on an unfocused field just
    // updates lastText and notifies the view.
    if (editText.isFocused()) {
      try {
        if (StringUtils.isNullOrEmpty(editable)) {
          // An emptied field becomes 00 and counts as 0; this setText re-enters the watcher.
          editText.setText("00");
          editText.selectAll();
          presenter.onFieldChanged(editText.getId(), 0);
        }
        else {
          int value = Integer.valueOf(editable.toString());
          // A maxValue of 0 disables the cap; with a cap of 59, typing 75 is rolled back.
          if (maxValue > 0 && value > maxValue) {
            // Revert to the previous text when the value exceeds maxValue
            editText.setText(lastText);
            editText.setSelection(lastText.length());
          }
          else {
            presenter.onFieldChanged(editText.getId(), value);
          }
        }
      } catch (NumberFormatException ignored) {     
        editText.setText(lastText);
      }
    }

    // Recorded after every change, so the next rollback restores the text shown now.
    lastText = editText.getText().toString();
    view.onValueChanged();
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

}
