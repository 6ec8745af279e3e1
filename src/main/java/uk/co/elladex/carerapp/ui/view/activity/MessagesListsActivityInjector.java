/*
 * Static setters that assign a TabPagerAdapter and a RemoteMessagesPresenter to the pagerAdapter
 * and presenter fields of a MessagesListsActivity; the two calls are independent and may come in
 * any order.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.presenter.RemoteMessagesPresenter;

import app.ui.TabPagerAdapter;

public abstract class MessagesListsActivityInjector {
  public static void injectPresenterHelper(MessagesListsActivity target, TabPagerAdapter
      pagerAdapter) {
    target.pagerAdapter = pagerAdapter;
  }

  public static void injectRepository(MessagesListsActivity target,
      RemoteMessagesPresenter presenter) {
    target.presenter = presenter;
  }
}
