/*
 * Fails an OkHttp call before it is sent when NetworkUtils reports no connection; otherwise passes
 * the original request on unchanged.
 */
package app.session.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.forms.NetworkUtils;

/**
 * Checks network connectivity before making API calls.
 */
public class NetworkConnectivityInterceptor implements Interceptor {

    private final NetworkUtils networkStatus;

    public NetworkConnectivityInterceptor(NetworkUtils networkStatus) {
        this.networkStatus = networkStatus;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if(!networkStatus.isConnected()) {
            // Because this failure is an IOException, ErrorMessageMapper.isNetworkError counts it
            // as a network error.
            throw new IOException("no internet available");
        }
        return chain.proceed(chain.request());
    }
}
