/*
 * Produces display labels for six client status codes. loadDefaults fixes the codes and their
 * order, then refreshLabels labels each code. The label is an override from the session settings,
 * parsed from key=value text, or else the string resource named after the code. getLabels loads on
 * first use when no labels exist yet, but getLabel does not, so getLabel returns null until
 * something has loaded them.
 */
package app.forms;

import android.content.Context;

import app.util.Session;
import uk.co.elladex.carerapp.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class StatusLabelSource {

    LinkedHashMap labels = new LinkedHashMap();
    LinkedHashMap defaultLabels = new LinkedHashMap();
    private Context context;
    private Session session;

    public StatusLabelSource(Session session, Context context) {
        this.session = session;
        this.context = context;
    }

    public void loadDefaults() {

        // LinkedHashMap keeps this insertion order, and the labels built from these keys keep it
        // too.
        defaultLabels = new LinkedHashMap();
        defaultLabels.put("admitted", R.string.admitted);
        defaultLabels.put("onboarding", R.string.onboarding);
        defaultLabels.put("emergency_admission", R.string.emergency_admission);
        defaultLabels.put("pre_assessment", R.string.pre_assessment);
        defaultLabels.put("enrolled", R.string.enrolled);
        defaultLabels.put("suspended", R.string.suspended);

        refreshLabels();

    }

    public void refreshLabels() {

        LinkedHashMap labels = new LinkedHashMap();

        // Without settings or an override string, every label comes from its string resource.
        Map overrideLabelsMap = new LinkedHashMap();
        if (session.getSettings() != null && session.getSettings().getClientStatusOverride() != null) {
            // For example, "admitted=In care, suspended=Paused" overrides two labels and leaves
            // the other four from resources.
            overrideLabelsMap = StringUtils.parseKeyValuePairs(session.getSettings().getClientStatusOverride());
        }
        // Use the override label when present, else the string resource named by the key
        for (Object k : defaultLabels.keySet()) {
            Object override = overrideLabelsMap.get(k);
            if (override == null) {
                // The resource is found by name, so each code needs a string resource named
                // exactly like it. When none exists, getIdentifier returns 0 and getString then
                // throws Resources.NotFoundException.
                int id = context.getResources().getIdentifier((String) k, "string",
                        context.getPackageName());
                labels.put(k, context.getString(id));
            } else {
                labels.put(k, (String) override);
            }
        }
        // The new map is filled first and then swapped in whole.
        this.labels = labels;
    }

    public String getLabel(String code) {
        return (String) labels.get(code);
    }

    /**
     * Loads the labels again, for instance once the organisation unit's settings have arrived.
     */
    public void updateLabels() {
        loadDefaults();
    }

    public LinkedHashMap getLabels() {
        if (labels.size() == 0) {
            loadDefaults();
        }
        return labels;
    }

}
