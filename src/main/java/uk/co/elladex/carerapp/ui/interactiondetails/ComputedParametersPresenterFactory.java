/*
 * Creates a new ComputedParametersPresenter from its four dependencies on each call. The
 * presenter's constructor is package-private, so code in other packages has to come through this
 * helper.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.config2.FeatureFlags;

import app.forms.NetworkUtils;
import app.forms.Scheduler;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

public abstract class ComputedParametersPresenterFactory implements Factory {
    public static ComputedParametersPresenter create(JobManager jobManager, FeatureFlags featureFlags, NetworkUtils networkUtils, Scheduler scheduler) {
        return new ComputedParametersPresenter(jobManager, featureFlags, networkUtils, scheduler);
    }
}
