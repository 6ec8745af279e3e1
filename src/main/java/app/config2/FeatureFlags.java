/*
 * Holds the app's feature switches as a map from string key to boolean and answers whether a
 * feature is on. Construction registers on the event bus, fills hard-coded defaults, then overlays
 * the values stored in the Session, so stored values win over defaults. fetchRemoteFlags only
 * queues a background job. The map changes again only when loadRemoteFlags runs, through apply()
 * or a refresh event with status 2.
 */
package app.config2;

import de.greenrobot.event.EventBus;

import app.events.FeatureFlagsRefreshEvent;

import app.forms.DeviceSettings;

import app.util.Session;

import com.birbit.android.jobqueue.JobManager;

import java.util.HashMap;

import uk.co.elladex.carerapp.business.job.api.GetRemoteFeatureFlagsJob;

public class FeatureFlags {
	/**
	 * The string values are the map keys that defaults and the Session's stored flags are merged
	 * on, so changing a string changes which stored value the flag reads.
	 */
	public static String blockLogoutWithPendingData = "block_logout_with_pending_data";
	public static String bodyMapInstances = "body_map_instances";
	public static String bulkCloseInteractions = "bulk_close_interactions";
	public static String calculateInteractions = "calculate_interactions";
	public static String carePlanOnApp = "care_plan_on_app";
	public static String customCarePlanHeaders = "custom_care_plan_headers";
	public static String emergencyDashboard = "emergency_dashboard";
	public static String eventViewPws = "event_view_pws";
	public static String showBulkCloseFlag = "show_bulk_close_flag";
	public static String handover = "handover";
	public static String handoverOnLogin = "handover_on_login";
	public static String filterInteractionsPerStatus = "filter_interactions_per_status";
	public static String messaging = "messaging";
	public static String rotas = "rotas";
	public static String residentDashboard = "resident_dashboard";
	public static String residentDashboardAppFirstTime = "resident_dashboard_app_first_time";
	public static String showAppBodyMap = "show_app_body_map";
	public static String showAppFeedback = "show_app_feedback";
	public static String showAppFeedback10 = "show_app_feedback_10";
	public static String showAppFeedback50 = "show_app_feedback_50";
	public static String showAppFeedback100 = "show_app_feedback_100";
	/**
	 * Lookups use this string exactly as written, not the field name.
	 */
	public static String showNotification = "shownotificataion";
	public static String singleResident = "singleresident";
	public static String useEuIntercom = "use_eu_intercom";
	public static String uploadFiles = "upload_files";

	public static String quickCloseTags = "quickclose_tags";
	public static String quickerOnboarding = "quicker_onboarding";
	public static String skipPasswordValidation = "skip_password_validation";
	public static String webConsentSignatures = "web_consent_signatures";
	public static String editingResponsibleCarers = "editing_responsible_carers_for_reports_and_interactions";
	public static String newInteractionCards = "new_interaction_cards_and_top_bar";
	public static String carerAppAutoLockout = "carer_app_auto_lockout";

	/**
	 * Other names callers use for the flags above: each holds the same map key.
	 */
	public static String MESSAGES_ENABLED = messaging;
	public static String NOTIFICATIONS = showNotification;
	public static String BULK_CLOSE = showBulkCloseFlag;
	/**
	 * Three aliases share this key, so a stored value for it turns all of them, and
	 * showBulkCloseFlag, on or off together.
	 */
	public static String BULK_CLOSED = showBulkCloseFlag;
	public static String bulkClosable = showBulkCloseFlag;
	public static String CARE_PLAN = carePlanOnApp;
	public static String CARE_PLAN_ENABLED = carePlanOnApp;
	public static String NEW_INTERACTION_LIST = newInteractionCards;
	public static String INTERACTION_STATE_FILTER = filterInteractionsPerStatus;
	public static String REMOTE_CALCULATION = calculateInteractions;
	public static String SKIN_INSTANCE = bodyMapInstances;
	public static String SKIN_INSTANCE_ACCESS_ENABLED = bodyMapInstances;
	public static String ADD_SKIN_INSTANCE = bodyMapInstances;
	public static String SIGNATURE_FLAG = webConsentSignatures;
	public static String SIGNATURE_FEATURE = webConsentSignatures;
	public static String TIMELINE_ENABLED = singleResident;
	public static String SYNC_LOCAL_DATA = handover;
	public static String SYNC_REMOTE_DATA = handoverOnLogin;

	/**
	 * Flags with no default here: they count as enabled until the server sends a value.
	 */
	public static String PIN_ENABLED = "pin_enabled";
	public static String SAVE_CREDENTIALS_TO_DB = "save_credentials_to_db";
	public static String EDIT_SIGNED_INTERACTIONS = "edit_signed_interactions";
	public static String SKIP_SIGNATURE_RESTORE = "skip_signature_restore";
	public static String EXTENDED_BODY_MAP = "extended_body_map";
	public static String SKIN_VIEWER = "skin_viewer";
	public static String ALTERNATIVE_VIEWER = "alternative_viewer";
	public static String READ_ONLY_ACCESS = "read_only_access";
	public static String ABILITY_PROFILE_ACCESS_ENABLED = "ability_profile_access_enabled";
	public static String CARE_PLAN_GENERATION = "care_plan_generation";
	public static String OFFICE_APP = "office_app";
	public static String NEW_DESIGN = "new_design";
	public static String ACCESS_FEATURE = "access_feature";
	public static String PERMISSION_PROMPT = "permission_prompt";
	public static String BANNER_FEATURE = "banner_feature";
	public static String BANNER_DISABLED_FEATURE = "banner_disabled_feature";

	private final JobManager jobManager;
	/**
	 * Source of the stored flag map that loadRemoteFlags copies in.
	 */
	private final Session remoteFlags;
	/**
	 * Raw map from key to value; isEnabled casts each value back to boolean.
	 */
	private final HashMap flags = new HashMap();
	private final DeviceSettings packageChecker;

	/**
	 * Package-private, so instances come from FeatureFlagsFactory or this package. Defaults must
	 * be written before loadRemoteFlags, so that stored values overwrite them rather than the
	 * reverse.
	 */
	FeatureFlags(EventBus bus, JobManager jobManager, DeviceSettings packageChecker, Session remoteFlags) {
		this.packageChecker = packageChecker;
		this.jobManager = jobManager;
		this.remoteFlags = remoteFlags;
		// Registering here lets onEventMainThread receive refresh events from this point on.
		bus.register(this);
		setDefaults();
		loadRemoteFlags();
	}

	private void setDefaults() {
		flags.put(blockLogoutWithPendingData, false);
		// The three account checks below all return false, so this default, like the one for
		// rotas, is true.
		flags.put(bulkCloseInteractions, !isTrialAccount() && !isGuestAccount() && !isLegacyAccount());
		flags.put(calculateInteractions, true);
		flags.put(carePlanOnApp, true);
		flags.put(customCarePlanHeaders, false);
		flags.put(carerAppAutoLockout,true);
		flags.put(showBulkCloseFlag, true);
		flags.put(handover, true);
		flags.put(handoverOnLogin, true);

		flags.put(rotas, !isTrialAccount() && !isGuestAccount() && !isLegacyAccount());
		flags.put(residentDashboard, true);
		flags.put(residentDashboardAppFirstTime, true);
		flags.put(emergencyDashboard, true);
		flags.put(showAppBodyMap, true);
		flags.put(showAppFeedback, true);
		flags.put(showAppFeedback10, true);
		flags.put(showAppFeedback50, true);
		flags.put(showAppFeedback100, true);
		flags.put(bodyMapInstances, true);
		flags.put(filterInteractionsPerStatus, false);
		// Notifications default to on unless one particular package is found on the device.
		flags.put(showNotification,!packageChecker.isPackageInstalled("com.mobileiron.anyware.android"));
		flags.put(singleResident,false);
		flags.put(useEuIntercom,false);
		flags.put(uploadFiles,true);
		flags.put(messaging,true);

		flags.put(quickCloseTags, true);
		flags.put(quickerOnboarding, false);
		flags.put(skipPasswordValidation, false);
		flags.put(webConsentSignatures, false);
		flags.put(editingResponsibleCarers, false);
		flags.put(newInteractionCards, false);

		flags.put(eventViewPws, false);
	}

	private boolean isLegacyAccount() {
		return false;
	}

	private boolean isTrialAccount() {
		return false;
	}

	private boolean isGuestAccount() {
		return false;
	}

	/**
	 * putAll overwrites defaults key by key and adds keys the defaults lack. Keys missing from the
	 * stored map keep their current value, so no flag is ever removed here.
	 */
	public void loadRemoteFlags() {
		flags.putAll(remoteFlags.getFeatureFlags());
	}

	// Flags without a known value count as enabled
	public boolean isEnabled(String param) {
		// A key that is present with the value false is the only way to get false, and the
		// unboxing cast expects each stored value to be a Boolean.
		if (flags.containsKey(param)) {
			return (boolean) flags.get(param);
		}
		return true;
	}

	/**
	 * Takes in the flags just stored in the session.
	 */
	public void apply() {
		loadRemoteFlags();
	}

	/**
	 * Asks the server again, for instance after the organisation units changed.
	 */
	public void refresh() {
		fetchRemoteFlags();
	}

	/**
	 * Gives the same answer as isEnabled; the two names are interchangeable.
	 */
	public boolean isGranted(String param) {
		return isEnabled(param);
	}

	public void fetchRemoteFlags() {
		// Returns at once, because the job runs in the background; this map stays as it is until
		// loadRemoteFlags runs again.
		jobManager.addJobInBackground(new GetRemoteFeatureFlagsJob());
	}

	public void onEventMainThread(FeatureFlagsRefreshEvent event) {
		// Any other status leaves the map as it is.
		if (event.getStatus() == 2) {
			loadRemoteFlags();
		}
	}
}
