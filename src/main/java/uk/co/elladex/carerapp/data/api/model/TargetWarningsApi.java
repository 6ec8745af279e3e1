package uk.co.elladex.carerapp.data.api.model;

import java.util.Date;

import json.JsonFieldName;

/**
 * One warning point: a percentage at a given time.
 */
public class TargetWarningsApi {

  @JsonFieldName("percentage")
  private Float percentage;

  @JsonFieldName("time")
  private Date time;

  public Float getPercentage() {
    return percentage;
  }

  public Date getTime() {
    return time;
  }
}
