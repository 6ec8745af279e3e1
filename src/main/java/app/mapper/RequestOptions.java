/*
 * Converts a list of API target warnings into Warning objects, copying each time and percentage
 * and keeping the input order.
 */
package app.mapper;

import java.util.ArrayList;

import uk.co.elladex.carerapp.data.api.model.TargetWarningsApi;
import uk.co.elladex.carerapp.data.model.targets.Warning;

public class RequestOptions {

    public ArrayList<Warning> toWarnings(ArrayList<TargetWarningsApi> entities) {
        ArrayList<Warning> warnings = new ArrayList<>();
        // A null list throws NullPointerException here; an empty list yields an empty result.
        for (TargetWarningsApi entity : entities) {
            Warning warning = new Warning();
            warning.setTime(entity.getTime());
            warning.setPercentage(entity.getPercentage());
            warnings.add(warning);
        }
        return warnings;
    }
}
