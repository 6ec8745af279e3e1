/*
 * Downloads from a caller-given URL without buffering the body; the caller must read and close the
 * stream.
 */
package app.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadApi {

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
