/*
 * Gson model of one message: subject, body, sender, two id lists for receivers and recipients, and
 * read and archived flags. The sender id is held as a nullable Integer and converted to and from
 * int through inherited helpers. Both flags are primitive and read as false when absent.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MessageApi  extends ApiBaseModelWithId implements Serializable {

  private boolean archived;

  private String body;

  /**
   * Gson reads this from is_read, while the accessors are named isRead and setRead.
   */
  @SerializedName("is_read")
  private boolean isRead;

  @SerializedName("receiver_ids")
  private List<Integer> receiverIds;

  @SerializedName("recipient_ids")
  private List<Integer> recipientIds;

  @SerializedName("sender_id")
  private Integer senderId;

  private String subject;

  public String getBody() {
    return body;
  }

  public List<Integer> getReceiverIds() {
    return receiverIds;
  }

  public List<Integer> getRecipientIds() {
    return recipientIds;
  }

  /**
   * Converts the nullable senderId through the inherited getIntFromInteger.
   */
  public int getSenderId() {
    return getIntFromInteger(senderId);
  }

  public String getSubject() {
    return subject;
  }

  public boolean isArchived() {
    return archived;
  }

  public boolean isRead() {
    return isRead;
  }

  public void setArchived(boolean archived) {
    this.archived = archived;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setRead(boolean read) {
    isRead = read;
  }

  public void setReceiverIds(List<Integer> receiverIds) {
    this.receiverIds = receiverIds;
  }

  public void setRecipientIds(List<Integer> recipientIds) {
    this.recipientIds = recipientIds;
  }

  public void setSenderId(int senderId) {
    this.senderId = getIntegerFromInt(senderId);
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }
}
