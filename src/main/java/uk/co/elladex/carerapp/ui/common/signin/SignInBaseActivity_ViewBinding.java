/*
 * Wires the sign-in activity's widgets for the view-binding library. The constructor looks up each
 * view by id, stores it in the target's fields and attaches listeners that call the matching
 * target methods, and unbind reverses this. The view and watcher references are kept in fields so
 * that unbind can detach exactly the listeners that were added. Every lookup is required and fails
 * if the id is absent, so binding must happen after the layout is set.
 */
package uk.co.elladex.carerapp.ui.common.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class SignInBaseActivity_ViewBinding extends ParentActivity_ViewBinding {
  private SignInBaseActivity target;

  private View viewPassword;

  private TextWatcher viewPasswordTextWatcher;

  private View viewShowPassword;

  private View viewForgotPassword;

  public SignInBaseActivity_ViewBinding(SignInBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves the field and both password handlers; the description string names all
    // three for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordView', method 'onPasswordKeyActionClicked', and method 'onPasswordChanged'");
    target.passwordView = Utils.castView(view, R.id.password, "field 'passwordView'", EditText.class);
    viewPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the KeyEvent is forwarded and the view and action id are dropped; the target's
        // result decides whether the action counts as handled.
        return target.onPasswordKeyActionClicked(p2);
      }
    });
    // Kept in a field so unbind can remove this same watcher instance; only onTextChanged
    // forwards, and it passes the full new text.
    viewPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewPasswordTextWatcher);
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.password_icon, "field 'passwordIcon'", ImageView.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButton'", Button.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action, "field 'actionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_or_hide_password, "field 'showPassword' and method 'onShowPasswordClicked'");
    target.showPassword = Utils.castView(view, R.id.show_or_hide_password, "field 'showPassword'", LinearLayout.class);
    viewShowPassword = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onShowPasswordClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to LinearLayout to match the handler's parameter type.
        target.onShowPasswordClicked(Utils.castParam(p0, "doClick", 0, "onShowPasswordClicked", 0, LinearLayout.class));
      }
    });
    // This id has no field, only a click handler, so the view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onForgotPasswordClicked'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInBaseActivity target = this.target;
    // A second call to unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;
    target.passwordIcon = null;
    target.signInButton = null;
    target.actionView = null;
    target.showPassword = null;

    ((TextView) viewPassword).setOnEditorActionListener(null);
    ((TextView) viewPassword).removeTextChangedListener(viewPasswordTextWatcher);
    viewPasswordTextWatcher = null;
    viewPassword = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;

    // The parent binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
