/*
 * Response model holding the single generic file read from generic_file; the getter returns null
 * when that key is missing.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.GenericFileApi;

import com.google.gson.annotations.SerializedName;

public class GenericFileResponse {

  @SerializedName("generic_file")
  GenericFileApi genericFile;

  public GenericFileApi getGenericFile() {
    return genericFile;
  }
}
