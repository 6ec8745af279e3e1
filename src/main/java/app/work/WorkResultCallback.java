package app.work;

import androidx.work.g_2;

/**
 * Delivers the results for one work item, keyed by its id string.
 */
public interface WorkResultCallback {
    void onResult(String workId, g_2 workResults);
}
