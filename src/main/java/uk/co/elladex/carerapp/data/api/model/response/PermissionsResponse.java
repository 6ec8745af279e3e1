/*
 * Response model holding the permissions record read from permissions; the getter returns null
 * when that key is absent.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.PermissionsApi;

import com.google.gson.annotations.SerializedName;

public class PermissionsResponse {

  @SerializedName("permissions")
  private PermissionsApi permissions;

  public PermissionsApi getPermissions() {
    return permissions;
  }
}
