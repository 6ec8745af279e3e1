/*
 * Response model holding a list of needs, returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.NeedApi;

public class NeedsResponse {

  private List<NeedApi> needs;

  public List getNeeds() {
    return needs;
  }
}
