package app.analytics;

import androidx.core.util.Pair;

import uk.co.elladex.carerapp.data.model.Interaction;

/**
 * Adds interaction events on top of the general tracker calls. The default methods are the other
 * names screens and jobs use for the general calls: errors go to recordException, events with or
 * without details to trackEventWithExtras.
 */
public interface InteractionListener extends AnalyticsTracker {
    void trackInteractionSaved(Interaction interaction);
    void trackInteractionClosed(Interaction interaction, String assessValue);

    default void trackInteractionViewed(String event) {
        trackEvent(event);
    }

    /**
     * Sign-in has finished, so the user and organisation properties can be sent.
     */
    default void onLoggedIn() {
        setUserProperties();
    }

    default void trackEvent(String event, Pair... extras) {
        trackEventWithExtras(event, extras);
    }

    default void logEvent(String event, Pair... extras) {
        trackEventWithExtras(event, extras);
    }

    default void trackEventWithDetails(String event, Pair... extras) {
        trackEventWithExtras(event, extras);
    }

    default void trackEventWithProperties(String event, Pair... extras) {
        trackEventWithExtras(event, extras);
    }

    default void logEventWithProperties(String event, Pair... extras) {
        trackEventWithExtras(event, extras);
    }

    default void logException(Throwable throwable) {
        recordException(throwable);
    }

    default void logError(Throwable throwable) {
        recordException(throwable);
    }

    default void reportException(Throwable throwable) {
        recordException(throwable);
    }

    default void reportError(Throwable throwable) {
        recordException(throwable);
    }

    default void report(Throwable throwable) {
        recordException(throwable);
    }

    default void handleError(Throwable throwable) {
        recordException(throwable);
    }

    default void onError(Throwable throwable) {
        recordException(throwable);
    }
}
