/*
 * Response model holding a list of relations, returned through a getter with a raw List type.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.RelationApi;

public class RelationsResponse {

  private List<RelationApi> relations;

  public List getRelations() {
    return relations;
  }
}
