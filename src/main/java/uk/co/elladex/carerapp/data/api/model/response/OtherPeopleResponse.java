/*
 * Response model holding a list of people as PersonApi records, returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.PersonApi;

public class OtherPeopleResponse {

  private List<PersonApi> people;

  public List getPeople() {
    return people;
  }
}
