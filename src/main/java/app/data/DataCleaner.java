package app.data;

import android.content.Context;

import uk.co.elladex.carerapp.CarerApplication;

/**
 * Wipes the offline data for the migrations that change what the app stores and then download it
 * all again with a LoginJob. The saved credentials stay, so the user can still sign in offline.
 */
public abstract class DataCleaner {

    /**
     * The context must be the CarerApplication, whose component holds the database helper.
     */
    public static void clearAll(Context context) {
        ((CarerApplication) context).getAppComponent().modelContext().deleteOfflineData();
    }
}
