package app.session.di;

import android.content.Context;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.InteractionListener;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.api.AuthenticationException;
import uk.co.elladex.carerapp.business.job.api.ForbiddenException;
import uk.co.elladex.carerapp.business.job.api.NourishLoginException;
import uk.co.elladex.carerapp.business.job.api.NourishRequestException;
import uk.co.elladex.carerapp.business.job.api.ServerMaintenance;

/**
 * Maps various exception types to user-friendly error messages.
 * Handles network errors, authentication errors, and server errors.
 * Also handles logging of errors to the error reporter.
 */
public class ErrorMessageMapper {
    
    private final Context context;
    private final InteractionListener errorReporter;
    
    public ErrorMessageMapper(Context context, InteractionListener errorReporter) {
        this.context = context;
        this.errorReporter = errorReporter;
    }
    
    /**
     * Converts a Throwable exception to a user-friendly error message
     * based on the specific exception type.
     *
     * @param throwable error to map
     * @return User-friendly error message to show to user
     */
    public String getErrorMessage(Throwable throwable) {
        String message;

        if (throwable instanceof SocketTimeoutException) {
            message = context.getString(R.string.connection_timed_out);
        } else if (throwable instanceof ConnectException) {
            message = context.getString(R.string.connection_problem);
        } else if (throwable instanceof SocketException) {
            message = context.getString(R.string.network_problem);
        } else if (throwable instanceof UnknownHostException) {
            message = context.getString(R.string.unknown_host);
        } else if (throwable instanceof AuthenticationException) {
            message = context.getString(R.string.error_authentication);
        } else if (throwable instanceof ForbiddenException) {
            message = context.getString(R.string.error_forbidden);
        } else if (throwable instanceof ServerMaintenance) {
            message = context.getString(R.string.server_maintenance);
        } else if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
            message = context.getString(R.string.backend_error);
        } else if (throwable instanceof NourishRequestException) {
            // The exception's own message is shown as is and may be null. Only this branch and
            // those below are reported.
            message = throwable.getMessage();
            errorReporter.recordException(throwable);
        } else if (throwable instanceof NourishLoginException) {
            NourishLoginException nle = (NourishLoginException) throwable;
            message = nle.getForUI(this.context);
            errorReporter.recordException(throwable);
        } else {
            message = context.getString(R.string.unknown_error);
            errorReporter.recordException(throwable);
        }

        return message;
    }
    
    /**
     * Parses an error response body to extract a meaningful error message.
     * 
     * @param responseBody Error response from API
     * @return Error message from the response, or a generic error message
     */
    public String parseErrorBody(ResponseBody responseBody) {
        try {
            return new JSONObject(responseBody.string()).getString("message");
        } catch (IOException | JSONException error) {
            errorReporter.recordException(error);
            return context.getString(R.string.unknown_error);
        }
    }
    
    /**
     * Logs the given throwable to the error reporter.
     * Returns true if the exception should be retried.
     * @param throwable error to log
     * @return true if the error is considered as retryable
     */
    public Boolean logAndCheckRetryable(Throwable throwable) {
        errorReporter.recordException(throwable);
        return throwable instanceof SocketTimeoutException
                || throwable instanceof SocketException
                || throwable instanceof UnknownHostException
                || throwable instanceof ServerMaintenance
                || throwable instanceof NourishRequestException;
    }

    /**
     * Uses the same test as the backend-error branch: the throwable itself or its direct cause is
     * an IOException.
     */
    public boolean isNetworkError(Throwable throwable) {
        return throwable instanceof IOException || throwable.getCause() instanceof IOException;
    }
}
