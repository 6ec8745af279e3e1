/*
 * For every OkHttp call, asks RequestHeaders for a fresh header map, adds each entry to a copy of
 * the outgoing request and passes that copy down the chain.
 */
package app.session.di;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Headers added to every web service request at this application level.
 */
public class HeaderInterceptor implements Interceptor {
    
    private final RequestHeaders headerSource;
    
    public HeaderInterceptor(RequestHeaders headerSource) {
        this.headerSource = headerSource;
    }
    
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        Map<String, String> headers = headerSource.call();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // addHeader appends rather than replaces, so a header name already on the request ends
            // up with both values.
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
