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

import interactions.InteractionJobFactory;

import progress.ProgressIndicator;

/**
 * Dagger factory that resolves each provider on every get, so each call builds a new
 * NfcTagHandler.
 */
public final class NfcTagHandlerFactory implements Factory
{

	private final v5.a_2 activityProvider;
	private final v5.a_2 sessionProvider;
	private final v5.a_2 interactionJobFactoryProvider;
	private final v5.a_2 jobManagerProvider;
	private final v5.a_2 progressViewProvider;
	private final v5.a_2 executorProvider;
	private final v5.a_2 serviceAccessValidatorProvider;
	private final v5.a_2 personCollectionProvider;
	private final v5.a_2 providedServiceCollectionProvider;
	private final v5.a_2 interactionCollectionProvider;
	private final v5.a_2 throttleStoreProvider;
	private final v5.a_2 preferenceHelperProvider;

	/**
	 * The constructor takes the collections before the job factory, while the fields are declared
	 * in a different order. Keep the argument order in create and get aligned with it.
	 */
	public NfcTagHandlerFactory(final v5.a_2 activityProvider,
		final v5.a_2 sessionProvider,
		final v5.a_2 personCollection,
		final v5.a_2 providedServiceCollection,
		final v5.a_2 interactionCollection,
		final v5.a_2 interactionJobFactoryProvider,
		final v5.a_2 jobManagerProvider,
		final v5.a_2 progressViewProvider,
		final v5.a_2 executorProvider,
		final v5.a_2 serviceAccessValidatorProvider,
		final v5.a_2 throttleStoreProvider,
		final v5.a_2 preferenceHelperProvider)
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

	public static NfcTagHandlerFactory create(final v5.a_2 activityProvider, final v5.a_2 sessionProvider,
		final v5.a_2 personCollectionProvider, final v5.a_2 providedServiceCollectionProvider,
		final v5.a_2 interactionCollectionProvider, final v5.a_2 interactionJobFactoryProvider,
		final v5.a_2 jobManagerProvider, final v5.a_2 progressViewProvider,
		final v5.a_2 executorProvider, final v5.a_2 serviceAccessValidatorProvider,
		final v5.a_2 throttleStoreProvider, final v5.a_2 preferenceHelperProvider)
	{
		return new NfcTagHandlerFactory(activityProvider, sessionProvider, personCollectionProvider,
			providedServiceCollectionProvider, interactionCollectionProvider, interactionJobFactoryProvider,
			jobManagerProvider, progressViewProvider, executorProvider, serviceAccessValidatorProvider,
			throttleStoreProvider, preferenceHelperProvider);
	}

	@Override
	public NfcTagHandler get()
	{
		// Each provider result is cast to the type NfcTagHandler expects; a provider bound to
		// another type fails here with ClassCastException.
		return newInstance((Activity) activityProvider.get(), (Session) sessionProvider.get(),
			(PersonQuery) personCollectionProvider.get(), (ProvidedServiceCollection) providedServiceCollectionProvider
				.get(), (InteractionQuery) interactionCollectionProvider.get(), (InteractionJobFactory) interactionJobFactoryProvider
				.get(), (JobManager) jobManagerProvider.get(), (ProgressIndicator) progressViewProvider.get(),
			(Scheduler) executorProvider.get(), (PermissionUtils) serviceAccessValidatorProvider.get(),
			(LongPreference) throttleStoreProvider.get(), (UserSession) preferenceHelperProvider.get());
	}

	/**
	 * Direct construction path that skips the providers, using the same argument order as the
	 * NfcTagHandler constructor.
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
