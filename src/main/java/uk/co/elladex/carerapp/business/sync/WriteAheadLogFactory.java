/*
 * Builds WriteAheadLog instances for dependency injection from five providers: a
 * SyncRequestCollection, a SyncFileQuery, a Session, a String tag and a JobManager. get() pulls
 * one value from each provider and hands them to newInstance. newInstance passes them to the
 * WriteAheadLog constructor in that same order. create is a static shortcut for the constructor.
 */
package uk.co.elladex.carerapp.business.sync;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.SyncFileQuery;
import uk.co.elladex.carerapp.data.model.collection.SyncRequestCollection;
import javax.inject.Provider;

public final class WriteAheadLogFactory implements Factory<WriteAheadLog> {
  private final Provider<SyncRequestCollection> syncCollectionProvider;

  private final Provider<SyncFileQuery> responseCollectionProvider;

  /**
   * Supplies the Session that WriteAheadLog receives through the parameter named syncTarget.
   */
  private final Provider<Session> syncTargetProvider;

  /**
   * A plain String provider, so the injection graph must bind a String for this factory to be
   * built.
   */
  private final Provider<String> tagProvider;

  private final Provider<JobManager> jobManagerProvider;

  public WriteAheadLogFactory(Provider<SyncRequestCollection> syncCollectionProvider,
      Provider<SyncFileQuery> responseCollectionProvider, Provider<Session> syncTargetProvider,
      Provider<String> tagProvider, Provider<JobManager> jobManagerProvider) {
    this.syncCollectionProvider = syncCollectionProvider;
    this.responseCollectionProvider = responseCollectionProvider;
    this.syncTargetProvider = syncTargetProvider;
    this.tagProvider = tagProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public WriteAheadLog get() {
    // Each provider is called once per get(), so every WriteAheadLog receives whatever values the
    // providers return at that moment.
    return newInstance(syncCollectionProvider.get(), responseCollectionProvider.get(), syncTargetProvider.get(), tagProvider.get(), jobManagerProvider.get());
  }

  public static WriteAheadLogFactory create(
      Provider<SyncRequestCollection> syncCollectionProvider,
      Provider<SyncFileQuery> responseCollectionProvider, Provider<Session> syncTargetProvider,
      Provider<String> tagProvider, Provider<JobManager> jobManagerProvider) {
    return new WriteAheadLogFactory(syncCollectionProvider, responseCollectionProvider, syncTargetProvider, tagProvider, jobManagerProvider);
  }

  public static WriteAheadLog newInstance(SyncRequestCollection syncCollection,
      SyncFileQuery responseCollection, Session syncTarget, String tag, JobManager jobManager) {
    return new WriteAheadLog(syncCollection, responseCollection, syncTarget, tag, jobManager);
  }
}
