/*
 * Builds and runs one blocking OkHttp request. Query parameters and string pairs are collected
 * first, and optional multipart form parts are added as needed. execute2 then turns that state
 * into a Request through buildRequest and wraps the reply in an HttpResponse. Every builder shares
 * one static client with a 10-second whole-call timeout. Despite its name, formFields is sent as
 * request headers, while only addFormPart and addFilePart write to the body.
 */
package app.http;

import com.google.firebase.crashlytics.internal.network.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder {
    /**
     * The timeout covers the whole call, from connect through reading the body, and this one
     * client serves every instance.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient().newBuilder().callTimeout(10000L, TimeUnit.MILLISECONDS).build();
    private final Map queryParams;
    /**
     * Filled by addFormField and addFormEntry, but buildRequest sends these pairs as HTTP headers,
     * not as body fields.
     */
    private final Map formFields;
    /**
     * Stays null until the first addFormPart or addFilePart, so a builder with no parts sends no
     * body.
     */
    private MultipartBody.Builder bodyBuilder = null;
    private final HttpMethod method;
    private final String url;

    public HttpRequestBuilder(HttpMethod method, String url, Map queryParams) {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        formFields = new HashMap();
    }

    private Request buildRequest() {
        Request.Builder requestBuilder = new Request.Builder()
                .cacheControl(new CacheControl.Builder().noCache().build());

        // The url must be a valid http or https URL, or HttpUrl.parse returns null and newBuilder
        // throws.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(this.url).newBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) queryParams.entrySet()) {
            // Keys and values are taken as already percent-encoded, so callers must encode them
            // first.
            urlBuilder = urlBuilder.addEncodedQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        requestBuilder = requestBuilder.url(urlBuilder.build());

        for (Map.Entry entry : (Set<Map.Entry>) this.formFields.entrySet()) {
            // header replaces any earlier value with the same name, so at most one value is kept
            // per key.
            requestBuilder = requestBuilder.header((String) entry.getKey(), (String) entry.getValue());
        }

        // With no parts added the body is null, which OkHttp accepts only for methods that allow
        // no body, such as GET.
        return requestBuilder.method(this.method.name(), this.bodyBuilder == null ? null : this.bodyBuilder.build()).build();
    }

    /**
     * Creates the multipart builder on first use with the multipart/form-data type, so later parts
     * go into the same body.
     */
    private MultipartBody.Builder ensureBodyBuilder() {
        if (this.bodyBuilder == null) {
            this.bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        return this.bodyBuilder;
    }

    /**
     * Blocks the calling thread until the response arrives or the 10-second timeout ends; network
     * failures surface as IOException.
     */
    public HttpResponse execute2() throws IOException {
        Request request = buildRequest();

        return HttpResponse.fromResponse(
                CLIENT.newCall(request).execute());
    }

    public HttpRequestBuilder addFormField(String param, String value) {
        this.formFields.put(param, value);
        return this;
    }

    public HttpRequestBuilder addFormEntry(Map.Entry param) {
        return addFormField((String) param.getKey(), (String) param.getValue());
    }

    public String getMethodName() {
        return method.name();
    }

    public HttpRequestBuilder addFormPart(String name, String content) {
        this.bodyBuilder = ensureBodyBuilder().addFormDataPart(name, content);
        return this;
    }

    public HttpRequestBuilder addFilePart(String name, String filename, String mediaType, File file) {
        // mediaType is parsed by MediaType.parse, and the file's contents are read when the
        // request is sent, not here.
        this.bodyBuilder = ensureBodyBuilder().addFormDataPart(name, filename, RequestBody.create(MediaType.parse(mediaType), file));
        return this;
    }
}
