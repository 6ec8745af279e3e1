/*
 * Static setters that write each dependency straight into the package-private fields of an
 * InteractionRowPresenter, which has no constructor that takes them. They should all run before
 * bind; any setter that is skipped leaves its field null.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import com.birbit.android.jobqueue.JobManager;

import app.analytics.InteractionListener;
import app.config2.FeatureFlags;
import app.forms.NetworkUtils;
import app.forms.ParameterValueFormatter;
import app.forms.Scheduler;
import uk.co.elladex.carerapp.data.model.collection.NonSystemPersonCollection;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsPresenter;

public abstract class InteractionRowPresenter_MembersInjector {


	/**
	 * The logger receives any SQLException from the person lookup in bindResponsiblePeople.
	 */
	public static void injectLogger(InteractionRowPresenter presenter, InteractionListener logger) {
		presenter.logger = logger;
	}

	public static void injectPersonDao(InteractionRowPresenter presenter, NonSystemPersonCollection personDao) {
		presenter.personDao = personDao;
	}

	public static void injectDetailsPresenter(InteractionRowPresenter presenter, InteractionDetailsPresenter detailsPresenter) {
		presenter.detailsPresenter = detailsPresenter;
	}

	public static void injectFeatureFlags(InteractionRowPresenter presenter, FeatureFlags featureFlag) {
		presenter.featureFlags = featureFlag;
	}

	/**
	 * The job manager queues the remote interaction job after a delayed refresh.
	 */
	public static void injectJobManager(InteractionRowPresenter presenter, JobManager jobManager) {
		presenter.jobManager = jobManager;
	}

	public static void injectConnectivity(InteractionRowPresenter presenter, NetworkUtils connectivity) {
		presenter.connectivity = connectivity;
	}

	/**
	 * The scheduler runs that delayed refresh, and cancels it through the returned Future.
	 */
	public static void injectScheduler(InteractionRowPresenter presenter, Scheduler scheduler) {
		presenter.scheduler = scheduler;
	}

	/**
	 * This formatter builds the instance subtitle.
	 */
	public static void injectStringUtils(InteractionRowPresenter presenter, ParameterValueFormatter stringUtils) {
		presenter.stringUtils = stringUtils;
	}

}
