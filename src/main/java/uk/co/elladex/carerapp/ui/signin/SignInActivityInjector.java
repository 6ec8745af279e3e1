/*
 * Sets the package-private presenter field on SignInActivity from outside, with no checks.
 */
package uk.co.elladex.carerapp.ui.signin;

import carer.login.SignInPresenter;

public abstract class SignInActivityInjector {
  public static void injectPresenter(SignInActivity signInActivity, SignInPresenter presenter) {
      signInActivity.presenter = presenter;
  }
}
