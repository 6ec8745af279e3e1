/*
 * Provides the shared sign-in screen as a passive view: widget events are forwarded to a
 * SignInPresenter, and the presenter calls back through the SignInView methods to change the
 * password field, icon, button and action text, or to leave the screen. Subclasses must call
 * setPresenter before the user can interact or the activity is destroyed, because back presses,
 * destruction and every bound event go to the presenter without a null check. The widgets are
 * assigned by the generated SignInBaseActivity_ViewBinding.
 */
package uk.co.elladex.carerapp.ui.common.signin;

import app.passwordchange.ChangePasswordIntent;

import home.HomeIntent;

import navigation.ActivityTransition;

import auth.SignInPresenter;
import auth.SignInView;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public abstract class SignInBaseActivity extends ParentActivity implements SignInView {
  /**
   * These fields are not private, so the binding class in the same package can assign them.
   */
  @BindView(R.id.password) protected EditText passwordView;
  @BindView(R.id.password_icon) ImageView passwordIcon;
  @BindView(R.id.sign_in_button) protected Button signInButton;
  @BindView(R.id.action) TextView actionView;
  @BindView(R.id.show_or_hide_password) LinearLayout showPassword;

  private SignInPresenter presenter;

  @Override public void setPassword(String password) {
    passwordView.setText(password);
  }

  @Override public void maskPassword() {
    passwordView.setTransformationMethod(new PasswordTransformationMethod());
  }

  @Override public void setPasswordIcon(int resource) {
    passwordIcon.setImageResource(resource);
  }

  @Override public void movePasswordCursorToEnd() {
    // Places the caret after the last character by using the current text length; for example,
    // with "abcd" the selection index is 4.
    passwordView.setSelection(getPassword().length());
  }

  protected void setPresenter(SignInPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void openMainScreen2() {
    startActivity(new HomeIntent(this, false));
    finish();
  }

  @Override public void setShowPasswordActivated(boolean activated) {
    showPassword.setActivated(activated);
  }

  @Override public void setPasswordActivated(boolean activated) {
    passwordView.setActivated(activated);
  }

  /**
   * Starts the screen described by ActivityTransition with the given enter and exit animations,
   * then finishes this one.
   */
  @Override public void close() {
    startActivityWithFlags(new ActivityTransition(this), R.anim.slide_from_right,
        R.anim.zoom_exit);
    finish();
  }

  @Override public String getPassword() {
    return passwordView.getText().toString();
  }

  @Override public void setActionText(int resId) {
    actionView.setText(resId);
  }

  @Override public void openPasswordConfirmation() {
    // Passes the password currently typed to the change-password screen, then finishes sign-in.
    startActivity(new ChangePasswordIntent(this, passwordView.getText().toString()));
    finish();
  }

  @Override public void setPasswordIconClickListener(View.OnClickListener listener) {
    passwordIcon.setOnClickListener(listener);
  }

  @Override public void setSignInClickListener(View.OnClickListener listener) {
    signInButton.setOnClickListener(listener);
  }

  /**
   * super is not called, so pressing back does nothing beyond what the presenter chooses to do.
   */
  @Override public void onBackPressed() {
    presenter.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  }

  @Override protected void onDestroy() {
    // The presenter is told before super.onDestroy runs, while the activity is still intact.
    presenter.onDestroy();
    super.onDestroy();
  }

  @OnClick(R.id.forgot_password) public void onForgotPasswordClicked() {
    presenter.onForgotPasswordClicked();
  }

  @OnTextChanged(R.id.password) public void onPasswordChanged(CharSequence text) {
    presenter.onPasswordChanged(text);
  }

  @OnEditorAction(R.id.password) public boolean onPasswordKeyActionClicked(KeyEvent event) {
    // The presenter's result is returned to the editor-action listener, where true means the
    // action was consumed; the KeyEvent can be null when the action comes from the soft keyboard
    // rather than a key press.
    return presenter.onPasswordKeyAction(event);
  }

  @OnClick(R.id.show_or_hide_password) public void onShowPasswordClicked(LinearLayout linearLayout) {
    // Sends the layout's activated state as it was before this click; the presenter decides the
    // new state and applies it through setShowPasswordActivated.
    presenter.onShowPasswordClicked(linearLayout.isActivated());
  }

  @Override public void showPasswordAsPlainText() {
    // A null transformation shows the characters as typed, which reverses maskPassword.
    passwordView.setTransformationMethod(null);
  }

  @Override public void setSignInEnabled(boolean enabled) {
    signInButton.setEnabled(enabled);
  }
}
