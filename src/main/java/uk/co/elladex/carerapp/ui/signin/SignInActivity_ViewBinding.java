/*
 * Looks up each widget SignInActivity declares, stores it in the activity's fields, and wires the
 * username watcher and the click handlers for the server icon, action text and close button. Views
 * that carry listeners are also kept here so unbind can detach those listeners before clearing
 * every reference. The base binding is set up first and torn down last.
 */
package uk.co.elladex.carerapp.ui.signin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.common.signin.SignInBaseActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyButton;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SignInActivity_ViewBinding extends SignInBaseActivity_ViewBinding {
  /**
   * Cleared on unbind, so a second unbind sees null and throws.
   */
  private SignInActivity target;

  private View actionView;

  private View closeView;

  /**
   * The watcher and the view it sits on are kept as a pair so the same instance can be removed
   * later.
   */
  private View usernameSourceView;

  private TextWatcher usernameTextWatcher;

  private View serverIconView;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and the description text names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.usernameView, "field 'usernameView' and method 'onUsernameChanged'");
    target.usernameView = Utils.castView(view, R.id.usernameView, "field 'usernameView'", EditText.class);
    usernameSourceView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    usernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onUsernameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(usernameTextWatcher);
    target.termOfUse = Utils.findRequiredViewAsType(source, R.id.term_of_use, "field 'termOfUse'", Button.class);
    target.termOfUseContent = Utils.findRequiredViewAsType(source, R.id.term_of_use_content, "field 'termOfUseContent'", CardView.class);
    target.termOfUseClose = Utils.findRequiredViewAsType(source, R.id.term_of_use_close, "field 'termOfUseClose'", Button.class);
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.username_icon, "field 'usernameIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.server_icon, "field 'serverIcon' and method 'onServerIconClicked'");
    target.serverIcon = Utils.castView(view, R.id.server_icon, "field 'serverIcon'", ImageView.class);
    serverIconView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onServerIconClicked();
      }
    });
    target.nourishSignInView = Utils.findRequiredViewAsType(source, R.id.nourish_sign_in_view, "field 'nourishSignInView'", LinearLayout.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signInButton'", MyButton.class);
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password_text, "field 'forgotPassword'", MyTextView.class);
    target.msSignInView = Utils.findRequiredViewAsType(source, R.id.ms_sign_in_view, "field 'msSignInView'", LinearLayout.class);
    target.msAuthSignInBtnSingle = Utils.findRequiredViewAsType(source, R.id.ms_auth_sign_in_btn_single, "field 'msAuthSignInBtnSingle'", ImageView.class);
    target.msAuthSignInBtn = Utils.findRequiredViewAsType(source, R.id.ms_auth_sign_in_btn, "field 'msAuthSignInBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onForgotPasswordClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", MyTextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotPasswordClicked();
      }
    });
    // close_btn has no field in the activity, so only its view is stored, and only to remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its widget references once the binding ends.
    target.usernameView = null;
    target.termOfUse = null;
    target.termOfUseContent = null;
    target.termOfUseClose = null;
    target.usernameIcon = null;
    target.serverIcon = null;
    target.nourishSignInView = null;
    target.signInButton = null;
    target.forgotPassword = null;
    target.msSignInView = null;
    target.msAuthSignInBtnSingle = null;
    target.msAuthSignInBtn = null;
    target.action = null;

    ((TextView) usernameSourceView).removeTextChangedListener(usernameTextWatcher);
    usernameTextWatcher = null;
    usernameSourceView = null;
    serverIconView.setOnClickListener(null);
    serverIconView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // Base bindings are released last, mirroring the constructor's call to super first.
    super.unbind();
  }
}
