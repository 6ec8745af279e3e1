/*
 * Turns scanned NFC NDEF messages into navigation to a client's care interaction. The listener
 * entry point drops a scan when no user is signed in or when the last accepted scan was under two
 * seconds ago. It then parses each record into an NfcTag and routes it by action code onto the
 * Scheduler. Service tags load the client and provided service locally, check access, queue a
 * GetRemoteClientProvidedServiceInteractionsJob, and only in its callback open the nearest planned
 * interaction or start a new one. Record tags start an interaction for the organisation unit's
 * "nfc_record" service, and every opening runs as a background job whose callback clears the
 * spinner and builds the activity back stack.
 */
package uk.co.elladex.carerapp.business;

import app.util.Session;

import residents.ClientListFragment;

import app.session.LongPreference;

import android.app.Activity;
import android.content.Context;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import androidx.core.app.TaskStackBuilder;

import com.birbit.android.jobqueue.JobManager;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.GetRemoteClientProvidedServiceInteractionsJob;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.NfcTag;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.data.model.collection.InteractionQuery;
import uk.co.elladex.carerapp.data.model.collection.ProvidedServiceCollection;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

import app.forms.PermissionUtils;
import app.forms.Scheduler;

import app.session.UserSession;

import nfc.NdefRecordParser;

import uk.co.elladex.nfc.NfcManager2;

import app.progress.ProgressIndicator;

import app.interaction.InteractionJobFactory;
import app.interaction.OpenInteractionJob;

import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

public class NfcTagHandler
{

	private final ParentActivity activity;
	private final Session session;
	private final InteractionJobFactory interactionJobFactory;
	private final JobManager jobManager;
	private final ProgressIndicator progressView;
	private final Scheduler executor;
	/**
	 * Public hook handed to the NFC manager. Its int result is 0 when the messages were dropped or
	 * abandoned, and 1 when the loop got through every record.
	 */
	public final NfcManager2.NfcMessageListener nfcMessageListener = this::handleNdefMessages;
	private final PermissionUtils serviceAccessValidator;
	private final PersonQuery personCollection;
	private final ProvidedServiceCollection providedServiceCollection;
	private final InteractionQuery interactionCollection;
	/**
	 * Holds the epoch-millisecond time of the last accepted scan; only isThrottled reads or writes
	 * it.
	 */
	private final LongPreference throttleStore;
	private final UserSession preferenceHelper;

	public NfcTagHandler(final Activity activity,
		final Session session,
		final PersonQuery personCollection,
		final ProvidedServiceCollection providedServiceCollection,
		final InteractionQuery interactionCollection,
		final InteractionJobFactory interactionJobFactory,
		final JobManager jobManager,
		final ProgressIndicator progressView,
		final Scheduler executor,
		final PermissionUtils serviceAccessValidator,
		final LongPreference throttleStore,
		final UserSession preferenceHelper)
	{
		// The cast makes ParentActivity a precondition: any other Activity fails here with
		// ClassCastException, before the handler exists.
		this.activity = (ParentActivity) activity;
		this.session = session;
		this.personCollection = personCollection;
		this.providedServiceCollection = providedServiceCollection;
		this.interactionCollection = interactionCollection;
		this.interactionJobFactory = interactionJobFactory;
		this.jobManager = jobManager;
		this.progressView = progressView;
		this.executor = executor;
		this.serviceAccessValidator = serviceAccessValidator;
		this.throttleStore = throttleStore;
		this.preferenceHelper = preferenceHelper;
	}

	private int handleNdefMessages(final NdefMessage[] messages)
	{
		// The session check runs first and short-circuits, so a scan without a signed-in user
		// never moves the throttle timestamp.
		if (isSessionMissing() || isThrottled(2000))
		{
			return 0;
		}
		return processNdefMessages(messages);
	}

	/**
	 * Only the gate and the switch run on the caller's thread. The lookups for action "1" (record)
	 * and "2" (service) are posted to the Scheduler, and any other action is reported as
	 * unrecognised.
	 */
	private void dispatchTag(final NfcTag tag)
	{
		// When either call returns true, the onboarding toast is shown and the tag is dropped.
		if (activity.isSessionActive() || preferenceHelper.isOnboardingDone())
		{
			activity.showToastFromResource(R.string.error_onboarding_not_complete);
			return;
		}

		switch (tag.getAction())
		{
			case "1":
				executor.post(() -> NfcTagHandler.this.runRecordTag(tag));
				break;
			case "2":
				executor.post(() -> NfcTagHandler.this.runServiceTag(tag));
				break;
			default:
				handleUnknownTag();
		}
	}

	/**
	 * Synchronized so that overlapping deliveries are parsed one at a time; dispatch only posts
	 * work, so the lock is held briefly.
	 */
	private synchronized int processNdefMessages(final NdefMessage[] messages)
	{
		for (NdefMessage message : messages)
		{
			for (int j = 0; j < message.getRecords().length; j++)
			{
				String raw = NdefRecordParser.parse(message.getRecords()[j]);
				// Non-null record text that does not start with "nourish" ends the whole scan with
				// 0 and skips any later records, even in later messages. Null text still goes on
				// to the NfcTag constructor.
				if ((raw != null) && (!raw.startsWith("nourish")))
				{
					return 0;
				}
				final NfcTag tag = new NfcTag(raw);
				// A blank action or blank data counts as an unrecognised tag instead of being
				// dispatched.
				if ((tag.getAction().length() <= 0) || (tag.getData().length() <= 0))
				{
					handleUnknownTag();
				}
				else
				{
					dispatchTag(tag);
				}
			}
		}
		return 1;
	}

	private void showNfcError()
	{
		activity.showErrorSnackbar(R.string.service_not_assigned_error);
	}

	private void handleUnknownTag()
	{
		executor.post(() -> NfcTagHandler.this.showUnrecognisedTag());
	}

	/**
	 * createInteraction passes a null interaction here; findPlannedInteraction passes the one it
	 * found. The job is wrapped in AsyncJob before it is queued in the background.
	 */
	private void startInteractionJob(final Interaction interaction, final ProvidedService providedService,
		final Person person, final String nfcTag) {
		final OpenInteractionJob job = new OpenInteractionJob(
				interactionJobFactory,
				session,
				person,
				providedService,
				nfcTag,
				interaction,
				createCallback(person, nfcTag),
				serviceAccessValidator,
				jobManager);
		jobManager.addJobInBackground(new AsyncJob(job));
	}

	/**
	 * On start the callback shows the loading spinner. On result it casts to Interaction and
	 * dismisses the spinner, then sends a closed interaction to the client's list and an open one
	 * to the details screen together with the tag id.
	 */
	private JobCallback createCallback(final Person person, final String nfcTag)
	{
		return new JobCallback()
		{
			@Override
			public void onStarted()
			{
				progressView.showSpinner(R.string.progress_interaction_loading);
			}

			@Override
			public void onResult(final Object result)
			{
				handleResult((Interaction) result);
			}

			public void handleResult(final Interaction interaction)
			{
				progressView.dismiss();
				if (interaction.isClosed())
				{
					openInteractionList(person);
				}
				else
				{
					openInteractionDetails(person, interaction, nfcTag);
				}
			}
		};
	}

	/**
	 * The tag supplies the client id, the provided-service id and the tag id. A missing client or
	 * service gives a toast, and no access to the service's id gives the not-assigned snackbar.
	 */
	private void handleServiceTag(final NfcTag tag)
	{
		final int personId = tag.getClientId();
		final int providedServiceId = tag.getProvidedServiceId();
		final String nfcTag = tag.createNfcTagId();
		ProvidedService providedService;
		try
		{
			Person person = (Person) personCollection.whereId(personId).first();
			providedService = (ProvidedService) providedServiceCollection.whereId(providedServiceId).first();
			if ((person == null) || (providedService == null))
			{
				activity.showToastFromResource(R.string.toast_client_or_service_not_found);
			}
			else if (!serviceAccessValidator.hasServiceAccess(providedService.getService().getId()))
			{
				showNfcError();
			}
			else
			{
				fetchRemoteInteractions(providedService, person, nfcTag);
			}
		}
		catch (final SQLException e)
		{
			// SQL failures are rethrown unchecked, so they escape the posted Scheduler task.
			throw new RuntimeException(e);
		}
	}

	/**
	 * A true result means findPlannedInteraction has already queued the job, so this method
	 * returns at once to avoid starting a second one.
	 */
	private void startOrCreateInteraction(final ProvidedService providedService,
		final Person person, final String nfcTag)
	{
		try
		{
			final boolean interactionExists = findPlannedInteraction(providedService, person, nfcTag);
			if (interactionExists)
			{
				return;
			}
			createInteraction(providedService, person, nfcTag);
		}
		catch (final SQLException e)
		{
			throw new RuntimeException(e);
		}
	}

	private void createInteraction(final ProvidedService providedService, final Person person, final String nfcTag) {
		startInteractionJob(null, providedService, person, nfcTag);
	}

	/**
	 * startOrCreateInteraction runs only from this job's callback, after the fetch, and not
	 * straight after the job is queued.
	 */
	private void fetchRemoteInteractions(final ProvidedService providedService,
		final Person person, final String nfcTag) {
		final GetRemoteClientProvidedServiceInteractionsJob job =
			new GetRemoteClientProvidedServiceInteractionsJob(
				providedService.getId(),
				person.getId(),
				interactions -> NfcTagHandler.this.onRemoteInteractionsFetched(providedService, person, nfcTag, interactions)
			);
		jobManager.addJobInBackground(job);
	}

	/**
	 * Looks for this client's interactions on the service that are active within five hours either
	 * side of now, in state "planned" and not deleted, and takes the first by proximity. For
	 * example, at 14:00 the window runs from 09:00 to 19:00.
	 */
	private boolean findPlannedInteraction(final ProvidedService providedService, final Person person, final String nfcTag) throws SQLException {
		final Date beginning = TimeAdapter.minus(TimeAdapter.now(), 5, TimeAdapter.chronounit.HOURS);
		final Date ending = TimeAdapter.plus(TimeAdapter.now(), 5, TimeAdapter.chronounit.HOURS);
		Interaction plannedInteraction = (Interaction) interactionCollection.forService(providedService.getService().getId())
			.forClient(person.getId())
			.filterActiveBetween(beginning, ending)
			.filterByState("planned")
			.notDeleted()
			.orderByProximity(true)
			.first();
		if (plannedInteraction != null)
		{
			// Side effect: a true return means the opening job is already queued.
			startInteractionJob(plannedInteraction, providedService, person, nfcTag);
			return true;
		}
		return false;
	}

	public static boolean isNfcEnabled(final Context context)
	{
		// getDefaultAdapter gives null on devices without NFC hardware, so enabled needs both an
		// adapter and its enabled flag.
		final NfcAdapter adapter =
			((NfcManager) context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
		return (adapter != null) && (adapter.isEnabled());
	}

	public static boolean hasNfcAdapter(final Context context)
	{
		// Tells whether the hardware is present, apart from the enabled state that isNfcEnabled
		// checks.
		final NfcAdapter adapter =
			((NfcManager) context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
		return adapter != null;
	}

	public void hideProgress()
	{
		progressView.dismiss();
	}

	private void onRemoteInteractionsFetched(final ProvidedService providedService, final Person person,
			final String nfcTag, final List interactions) {
		startOrCreateInteraction(providedService, person, nfcTag);
	}

	private void runRecordTag(final NfcTag tag)
	{
		handleRecordTag(tag);
	}

	private void runServiceTag(final NfcTag tag)
	{
		handleServiceTag(tag);
	}

	private void showUnrecognisedTag()
	{
		activity.showError(activity.getResources().getString(R.string.unrecognised_tag_message), null);
	}

	/**
	 * Example with millis 2000: last accepted at 10,000 and now 11,500 gives a gap of 1,500, which
	 * is below 2000, so the scan is throttled. At 12,100 the gap is 2,100, so the scan passes and
	 * 12,100 is stored.
	 */
	private boolean isThrottled(final int millis)
	{
		final long lastRunTime = throttleStore.get();
		if (System.currentTimeMillis() - lastRunTime < millis)
		{
			return true;
		}
		// The time moves only on accepted scans, so blocking lasts until 2000 ms after the last
		// accepted scan, not the last attempt.
		throttleStore.set(System.currentTimeMillis());
		return false;
	}

	/**
	 * Builds a three-level back stack of client list, that client's interaction list and
	 * interaction details, so Back from the details screen returns through the list.
	 */
	private void openInteractionDetails(final Person person, final Interaction interaction, final String nfcTag)
	{
		final ClientListFragment clientListFragment = new ClientListFragment(activity, true);
		final InteractionListIntent interactionListIntent = new InteractionListIntent(activity, person.getId());
		final InteractionDetailsIntent interactionDetails = new InteractionDetailsIntent(activity, interaction, nfcTag);
		TaskStackBuilder.create(activity).addNextIntent(clientListFragment).addNextIntent(interactionListIntent).addNextIntent(interactionDetails).startActivities();
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.back_exit);
	}

	/**
	 * Two-level stack, used for closed interactions and for record tags when no nfc_record service
	 * exists.
	 */
	private void openInteractionList(final Person person)
	{
		final ClientListFragment clientListFragment = new ClientListFragment(activity, true);
		final InteractionListIntent interactionListIntent = new InteractionListIntent(activity, person.getId());
		TaskStackBuilder.create(activity).addNextIntent(clientListFragment).addNextIntent(interactionListIntent).startActivities();
		activity.overridePendingTransition(R.anim.back_enter, R.anim.slide_out_left);
	}

	/**
	 * Record tags need only a client id. The service is the one with codename "nfc_record" in the
	 * session's organisation unit. When it is found, a new interaction starts directly, skipping
	 * the planned-interaction search and the remote fetch.
	 */
	private void handleRecordTag(final NfcTag tag)
	{
		final int personId = tag.getClientId();
		try
		{
			final Person person = (Person) personCollection.whereId(personId).first();
			if (person == null)
			{
				activity.showError(activity.getResources().getString(R.string.toast_client_or_service_not_found), null);
			}
			else
			{
				final ProvidedService recordProvision =
						(ProvidedService) providedServiceCollection
								.whereOrganisationUnitId(session.getOrganisationUnit().getId())
								.whereCodename("nfc_record")
								.first();
				if (recordProvision != null) {
					createInteraction(recordProvision, person, tag.createNfcTagId());
				}
				else
				{
					openInteractionList(person);
				}
			}
		}
		catch (final SQLException e)
		{
			throw new RuntimeException(e);
		}
	}

	private boolean isSessionMissing()
	{
		// A null session and a session with no user both count as signed out.
		return (session == null) || (session.getUser() == null);
	}
}
