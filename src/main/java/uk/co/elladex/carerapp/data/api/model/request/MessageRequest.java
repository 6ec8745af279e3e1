/*
 * Request wrapper holding one message, fixed at construction and readable back through getMessage.
 */
package uk.co.elladex.carerapp.data.api.model.request;

import uk.co.elladex.carerapp.data.api.model.MessageApi;

public class MessageRequest {

  private final MessageApi message;

  public MessageRequest(MessageApi message) {
    this.message = message;
  }

  public MessageApi getMessage() {
    return this.message;
  }
}
