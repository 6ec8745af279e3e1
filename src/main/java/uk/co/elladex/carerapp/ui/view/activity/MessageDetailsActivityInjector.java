/*
 * Static setters that assign an ImageLoader2 and a MessageDetailPresenter to the imageLoader and
 * presenter fields of a MessageDetailsActivity, replacing whatever those fields held.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import imaging.ImageLoader2;

import app.presenter.MessageDetailPresenter;

public abstract class MessageDetailsActivityInjector {
  public static void injectNavigator(MessageDetailsActivity target, ImageLoader2 imageLoader) {
    target.imageLoader = imageLoader;
  }

  public static void injectRepository(MessageDetailsActivity target,
      MessageDetailPresenter presenter) {
    target.presenter = presenter;
  }
}
