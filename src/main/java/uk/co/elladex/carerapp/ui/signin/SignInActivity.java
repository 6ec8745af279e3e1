/*
 * Drives the sign-in screen as the view half of a presenter pair. onCreate injects the presenter,
 * hands it this activity and the server list, then wires the server icon and the terms-of-use
 * panel. The presenter then calls back through one of three show methods to choose between the
 * password form, the form plus msAuthSignInBtn, or msAuthSignInBtnSingle alone, and it reads or
 * writes the username field. Typing, close, server icon, action text and msAuth clicks are passed
 * straight to the presenter or to the base class.
 */
package uk.co.elladex.carerapp.ui.signin;

import carer.login.SignInPresenter;
import carer.login.SignInView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.common.signin.SignInBaseActivity;
import uk.co.elladex.carerapp.ui.widgets.MyButton;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SignInActivity extends SignInBaseActivity implements SignInView {
  
  @BindView(R.id.usernameView) EditText usernameView;
  @BindView(R.id.term_of_use) Button termOfUse;
  @BindView(R.id.term_of_use_content) CardView termOfUseContent;
  @BindView(R.id.term_of_use_close) Button termOfUseClose;
  @BindView(R.id.username_icon) ImageView usernameIcon;
  @BindView(R.id.server_icon) ImageView serverIcon;
  @BindView(R.id.nourish_sign_in_view) LinearLayout nourishSignInView;
  @BindView(R.id.sign_in_btn) MyButton signInButton;
  @BindView(R.id.forgot_password_text) MyTextView forgotPassword;
  @BindView(R.id.ms_sign_in_view) LinearLayout msSignInView;
  @BindView(R.id.ms_auth_sign_in_btn_single) ImageView msAuthSignInBtnSingle;
  @BindView(R.id.ms_auth_sign_in_btn) ImageView msAuthSignInBtn;
  @BindView(R.id.action) MyTextView action;

  SignInPresenter presenter;

  @Override protected int getLayoutResId() {
    return R.layout.signin;
  }

  @Override public String getScreenName() {
    return "login_screen";
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter field is only assigned from outside this class, so injection has to run before
    // setPresenter and attachView read it.
    getNavigator().injectSignIn(this);
    setPresenter(presenter);
    // The server names come from a string-array resource and are handed over with the view so the
    // presenter has them from the start.
    String[] servers = getResources().getStringArray(R.array.server_list);
    presenter.attachView(this, servers);

    // This runs after attachView because it asks the presenter whether this is a debug build.
    updateServerIcon();
    setupTermOfUseListeners();
  }

  /**
   * Shows the password form with msAuthSignInBtn beside it, and only in this mode does that button
   * get the click listener.
   */
  @Override public void showNourishSignInWithMsAuth() {
    nourishSignInView.setVisibility(View.VISIBLE);
    msSignInView.setVisibility(View.GONE);
    msAuthSignInBtn.setVisibility(View.VISIBLE);

    setMsAuthClickListener(msAuthSignInBtn);
  }

  @Override public void showNourishSignInOnly() {
    nourishSignInView.setVisibility(View.VISIBLE);
    msSignInView.setVisibility(View.GONE);
    msAuthSignInBtn.setVisibility(View.GONE);
  }

  /**
   * Hides the form with its sign-in, forgot-password and action controls, leaving only
   * msSignInView, and puts the click listener on msAuthSignInBtnSingle instead of msAuthSignInBtn.
   */
  @Override public void showMsSignInOnly() {
    nourishSignInView.setVisibility(View.GONE);
    signInButton.setVisibility(View.GONE);
    forgotPassword.setVisibility(View.GONE);
    action.setVisibility(View.GONE);

    msSignInView.setVisibility(View.VISIBLE);
    msAuthSignInBtn.setVisibility(View.GONE);

    setMsAuthClickListener(msAuthSignInBtnSingle);
  }

  @Override public void setUsernameIcon(int resId) {
    usernameIcon.setImageResource(resId);
  }

  @Override public void setUsernameIconClickListener(View.OnClickListener onClickListener) {
    usernameIcon.setOnClickListener(onClickListener);
  }

  /**
   * This only ever makes the icon visible; outside debug builds the icon keeps whatever visibility
   * it already has.
   */
  private void updateServerIcon() {
    if (presenter.isDebugBuild()) {
      serverIcon.setVisibility(View.VISIBLE);
    }
  }

  private void setupTermOfUseClick() {
    termOfUse.setOnClickListener(view -> toggleTermOfUse(view));
  }

  private void setupTermOfUseCloseClick() {
    termOfUseClose.setOnClickListener(view -> hideTermOfUse(view));
  }

  private void setupTermOfUseListeners() {
    setupTermOfUseCloseClick();
    setupTermOfUseClick();
  }

  /**
   * Swaps the terms button and its content card based on the clicked view: a gone view brings the
   * button back and hides the card, otherwise the button hides and the card shows, so each branch
   * leaves exactly one of the two visible.
   */
  private void toggleTermOfUse(View view) {
    if (view.getVisibility() == View.GONE) {
      termOfUse.setVisibility(View.VISIBLE);
      setTermOfUseContentVisibility(View.GONE);
    } else {
      termOfUse.setVisibility(View.GONE);
      setTermOfUseContentVisibility(View.VISIBLE);
    }
  }

  /**
   * Does nothing unless the card is showing, so repeated close taps leave the state unchanged.
   */
  private void hideTermOfUse(View view) {
    if (termOfUseContent.getVisibility() == View.VISIBLE) {
      termOfUse.setVisibility(View.VISIBLE);
      setTermOfUseContentVisibility(View.GONE);
    }
  }

  private void setTermOfUseContentVisibility(int visibility) {
    termOfUseContent.setVisibility(visibility);
  }

  @Override public String getUsername() {
    // Leading and trailing spaces are dropped, so "  carer1 " comes back as "carer1" and a blank
    // field gives an empty string.
    return usernameView.getText().toString().trim();
  }

  @Override public void setUsername(String username) {
    usernameView.setText(username);
  }

  /**
   * Fires on every edit with the whole current text, untrimmed, so the presenter sees each
   * keystroke.
   */
  @OnTextChanged(value = { R.id.usernameView }, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onUsernameChanged(CharSequence password) {
    presenter.onTextChanged(password);
  }

  /**
   * One handler serves both msAuth buttons, and the show method that was called decides which
   * button gets it.
   */
  private void setMsAuthClickListener(ImageView imageView) {
    imageView.setOnClickListener(view -> {
      onMsAuthSignInClicked(view);
    });
  }

  private void onMsAuthSignInClicked(View view) {
    presenter.startSignIn();
  }

  @OnClick(R.id.server_icon)
  public void onServerIconClicked() {
    presenter.showSiteSelector();
  }

  /**
   * Overridden only so the action text's click reaches the base class behaviour.
   */
  @OnClick(R.id.action)
  @Override public void onForgotPasswordClicked() {
    super.onForgotPasswordClicked();
  }

  /**
   * Restarts the activity with the same intent and without transition animations.
   */
  @Override public void recreate() {
    // The same intent is reused, so the new instance gets the original extras; NO_ANIMATION
    // suppresses the enter animation and overridePendingTransition(0, 0) suppresses the exit
    // animation of the finishing instance.
    Intent intent = getIntent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    finish();
    overridePendingTransition(0, 0);
    startActivity(intent);
  }

  /**
   * Cancellation is handed to the presenter rather than finishing the activity here.
   */
  @OnClick(R.id.close_btn) public void onCloseClicked() {
    presenter.cancelSignIn();
  }
}
