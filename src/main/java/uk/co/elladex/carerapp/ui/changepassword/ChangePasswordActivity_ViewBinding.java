/*
 * Binds the change-password screen's views into the activity's fields and wires two text watchers
 * and two debounced click listeners to its handlers, after the parent binding has done its own
 * binding. Each view that carries a listener is also kept in a private field, so unbind can detach
 * exactly that listener later. unbind clears this class's target first, nulls the activity's
 * fields, removes the listeners, and only then lets the parent unbind, the reverse of
 * construction. A required id missing from the layout, or a view of the wrong type, makes the
 * constructor throw.
 */
package uk.co.elladex.carerapp.ui.changepassword;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

/**
 * Binds the change-password views, the close and save clicks and the two text watchers; unbind
 * reverses each one.
 */
public class ChangePasswordActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to.
   */
  private View passwordViewSource;

  /**
   * The exact watcher instance is kept because removeTextChangedListener needs the same object
   * that was added.
   */
  private TextWatcher passwordTextWatcher;

  private View confirmationViewSource;

  private TextWatcher confirmationTextWatcher;

  /**
   * Held only so unbind can clear the click listener set on this view.
   */
  private View updateBtnView;

  private View closeImgvView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    // The parent binding runs first, so its views are bound before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.password_view, "field 'passwordView' and method 'onPasswordChanged'");
    target.passwordView = Utils.castView(view, R.id.password_view, "field 'passwordView'", EditText.class);
    passwordViewSource = view;
    // Only onTextChanged forwards, with the field's text as the Editable the handler takes.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam checks that the text is an Editable, as the handler's parameter requires, and
        // its error names both methods if it is not.
        target.onPasswordChanged(Utils.castParam(s, "onTextChanged", 0, "onPasswordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.password_confirmation_view, "field 'passwordConfirmationView' and method 'onPasswordConfirmationChanged'");
    target.passwordConfirmationView = Utils.castView(view, R.id.password_confirmation_view, "field 'passwordConfirmationView'", EditText.class);
    confirmationViewSource = view;
    // Same pattern as the password field: a dedicated watcher instance that calls
    // onPasswordConfirmationChanged and is kept for removal in unbind.
    confirmationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordConfirmationChanged(Utils.castParam(s, "onTextChanged", 0, "onPasswordConfirmationChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(confirmationTextWatcher);
    // These views carry no listeners, so they are only assigned to the activity here and nulled
    // again in unbind.
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.passwordConfirmationInputLayout = Utils.findRequiredViewAsType(source, R.id.password_confirmation_input_layout, "field 'passwordConfirmationInputLayout'", TextInputLayout.class);
    target.passwordErrorView = Utils.findRequiredViewAsType(source, R.id.password_error_view, "field 'passwordErrorView'", TextView.class);
    target.passwordStrength = Utils.findRequiredView(source, R.id.password_strength, "field 'passwordStrength'");
    target.passwordRequirements = Utils.findRequiredViewAsType(source, R.id.password_requirements_section, "field 'passwordRequirements'", LinearLayout.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", TextView.class);
    target.feedbackHeaderText = Utils.findRequiredViewAsType(source, R.id.feedback_header_text, "field 'feedbackHeaderText'", TextView.class);
    target.strengthResult = Utils.findRequiredViewAsType(source, R.id.strength_result, "field 'strengthResult'", TextView.class);
    target.strengthForeground = Utils.findRequiredView(source, R.id.strength_foreground, "field 'strengthForeground'");
    // The view bound as updateBtn is the one with id header_title; it must be a Button, or
    // castView fails at bind time.
    view = Utils.findRequiredView(source, R.id.header_title, "field 'updateBtn' and method 'onSaveClicked'");
    target.updateBtn = Utils.castView(view, R.id.header_title, "field 'updateBtn'", Button.class);
    updateBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap reaches onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_icon, "field 'closeImgv' and method 'onCloseClick'");
    target.closeImgv = Utils.castView(view, R.id.cancel_icon, "field 'closeImgv'", AppCompatImageView.class);
    closeImgvView = view;
    // Same debounced wiring for the close icon, ending in onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, another unbind is refused.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so any later use shows up
    // as a null reference.
    target.passwordView = null;
    target.passwordConfirmationView = null;
    target.passwordInputLayout = null;
    target.passwordConfirmationInputLayout = null;
    target.passwordErrorView = null;
    target.passwordStrength = null;
    target.passwordRequirements = null;
    target.feedbackText = null;
    target.feedbackHeaderText = null;
    target.strengthResult = null;
    target.strengthForeground = null;
    target.updateBtn = null;
    target.closeImgv = null;

    ((TextView) passwordViewSource).removeTextChangedListener(passwordTextWatcher);
    // Watcher and view references are dropped after removal, so this binding keeps nothing from
    // the layout.
    passwordTextWatcher = null;
    passwordViewSource = null;
    ((TextView) confirmationViewSource).removeTextChangedListener(confirmationTextWatcher);
    confirmationTextWatcher = null;
    confirmationViewSource = null;
    // Passing null removes the debounced listener, which otherwise keeps the activity reachable
    // through its captured target.
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    closeImgvView.setOnClickListener(null);
    closeImgvView = null;

    // The parent unbinds last, mirroring construction, where it bound first.
    super.unbind();
  }
}
