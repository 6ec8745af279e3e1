/*
 * Response model holding a list of messages, returned as a raw List.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import java.util.List;

import uk.co.elladex.carerapp.data.api.model.MessageApi;

public class MessageResponse {

  private List<MessageApi> messages;

  public List getMessages() {
    return this.messages;
  }
}
