/*
 * Supplies MessagesPresenter for a messages screen. Each get() resolves the activity, DataModel
 * and adapter, then builds a MessagesListView through MessageJobModule.createArchivedMessagesView.
 * The three view methods in MessageJobModule share one body, so the resulting view is shaped only
 * by the DataModel the provider supplies.
 */
package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.presenter.DataModel;
import ui.views.MessagesPresenter;
import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;
import javax.inject.Provider;

public final class MessagesListViewFactory implements Factory<MessagesPresenter> {
  private final MessageJobModule messageJobModule;
  private final Provider<Activity> activityProvider;
  private final Provider<DataModel> dataModelProvider;
  private final Provider<MessagesListAdapter> adapterProvider;
  public MessagesListViewFactory(MessageJobModule messageJobModule, Provider<Activity> activityProvider,
      Provider<DataModel> dataModelProvider, Provider<MessagesListAdapter> adapterProvider) {
    this.messageJobModule = messageJobModule;
    this.activityProvider = activityProvider;
    this.dataModelProvider = dataModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MessagesPresenter get() {
    // The activity, data model and adapter providers are called in that order, and each get()
    // yields a new MessagesListView.
    return provideMessagesListView(messageJobModule, activityProvider.get(), dataModelProvider.get(), adapterProvider.get());
  }

  public static MessagesListViewFactory create(MessageJobModule messageJobModule,
      Provider<Activity> activityProvider, Provider<DataModel> dataModelProvider,
      Provider<MessagesListAdapter> adapterProvider) {
    return new MessagesListViewFactory(messageJobModule, activityProvider, dataModelProvider, adapterProvider);
  }

  public static MessagesPresenter provideMessagesListView(MessageJobModule instance,
      Activity activity, DataModel dataModel, MessagesListAdapter adapter) {
    // createArchivedMessagesView returns a newly constructed view, so this null check does not
    // fail for it.
    return Preconditions.checkNotNullFromProvides(instance.createArchivedMessagesView(activity, dataModel, adapter));
  }
}
