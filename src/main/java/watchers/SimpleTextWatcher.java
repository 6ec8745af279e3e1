/*
 * Reduces TextWatcher to one abstract method. The two before and during callbacks do nothing, and
 * afterTextChanged passes the finished text to onTextUpdated.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that reports only the finished text of each edit, as a String.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString gives an immutable String, so the subclass cannot change the Editable through
        // the value it receives.
        onTextUpdated(s.toString());
    }

    public abstract void onTextUpdated(String s);
}
