/*
 * Streams a stored generic file by id; the caller must consume and close the unbuffered body.
 */
package app.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface GenericFilesApi {

    @Streaming
    @GET("generic_files/{generic_file_id}/download")
    Call<ResponseBody> downloadGenericFile(@Path("generic_file_id") int genericFileId);

}
