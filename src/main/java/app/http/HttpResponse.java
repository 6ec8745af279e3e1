/*
 * Immutable snapshot of an HTTP reply: status code, the full body read as a String, and headers
 * available for lookup.
 */
package app.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpResponse {
    private String body;
    private int statusCode;
    private Headers headers;

    HttpResponse(int statusCode, String body, Headers headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    /**
     * string() reads the whole body into memory and consumes it, so the OkHttp Response body
     * cannot be read again afterwards.
     */
    static HttpResponse fromResponse(Response response) throws IOException {
        return new HttpResponse(response.code(), response.body() == null ? null : response.body().string(), response.headers());
    }

    public String getBody() {
        return this.body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getHeader(String header) {
        // OkHttp matches header names case-insensitively and returns null when the header is
        // absent.
        return this.headers.get(header);
    }
}
