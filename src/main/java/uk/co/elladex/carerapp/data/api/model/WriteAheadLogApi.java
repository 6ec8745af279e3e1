/*
 * Wraps one sync request so that it serialises under the sync_request key; it is set once in the
 * constructor and has no getter.
 */
package uk.co.elladex.carerapp.data.api.model;

import com.google.gson.annotations.SerializedName;

public class WriteAheadLogApi {

  @SerializedName("sync_request")
  private SyncRequestApi syncRequestApi;

  public WriteAheadLogApi(SyncRequestApi syncRequestApi) {
    this.syncRequestApi = syncRequestApi;
  }
}
