/*
 * Holds per-user session values that Gson maps to snake_case JSON keys. The event bus is the only
 * field kept out of JSON, so after each deserialisation it is null until it is supplied again.
 */
package uk.co.elladex.carerapp.data.model;

import java.util.ArrayList;

import app.events.SessionUpdatedEvent;

import de.greenrobot.event.EventBus;
import com.google.gson.annotations.SerializedName;

/**
 * Per-user session counters; every setter posts a SessionUpdatedEvent, so the dispatcher must be set
 * first.
 */
public class UserSessionState {
    /**
     * Must be called before recordLogin, and before getHandoverTimeframe reads a zero value,
     * because both of these post an update.
     */
    public void setEventDispatcher(EventBus eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    @SerializedName("updates_read")
    private ArrayList<String> updatesRead;

    @SerializedName("number_of_logins")
    private int numberOfLogins;

    @SerializedName("handover_timeframe")
    private int handoverTimeframe;

    @SerializedName("feedback_last_shown_at")
    private int feedbackLastShownAt;

    @SerializedName("accessibility")
    private boolean accessibility;

    private transient EventBus eventDispatcher;

    private void postUpdate() {
        eventDispatcher.post(new SessionUpdatedEvent());
    }

    /**
     * Treats 0 as unset and replaces it with 8, which posts an update on that first read, so a
     * stored 0 is never returned.
     */
    public int getHandoverTimeframe() {
        if (handoverTimeframe == 0) {
            this.setHandoverTimeframe(8);
        }
        return handoverTimeframe;
    }

    public void setHandoverTimeframe(int handoverTimeframe) {
        this.handoverTimeframe = handoverTimeframe;
        postUpdate();
    }

    public int getFeedbackLastShownAt() {
        return feedbackLastShownAt;
    }

    public void setFeedbackLastShownAt(int feedbackLastShownAt) {
        this.feedbackLastShownAt = feedbackLastShownAt;
        postUpdate();
    }

    public boolean isAccessibilityEnabled() {
        return accessibility;
    }

    public void setAccessibilityEnabled(boolean accessibility) {
        this.accessibility = accessibility;
        postUpdate();
    }

    public int getNumberOfLogins() {
        return numberOfLogins;
    }

    /**
     * Gson uses this no-argument constructor, so updatesRead is an empty list when the JSON omits
     * it.
     */
    public UserSessionState() {
        updatesRead = new ArrayList<>();
    }

    /**
     * Adds one and posts; apart from deserialisation, this is the only way the login count
     * changes.
     */
    public void recordLogin() {
        numberOfLogins++;
        postUpdate();
    }
}
