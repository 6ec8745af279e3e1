/*
 * Callback that receives a work identifier together with its WorkManager result Data.
 */
package app.work;

import androidx.work.Data;

public interface WorkResultCallback {
    void onResult(String workId, Data workResults);
}
