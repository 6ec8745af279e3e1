/*
 * Returns a new HttpRequestBuilder on each call, passing method, url and query map through
 * unchanged.
 */
package app.http;

import com.google.firebase.crashlytics.internal.network.HttpMethod;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequestBuilder createRequest(HttpMethod method, String url, Map queryParams) {
        return new HttpRequestBuilder(method, url, queryParams);
    }
}
