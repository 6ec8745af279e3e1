/*
 * Builds NfcTagHandler instances for dependency injection from twelve untyped javax.inject
 * Providers. The static create method only stores the providers. Each get() call invokes get() on
 * every provider, casts each result to the type the handler needs and passes them through
 * newInstance, so every call yields a new handler. Because the providers are raw, the parameter
 * order of create and the constructor has to match the cast order in get(). A mismatch still
 * compiles but fails with ClassCastException the first time get() runs.
 */
package uk.co.elladex.carerapp.business;

import app.util.Session;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;

import app.forms.PermissionUtils;
import app.forms.Scheduler;

import app.session.LongPreference;
import app.session.UserSession;

import app.interaction.InteractionJobFactory;

import app.progress.ProgressIndicator;

import javax.inject.Provider;

public final class NfcTagHandlerFactory implements Factory
{

	/**
	 * Fields are declared in a different order from the constructor parameters; assignment is by
	 * name, so only the parameter order matters.
	 */
	private final Provider activityProvider;
	private final Provider sessionProvider;
	private final Provider interactionJobFactoryProvider;
	private final Provider jobManagerProvider;
	private final Provider progressViewProvider;
	private final Provider executorProvider;
	private final Provider serviceAccessValidatorProvider;
	private final Provider personCollectionProvider;
	private final Provider providedServiceCollectionProvider;
	private final Provider interactionCollectionProvider;
	private final Provider throttleStoreProvider;
	private final Provider preferenceHelperProvider;

	/**
	 * Parameter order is activity, session, the three query collections, then job factory, job
	 * manager, progress view, scheduler, access validator, throttle store and user session; create
	 * and get() depend on that order.
	 */
	public NfcTagHandlerFactory(final Provider activityProvider,
		final Provider sessionProvider,
		final Provider personCollection,
		final Provider providedServiceCollection,
		final Provider interactionCollection,
		final Provider interactionJobFactoryProvider,
		final Provider jobManagerProvider,
		final Provider progressViewProvider,
		final Provider executorProvider,
		final Provider serviceAccessValidatorProvider,
		final Provider throttleStoreProvider,
		final Provider preferenceHelperProvider)
	{
		this.activityProvider = activityProvider;
		this.sessionProvider = sessionProvider;
		this.personCollectionProvider = personCollection;
		this.providedServiceCollectionProvider = providedServiceCollection;
		this.interactionCollectionProvider = interactionCollection;
		this.interactionJobFactoryProvider = interactionJobFactoryProvider;
		this.jobManagerProvider = jobManagerProvider;
		this.progressViewProvider = progressViewProvider;
		this.executorProvider = executorProvider;
		this.serviceAccessValidatorProvider = serviceAccessValidatorProvider;
		this.throttleStoreProvider = throttleStoreProvider;
		this.preferenceHelperProvider = preferenceHelperProvider;
	}

	/**
	 * Forwards the providers unchanged, in the same order, to the constructor.
	 */
	public static NfcTagHandlerFactory create(final Provider activityProvider, final Provider sessionProvider,
		final Provider personCollectionProvider, final Provider providedServiceCollectionProvider,
		final Provider interactionCollectionProvider, final Provider interactionJobFactoryProvider,
		final Provider jobManagerProvider, final Provider progressViewProvider,
		final Provider executorProvider, final Provider serviceAccessValidatorProvider,
		final Provider throttleStoreProvider, final Provider preferenceHelperProvider)
	{
		return new NfcTagHandlerFactory(activityProvider, sessionProvider, personCollectionProvider,
			providedServiceCollectionProvider, interactionCollectionProvider, interactionJobFactoryProvider,
			jobManagerProvider, progressViewProvider, executorProvider, serviceAccessValidatorProvider,
			throttleStoreProvider, preferenceHelperProvider);
	}

	/**
	 * Providers are queried when get() is called, not when the factory is built, so each handler
	 * receives whatever the providers return at that moment.
	 */
	@Override
	public NfcTagHandler get()
	{
		return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(),
			(PersonQuery) personCollectionProvider.get(), (ProvidedServiceCollection) providedServiceCollectionProvider
				.get(), (InteractionQuery) interactionCollectionProvider.get(), (InteractionJobFactory) interactionJobFactoryProvider
				.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) progressViewProvider.get(),
			(Scheduler) executorProvider.get(), (PermissionUtils) serviceAccessValidatorProvider.get(),
			(LongPreference) throttleStoreProvider.get(), (UserSession) preferenceHelperProvider.get());
	}

	/**
	 * Lets callers that already hold the dependencies skip the providers. The NfcTagHandler
	 * constructor it calls still requires the Activity to be a ParentActivity.
	 */
	public static NfcTagHandler newInstance(final Activity activity, final Session session, final PersonQuery personCollection,
		final ProvidedServiceCollection providedServiceCollection, final InteractionQuery interactionCollection,
		final InteractionJobFactory interactionJobFactory, final JobManager jobManager, final ProgressIndicator progressView, final Scheduler executor,
		final PermissionUtils serviceAccessValidator, final LongPreference throttleStore, final UserSession preferenceHelper)
	{
		return new NfcTagHandler(activity, session, personCollection, providedServiceCollection,
			interactionCollection, interactionJobFactory, jobManager, progressView, executor,
			serviceAccessValidator, throttleStore, preferenceHelper);
	}
}
