/*
 * Completes a TaskCompletionSource when a PendingResult finishes. Success delivers the converted
 * result, and failure delivers an exception built from the status.
 */
package app.playservices.core;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.zas;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

final class StatusResultCallback implements PendingResult.StatusListener {
    final PendingResult client;
    final TaskCompletionSource taskSource;
    final PendingResultUtil.ResultConverter resultConverter;
    final zas callback;

    StatusResultCallback(PendingResult client, TaskCompletionSource taskSource, PendingResultUtil.ResultConverter resultConverter, zas callback) {
        this.client = client;
        this.taskSource = taskSource;
        this.resultConverter = resultConverter;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // The listener runs once the result has completed, so a zero timeout fetches it
            // without waiting. With NullResultConverter, the task completes with null.
            Result result = client.await(0, TimeUnit.MILLISECONDS);
            taskSource.setResult(resultConverter.convert(result));
            return;
        }
        // The failed status becomes the exception carried by the task.
        taskSource.setException(ApiExceptionUtil.fromStatus(status));
    }
}
