/*
 * Single static setter that stores a ComposeMessagePresenter in a MessageSendActivity's presenter
 * field.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.ComposeMessagePresenter;

public abstract class MessageSendActivityInjector {
  public static void injectRepository(MessageSendActivity target,
      ComposeMessagePresenter presenter) {
    target.presenter = presenter;
  }
}
