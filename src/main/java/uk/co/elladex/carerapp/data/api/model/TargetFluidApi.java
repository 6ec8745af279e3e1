/*
 * Gson-bound model of one day's fluid figures. It holds the date, the amounts drunk and offered,
 * the target and a subscribed service id. It also holds the interaction ids read from
 * days_interaction and a list of timed percentage warnings.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TargetFluidApi {

  @SerializedName("date")
  private Date date;

  @SerializedName("drank")
  private Integer drank;

  @SerializedName("days_interaction")
  private ArrayList<Integer> interactions;

  @SerializedName("offered")
  private Integer offered;

  @SerializedName("subscribed_service_id")
  private Integer subscribedServiceId;

  @SerializedName("target")
  private Integer target;

  @SerializedName("warnings")
  private ArrayList<TargetWarningsApi> warnings;

  public Date getDate() {
    return date;
  }

  public Integer getDrank() {
    return drank;
  }

  /**
   * Raw ArrayList return type, so callers get the Integer ids without element typing and must cast
   * them.
   */
  public ArrayList getInteractions() {
    return interactions;
  }

  public Integer getOffered() {
    return offered;
  }

  public Integer getTarget() {
    return target;
  }

  /**
   * Raw return type; the elements are TargetWarningsApi objects.
   */
  public ArrayList getWarnings() {
    return warnings;
  }
}
