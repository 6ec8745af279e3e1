/*
 * Response model holding the list of clients as PersonApi records; its explicit constructor does
 * nothing.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.PersonApi;

public class ClientsResponse {

  private List<PersonApi> clients;

  public ClientsResponse() {
  }

  public List getClients() {
    return clients;
  }
}
