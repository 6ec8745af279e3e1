/*
 * Dagger factory that builds a MessagesPresenter through MessageJobModule.createSentMessagesView,
 * resolving the Activity, DataModel and MessagesListAdapter providers at each get() and forwarding
 * them in that order via the static provideMessagesView.
 */
package app.di;

import android.app.Activity;

import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.DataModel;
import javax.inject.Provider;
import ui.views.MessagesPresenter;

public final class MessagesViewFactory implements Factory<MessagesPresenter> {
  private final MessageJobModule component;

  private final Provider<Activity> activityProvider;

  private final Provider<DataModel> dataProvider;

  private final Provider<MessagesListAdapter> adapterProvider;

  public MessagesViewFactory(MessageJobModule component, Provider<Activity> activityProvider,
      Provider<DataModel> dataProvider, Provider<MessagesListAdapter> adapterProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
    this.dataProvider = dataProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MessagesPresenter get() {
    return provideMessagesView(component, activityProvider.get(), dataProvider.get(), adapterProvider.get());
  }

  public static MessagesViewFactory create(MessageJobModule component,
      Provider<Activity> activityProvider, Provider<DataModel> dataProvider,
      Provider<MessagesListAdapter> adapterProvider) {
    return new MessagesViewFactory(component, activityProvider, dataProvider, adapterProvider);
  }

  /**
   * Takes the same inputs and returns the same type as
   * MessagesPresenterFactory.provideMessagesPresenter, but calls createSentMessagesView instead of
   * createInboxMessagesView, so swapping the two factories changes which module method runs.
   */
  public static MessagesPresenter provideMessagesView(MessageJobModule component, Activity activity,
      DataModel dataProvider, MessagesListAdapter adapter) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.createSentMessagesView(activity, dataProvider, adapter));
  }
}
