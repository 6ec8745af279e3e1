/*
 * Request body that sends a set of codenames under the codenames key; because it is a Set, each
 * codename appears only once.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class DataSetsRequest {

  @SerializedName("codenames")
  private Set<String> codeNames;

  public DataSetsRequest(Set<String> codeNames) {
    this.codeNames = codeNames;
  }
}
