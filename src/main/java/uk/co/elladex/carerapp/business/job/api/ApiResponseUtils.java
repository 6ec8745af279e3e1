/*
 * Runs Retrofit calls synchronously and turns failed HTTP responses into exceptions. Status codes
 * 401, 503, 403 and 404 each get their own exception type, and any other failure is thrown with a
 * message read from the JSON error body when one can be parsed. executeRequest and
 * executeRequestWithSignal share this mapping. The second also reports the failed response to
 * AppSignalHelper and declares its checked exceptions rather than rethrowing them unchecked.
 */
package uk.co.elladex.carerapp.business.job.api;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.InteractionTracker;
import retrofit2.Call;
import retrofit2.Response;
import uk.co.elladex.carerapp.appSignal.AppSignalHelper;

public abstract class ApiResponseUtils {
  /**
   * Joins the raw response line and the given body or exception text with a comma and a newline.
   */
  private static String formatErrorDetail(Response response, String errorBody) {
    return String.format("%s,\n%s", response.raw().toString(), errorBody);
  }

  public static <T> Response<T> executeRequest(Call<T> apiCall) {
    try {
      Response<T> response = apiCall.execute();
      if (!response.isSuccessful()) {
        int code = response.code();
        if (code == 401) {
          throw new AuthenticationException();
        } else if (code == 503) {
          throw new ServerMaintenance();
        } else if (code == 403) {
          throw new ForbiddenException();
        } else {
          if (code == 404) {
            throw new NotFoundException();
          }
          // Other failure codes, such as 400 or 500, are thrown with the parsed body text; if
          // parsing yields null, the failed response is returned to the caller as is.
          String errorMessage = parseErrorMessage(response);
          if (errorMessage != null) {
            throw new NourishRequestException(errorMessage);
          }
        }
      }
      return response;
    } catch (Throwable thrown) {
      // The try also wraps the throws above, so those exceptions and any IOException from execute
      // are rethrown unchanged without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  public static <T> Response<T> executeRequestWithSignal(Call<T> apiCall, AppSignalHelper appSignalHelper)
      throws IOException, AuthenticationException, ForbiddenException, NourishRequestException,
      ServerMaintenance {
    Response<T> response = apiCall.execute();
    if (!response.isSuccessful()) {
      // Reporting comes before the status checks, so every failed response is reported whichever
      // branch follows.
      appSignalHelper.reportFailedResponse(response);
      int code = response.code();
      if (code == 401) {
        throw new AuthenticationException();
      } else if (code == 503) {
        throw new ServerMaintenance();
      } else if (code == 403) {
        throw new ForbiddenException();
      } else {
        if (code == 404) {
          throw new NotFoundException();
        }
        String errorMessage = parseErrorMessage(response);
        if (errorMessage != null) {
          throw new NourishRequestException(errorMessage);
        }
      }
    }
    return response;
  }

  public static String parseErrorMessage(Response response) {
    String errorString = "";
    try {
      errorString = response.errorBody().string();
      JSONObject errorBody = new JSONObject(errorString);
      Iterator<String> keys = errorBody.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        // Example: the body {"errors":{"name":["blank"]}} returns {"name":["blank"]}, and
        // {"message":"Bad"} returns Bad; a non-JSON body or a missing message key lands in the
        // JSONException branch and returns null.
        if (key.equals("errors")) {
          return errorBody.getJSONObject("errors").toString();
        }
      }
      return errorBody.getString("message");
    } catch (IOException e) {
      InteractionTracker.getInstance().recordException(new Exception(formatErrorDetail(response, e.toString())));
      return null;
    } catch (JSONException e) {
      InteractionTracker.getInstance().recordException(new Exception(formatErrorDetail(response, errorString)));
      return null;
    }
  }

  // Rethrows any throwable unchanged without declaring checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
