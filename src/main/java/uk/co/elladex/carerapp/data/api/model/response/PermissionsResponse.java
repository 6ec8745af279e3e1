package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.PermissionsApi;

import json.JsonFieldName;

/**
 * Permissions object, read from the permissions key.
 */
public class PermissionsResponse {

  @JsonFieldName("permissions")
  private PermissionsApi permissions;

  public PermissionsApi getPermissions() {
    return permissions;
  }
}
