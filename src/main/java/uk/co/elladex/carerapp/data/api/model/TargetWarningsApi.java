/*
 * Gson-bound model of one warning: a percentage and the time it applies to, each null when missing
 * from the JSON.
 */
package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class TargetWarningsApi {

  @SerializedName("percentage")
  private Float percentage;

  @SerializedName("time")
  private Date time;

  public Float getPercentage() {
    return percentage;
  }

  public Date getTime() {
    return time;
  }
}
