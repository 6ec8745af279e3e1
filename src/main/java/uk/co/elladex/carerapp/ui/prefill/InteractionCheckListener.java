/*
 * Receives the prefill switch state together with the interaction chosen as its source.
 */
package uk.co.elladex.carerapp.ui.prefill;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface InteractionCheckListener {
    void onInteractionChanged(boolean prefill, Interaction interaction);
}
