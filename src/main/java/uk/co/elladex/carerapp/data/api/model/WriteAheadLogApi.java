package uk.co.elladex.carerapp.data.api.model;

import json.JsonFieldName;

/**
 * Envelope that puts a sync request under the sync_request key.
 */
public class WriteAheadLogApi {

  @JsonFieldName("sync_request")
  private SyncRequestApi syncRequestApi;

  public WriteAheadLogApi(SyncRequestApi syncRequestApi) {
    this.syncRequestApi = syncRequestApi;
  }
}
