/*
 * Request body that stores the caller's filter map as its query field, keeping the same map
 * reference.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import java.util.Map;

public class QueryRequest {

  private final Map<String, Object> query;

  public QueryRequest(Map<String, Object> filterMap) {

    this.query = filterMap;
  }
}
