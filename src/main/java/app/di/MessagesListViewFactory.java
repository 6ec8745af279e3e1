package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import models.DataModel;
import presenter.MessagesPresenter;
import uk.co.elladex.carerapp.ui.adapters.MessagesListAdapter;
import v5.a_2;

/**
 * Supplies a MessagesPresenter for a message list from the activity, data model and adapter.
 */
public final class MessagesListViewFactory implements Factory<MessagesPresenter> {
  private final MessageJobModule messageJobModule;
  private final a_2<Activity> activityProvider;
  private final a_2<DataModel> dataModelProvider;
  private final a_2<MessagesListAdapter> adapterProvider;
  public MessagesListViewFactory(MessageJobModule messageJobModule, a_2<Activity> activityProvider,
      a_2<DataModel> dataModelProvider, a_2<MessagesListAdapter> adapterProvider) {
    this.messageJobModule = messageJobModule;
    this.activityProvider = activityProvider;
    this.dataModelProvider = dataModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MessagesPresenter get() {
    return provideMessagesListView(messageJobModule, activityProvider.get(), dataModelProvider.get(), adapterProvider.get());
  }

  public static MessagesListViewFactory create(MessageJobModule messageJobModule,
      a_2<Activity> activityProvider, a_2<DataModel> dataModelProvider,
      a_2<MessagesListAdapter> adapterProvider) {
    return new MessagesListViewFactory(messageJobModule, activityProvider, dataModelProvider, adapterProvider);
  }

  /**
   * Always calls createArchivedMessagesView; since all three view methods build the same
   * MessagesListView, the injected DataModel decides which messages appear.
   */
  public static MessagesPresenter provideMessagesListView(MessageJobModule instance,
      Activity activity, DataModel dataModel, MessagesListAdapter adapter) {
    return Preconditions.checkNotNullFromProvides(instance.createArchivedMessagesView(activity, dataModel, adapter));
  }
}
