package network.callback;

import retrofit2.Response;

public interface PostDataJobCallback extends ErrorCallback {
    /**
     * Gets the retrofit Response of a successful call itself, not a message and throwable.
     */
    void onSuccess(Response response);
}
