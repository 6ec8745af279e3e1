/*
 * Sync request body holding a counter id, an API client id, a state and a map of resource entries
 * keyed by name. The constructor seeds the map with four keys: interactions, alarms, messages and
 * generic_files. Each key gets its own fresh ResourceApi. Each remove method deletes one key, so
 * that entry is absent from the map that is sent, and its matching getter returns null from then
 * on.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class SyncRequestApi extends ApiBaseModelWithId {

  @SerializedName("counter_id")
  private int counterId;

  @SerializedName("api_client_id")
  private String apiClientId;

  private String state;
  /**
   * Initialised at the field, so the map exists before the constructor body adds its four entries.
   */
  private HashMap<String, ResourceApi> resources = new HashMap<>();

  public SyncRequestApi() {
    resources.put("interactions", new ResourceApi());
    resources.put("alarms", new ResourceApi());
    resources.put("messages", new ResourceApi());
    resources.put("generic_files", new ResourceApi());
  }

  /**
   * Nothing adds a key back after removal, so a later getAlarms on this instance returns null.
   */
  public void removeAlarms() {
    getResources().remove("alarms");
  }

  public void removeGenericFiles() {
    getResources().remove("generic_files");
  }

  public void removeInteractions() {
    getResources().remove("interactions");
  }

  public void removeMessages() {
    getResources().remove("messages");
  }

  /**
   * Casts because getResources returns a raw HashMap; each value put by the constructor is a
   * ResourceApi.
   */
  public ResourceApi getAlarms() {
    return (ResourceApi) getResources().get("alarms");
  }

  public String getApiClientId() {
    return apiClientId;
  }

  public ResourceApi getGenericFiles() {
    return (ResourceApi) getResources().get("generic_files");
  }

  public String getState() {
    return state;
  }

  public ResourceApi getInteractions() {
    return (ResourceApi) getResources().get("interactions");
  }

  public ResourceApi getMessages() {
    return (ResourceApi) getResources().get("messages");
  }

  /**
   * Returns the live map itself, so changes a caller makes to it change what this request carries.
   */
  public HashMap getResources() {
    return resources;
  }

  public void setApiClientId(String apiClientId) {
    this.apiClientId = apiClientId;
  }

  public void setCounterId(int counterId) {
    this.counterId = counterId;
  }

  public void setState(String state) {
    this.state = state;
  }
}
