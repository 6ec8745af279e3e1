/*
 * Wraps the Firebase tracker so each call reaches it only when CarerApplication.isReleaseBuild()
 * is true, and turns interaction saves and closes into named events plus a state event. The
 * constructor publishes the new object as the static instance behind getInstance. After each save
 * or close it also subscribes to NetworkUtils network state, logging
 * interaction_network_state_true or interaction_network_state_false for each reported value.
 */
package app.analytics;

import android.app.Activity;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Map;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.data.model.Interaction;

import app.forms.NetworkUtils;

public class InteractionTracker implements InteractionListener {
    /**
     * Set by the constructor, so getInstance returns null until one tracker is built and the most
     * recently built one afterwards.
     */
    private static InteractionTracker instance;

    private final FirebaseAnalyticsTracker delegate;
    private final NetworkUtils settingsStore;

    public InteractionTracker(FirebaseAnalyticsTracker delegate,
                              NetworkUtils settingsStore) {
        instance = this;
        this.delegate = delegate;
        this.settingsStore = settingsStore;
    }

    /**
     * Adds nothing when the intent lacks the key; String.valueOf turns a null extra value into
     * "null".
     */
    private void addIntentExtra(ArrayList list, Activity activity, String key) {
        if (activity.getIntent().hasExtra(key)) {
            list.add(new Pair(key, String.valueOf(activity.getIntent().getExtras().get(key))));
        }
    }

    public static InteractionListener getInstance() {
        return instance;
    }

    private boolean isTrackingEnabled () {
        // Checked on every call rather than stored, so each method decides on its own.
        return CarerApplication.isReleaseBuild();
    }

    private void trackNetworkState(boolean networkEnabled) {
        // Goes through trackEvent, so it is gated like every other event; a false state logs
        // interaction_network_state_false.
        trackEvent("interaction_network_state_" + networkEnabled);
    }

    private void listenNetworkState() {
        settingsStore.observeNetworkState(this::trackNetworkState);
    }

    @Override
    public void trackInteractionSaved(Interaction interaction) {
        // New records log only Interaction_Create_Planned; existing ones first log the event for
        // their current state, then Interaction_Update.
        if (interaction.isNewInDb()) {
            trackEvent("Interaction_Create_Planned");
        } else {
            trackInteractionState(interaction.getState());

            trackEvent("Interaction_Update");
        }

        listenNetworkState();
    }
    @Override
    public void trackInteractionClosed(Interaction interaction, String assessValue) {
        ArrayList list = new ArrayList();
        list.add(new Pair("client_id", String.valueOf(interaction.getClient().getId())));
        // An id of 0 or less falls back to the UUID, so an interaction with id 0 is reported by
        // getUUID().
        String interactionId = interaction.getId() > 0 ? String.valueOf(interaction.getId()) : interaction.getUUID();
        list.add(new Pair("interaction_id", interactionId));

        if (interaction.isNewInDb()) {
            // The raw list needs the cast back to Pair[] for the varargs call.
            trackEventWithExtras("Interaction_Create_Closed", (Pair[]) list.toArray(new Pair[list.size()]));
        } else {
            trackEventWithExtras("Interaction_Close", (Pair[]) list.toArray(new Pair[list.size()]));
        }

        // The state event follows the close event, so both appear for one close.
        trackInteractionState(assessValue);

        listenNetworkState();
    }

    public void trackInteractionState(String assessValue) {
        // Matching is exact and case-sensitive: "ok" logs State_Ok_Green, "OK" or any other value
        // logs nothing, and a null value throws NullPointerException from the string switch.
        switch (assessValue) {
            case "ok":
                trackEvent("State_Ok_Green");
                break;
            case "alarm":
                trackEvent("State_Alarm_Red");
                break;
            case "warning":
                trackEvent("State_Warning_Orange");
                break;
        }
    }

    @Override
    public void initialize() {
        // In non-release builds the delegate is never initialized, and every other forwarding
        // method is gated the same way.
        if (isTrackingEnabled()) {
            delegate.initialize();
        }
    }

    @Override
    public void setUserProperties() {
        if (isTrackingEnabled()) {
            delegate.setUserProperties();
        }
    }

    @Override
    public void trackEventWithExtras(String event, Pair... extras) {
        if (isTrackingEnabled()) {
            delegate.trackEventWithExtras(event, extras);
        }
    }

    @Override
    public void trackEventWithAttributes(String eventName, Map<String, Object> attributes) {
        if (isTrackingEnabled()) {
            delegate.trackEventWithAttributes(eventName, attributes);
        }
    }

    @Override
    public void trackEvent(String event) {
        if (isTrackingEnabled()) {
            delegate.trackEvent(event);
        }
    }

    @Override
    public void trackScreenView(Activity activity, String screenDisplayName) {
        if (isTrackingEnabled()) {
            // An intent with client_id 7 gives the pairs client_id "7", screen_name and
            // screen_class with the activity's full class name; trackEventWithExtras then checks
            // the release gate a second time.
            ArrayList list = new ArrayList();
            addIntentExtra(list, activity, "client_id");
            addIntentExtra(list, activity, "interaction_id");
            list.add(new Pair("screen_name", screenDisplayName));
            list.add(new Pair("screen_class", activity.getClass().getName()));
            trackEventWithExtras("screen_view", (Pair[]) list.toArray(new Pair[list.size()]));
        }
    }

    @Override
    public void recordException(Throwable throwable) {
        // Only this forwarding method also tolerates a null delegate.
        if (isTrackingEnabled() && delegate != null) {
            delegate.recordException(throwable);
        }
    }
}
