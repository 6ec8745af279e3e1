package app.analytics;

import uk.co.elladex.carerapp.data.model.Interaction;

/**
 * Adds interaction events on top of the general tracker calls.
 */
public interface InteractionListener extends AnalyticsTracker {
    void trackInteractionSaved(Interaction interaction);
    void trackInteractionClosed(Interaction interaction, String assessValue);
}
