/*
 * Static setters that write an ImageLoader2, an MsAuthManager and a LogoutPresenter into the
 * imageLoader, sessionManager2 and presenter fields of a LogoutActivity; nothing is checked, so a
 * null argument simply clears the field.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.auth.MsAuthManager;

import app.presenter.LogoutPresenter;

import imaging.ImageLoader2;

public abstract class LogoutActivityInjector {
  public static void injectNavigator(LogoutActivity target, ImageLoader2 imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void injectLogoutHelper(LogoutActivity target, MsAuthManager sessionManager2) {
    target.sessionManager2 = sessionManager2;
  }

  public static void injectRepository(LogoutActivity target, LogoutPresenter presenter) {
    target.presenter = presenter;
  }
}
