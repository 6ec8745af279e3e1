/*
 * Callback with one method that takes a raw, untyped List, so implementers must cast the elements
 * themselves.
 */
package uk.co.elladex.carerapp.business.job.api;

import java.util.List;

public interface RemoteDataListCallback {
    void onResult(List list);
}
