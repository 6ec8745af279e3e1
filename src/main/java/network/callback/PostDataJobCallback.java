package network.callback;

import retrofit2.Response;

public interface PostDataJobCallback extends ErrorCallback {
    /**
     * Gets the retrofit Response itself, not a message and throwable.
     */
    void onResponseError(Response response);
}
