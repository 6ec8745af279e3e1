/*
 * Dagger factory that builds a MessagesPresenter through MessageJobModule.createInboxMessagesView.
 * get() resolves the Activity, DataModel and MessagesListAdapter providers at call time, in that
 * order, and the static provideMessagesPresenter forwards them to the module.
 */
package app.di;

import android.app.Activity;

import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.DataModel;
import javax.inject.Provider;
import ui.views.MessagesPresenter;

public final class MessagesPresenterFactory implements Factory<MessagesPresenter> {
  private final MessageJobModule component;

  /**
   * Supplies the Activity passed first to the module.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<DataModel> dataProvider;

  private final Provider<MessagesListAdapter> adapterProvider;

  public MessagesPresenterFactory(MessageJobModule component, Provider<Activity> activityProvider,
      Provider<DataModel> dataProvider, Provider<MessagesListAdapter> adapterProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MessagesPresenter get() {
    // No instance is cached here; each call resolves all three providers and asks the module
    // again.
    return provideMessagesPresenter(component, activityProvider.get(), dataProvider.get(), adapterProvider.get());
  }

  public static MessagesPresenterFactory create(MessageJobModule component,
      Provider<Activity> activityProvider, Provider<DataModel> dataProvider,
      Provider<MessagesListAdapter> adapterProvider) {
    return new MessagesPresenterFactory(component, activityProvider, dataProvider, adapterProvider);
  }

  public static MessagesPresenter provideMessagesPresenter(MessageJobModule component,
      Activity activity, DataModel dataProvider, MessagesListAdapter adapter) {
    // Differs from MessagesViewFactory only in the module method: this one calls
    // createInboxMessagesView. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.createInboxMessagesView(activity, dataProvider, adapter));
  }
}
