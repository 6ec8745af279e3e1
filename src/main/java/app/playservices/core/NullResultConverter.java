package app.playservices.core;

import com.google.android.gms.common.api.Result;

/**
 * On success, the task completes with null whatever the result holds.
 */
final class NullResultConverter implements PendingResults.ResultConverter {
    @Override
    public final Object convertResult(Result result) {
        return null;
    }
}
