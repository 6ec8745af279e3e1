package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.TargetApi;

/**
 * Wraps the list found under the JSON key "targets".
 */
public class TargetsResponse {

    private List<TargetApi> targets;

    /**
     * The targets; null when the key is absent.
     */
    public List<TargetApi> getTargets() {
        return targets;
    }
}
