package app.playservices.core;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import app.playservices.tasks.TaskResultSource;

/**
 * Connects a PendingResult to a task. Success sets the converted result; failure sets an exception
 * built from the status.
 */
final class StatusResultCallback implements PendingResult.StatusListener {
    final PendingResult client;
    final TaskResultSource taskSource;
    final PendingResults.ResultConverter resultConverter;
    final ResultCallback callback;

    StatusResultCallback(PendingResult client, TaskResultSource taskSource, PendingResults.ResultConverter resultConverter, ResultCallback callback) {
        this.client = client;
        this.taskSource = taskSource;
        this.resultConverter = resultConverter;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // Completion has already been signalled, so a zero-wait await returns the result that
            // is ready.
            Result result = client.await(0, TimeUnit.MILLISECONDS);
            taskSource.setResult(resultConverter.convertResult(result));
            return;
        }
        taskSource.setException(StatusExceptions.toException(status));
    }
}
