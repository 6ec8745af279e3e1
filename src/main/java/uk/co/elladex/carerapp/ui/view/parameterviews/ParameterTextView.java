/*
 * Shows a free-text parameter in an EditText whose look and behaviour presenter decides. setupView
 * calls presenter.bindView, which can call back into this view's contract methods to choose
 * computed or editable style, hide or show the value, make it read-only, bold the name and set
 * colours. populateValue attaches a watcher that writes typed text into the ParameterValue2 and
 * validates it, unless the parameter is missing or a read-only text type. Clicking the parameter
 * focuses the field and raises the soft keyboard when not in forEditing mode.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import java.util.HashMap;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.forms.StringUtils;

import watchers.SimpleTextWatcher;

import widget.FontLoader;

public class ParameterTextView extends ParameterView implements ParameterViewContract {

    @BindView(R.id.parameterViewLayout) LinearLayout parameterViewLayout;
    @BindView(R.id.value_text) EditText valueView;

    /**
     * Not assigned in this class; setupView calls it, so it must be set before setupView runs.
     */
    ParameterViewBinder presenter;

    public ParameterTextView(Context context, boolean forEditing) {
        super(context, forEditing);
        injectDependencies();
    }

    private void injectDependencies() {
        getViewComponent().handleParameterTextView(this);
    }

    @Override public void setComputedStyle() {
        // TYPE_NULL stops the soft keyboard from editing the field, while multi-line display keeps
        // long computed text wrapped.
        valueView.setInputType(InputType.TYPE_NULL);
        valueView.setSingleLine(false);
    }

    @Override public void setEditableStyle() {
        // Multi-line text input that capitalises the start of each sentence.
        valueView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        valueView.setHint(getResources().getString(R.string.enter_free_text));
    }

    @Override public void hideValue() {
        valueView.setVisibility(View.GONE);
        // The layout is looked up as optional, so it can be null and every use of it is guarded.
        if (parameterViewLayout != null) {
            parameterViewLayout.setMinimumHeight(0);
        }
    }

    @Override public HashMap<String, Object> getConfig() {
        return getParameter().getConfig();
    }

    @Override public void makeReadOnly() {
        valueView.setHint(null);
        valueView.setFocusable(false);
        valueView.setEnabled(false);
    }

 @Override protected void populateValue(final ParameterValue2 value) {

        // No watcher is added here, so edits never reach the value or the listeners for these
        // parameters.
        if (getParameter() == null || getParameter().isReadOnlyTextType()) {
            return;
        }

    valueView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String s) {
                // Clearing the field stores null and hides any error instead of validating; for
                // example deleting "abc" to "" leaves coercedValue null.
                if (StringUtils.isNullOrEmpty(s)) {
                    value.setCoercedValue(null);
                    setValidationErrorView(View.GONE);
                } else {
                    value.setCoercedValue(s);
                    validateValue(s);
                }

                // Listeners hear about every change, whether the value was cleared or set.
                notifyListeners();
            }
        });
    }

    @Override protected void setupView(ParameterValue2 value) {
        presenter.bindView(this, value, getParameter());
    }

    @Override public void makeBold() {
        // param comes from the parent view and is not null-checked here, unlike the optional
        // views.
        param.setTypeface(FontLoader.loadTypeface(getContext(), "fsmeweb_bold.ttf"));
    }

    /**
     * The read-only answer is the forEditing flag, so forEditing mode counts as read-only.
     */
    @Override public boolean readOnly() {
        return forEditing;
    }

    @Override public void setParameterDescriptionTextColor(int color) {
        if (paramDescriptionView != null) {
            paramDescriptionView.setTextColor(color);
        }
    }

    @Override public void setParameterNameTextColor(int color) {
        param.setTextColor(color);
    }

    @Override public void setParameterViewBackgroundColor(int color) {
        // The divider colour is reset only when the optional layout exists.
        if (parameterViewLayout != null) {
            parameterViewLayout.setBackgroundColor(color);
            dividerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.divider_color));
        }
    }

    @Override public void setValueTextColor(int color) {
        valueView.setTextColor(color);
    }

    @Override protected void onParameterClicked() {

        if (!forEditing) {
            // Touch-mode focusability has to be on before requestFocus, or the request is not
            // granted in touch mode.
            valueView.setFocusableInTouchMode(true);
            valueView.requestFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            inputMethodManager.showSoftInput(valueView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override protected int getLayoutRes() {
        return R.layout.parameter_view_text;
    }

    @Override public void showValue(ParameterValue2 value) {
        // If the watcher from populateValue is already attached, this setText runs it too, writing
        // the text back into the value and notifying listeners.
        valueView.setText(value.primitiveValueAsString());
    }
}
