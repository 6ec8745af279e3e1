/*
 * Builds and queries the list of server endpoint URLs offered for selection. populateEntries fills
 * the shared entries list from the endpointNames and productionEndpoints string-array resources.
 * It must run before the index methods, because getSelectedIndex compares the Session's server URL
 * against that list and getSelectedName uses the resulting index into endpointNames. getEntryArray
 * and findEntry read the same list.
 */
package app.forms;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import app.util.Session;
import uk.co.elladex.carerapp.R;

public class JobCallback {

    private final Context context;
    private final Vector entries = new Vector();
    private final Session sessionManager;

    public JobCallback(Context context, Session sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
    }

    public String getSelectedName() {
        return context.getResources().getStringArray(R.array.endpointNames)[getSelectedIndex()];
    }

    public int getSelectedIndex() {
        String value = sessionManager.getServerUrl();
        // Any URL containing heroku maps to the last entry, and a URL not in the list maps to
        // entries.size(), one past the last entry. Example: with six endpoint names, entries holds
        // four items, so heroku gives 3 and an unknown URL gives 4, and getSelectedName then uses
        // either value as an endpointNames index.
        if (value.contains("heroku")) {
            return entries.size() - 1;
        }
        if (!entries.contains(value)) {
            return entries.size();
        }
        return entries.indexOf(value);
    }

    public int getIndex() {
        return getSelectedIndex();
    }

    /**
     * The name of the server in use, as push notifications name it in their "slug".
     */
    public String getCurrentSlug() {
        return getSelectedName();
    }

    public String[] getEntryArray() {
        String[] arrayOfStrings = new String[entries.size()];
        entries.toArray(arrayOfStrings);
        return arrayOfStrings;
    }

    public String findEntry(String token) {
        for (String entry : (Vector<String>) entries) {
            if (entry.contains(token)) {
                return entry;
            }
        }

        // An empty string, not null, means no entry contains the token.
        return "";
    }

    public void populateEntries() {
        entries.clear();
        String[] endpointNames = context.getResources().getStringArray(R.array.endpointNames);
        List productionEndpoints = Arrays.asList(context.getResources().getStringArray(R.array.productionEndpoints));
        // The last three endpoint names are left out of templating. Names listed as production use
        // the plain template, and all others use the test template.
        for (int i = 0; i < endpointNames.length - 3; i++) {
            String formatString = productionEndpoints.contains(endpointNames[i]) ?
                    context.getString(R.string.endpointPlainTemplate) :
                    context.getString(R.string.endpointTestTemplate);

            entries.add(i, String.format(
                    formatString, endpointNames[i]));
        }
        // The local address goes in at index length − 3, straight after the templated entries, so
        // it becomes the last entry.
        entries.add(endpointNames.length - 3, "http://10.0.2.2:3000");
    }

}
