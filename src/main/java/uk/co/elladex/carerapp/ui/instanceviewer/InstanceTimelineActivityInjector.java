/*
 * Static setters that assign the four dependencies of an InstanceTimelineActivity (timeline view,
 * presenter, interactions loader and data points updater) to its package-private fields. These
 * must be set before the activity's onCreate body runs, since onCreate and loadInstance use
 * timelinePresenter, instancePresenter and instanceLoader.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import app.timeline.InstanceViewerView;

import uk.co.elladex.carerapp.business.job.db.ClientDataPointsUpdater;

import app.interactions.InteractionsLiveData;

public abstract class InstanceTimelineActivityInjector {

    public static void setTimelinePresenter(InstanceTimelineActivity instanceTimelineActivity, InstanceViewerView timelinePresenter) {
        instanceTimelineActivity.timelinePresenter = timelinePresenter;
    }

    public static void setInstancePresenter(InstanceTimelineActivity instanceTimelineActivity, InstanceViewerPresenter2 instancePresenter) {
        instanceTimelineActivity.instancePresenter = instancePresenter;
    }

    public static void setInstanceLoader(InstanceTimelineActivity instanceTimelineActivity, InteractionsLiveData instanceLoader) {
        instanceTimelineActivity.instanceLoader = instanceLoader;
    }

    public static void setInstanceRepository(InstanceTimelineActivity instanceTimelineActivity, ClientDataPointsUpdater instanceRepository) {
        instanceTimelineActivity.instanceRepository = instanceRepository;
    }
}
