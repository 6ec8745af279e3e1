/*
 * Response model holding one report, with public static strings naming the processing, ready and
 * waiting states.
 */
package uk.co.elladex.carerapp.data.api.model.response;

import uk.co.elladex.carerapp.data.api.model.ReportApi;

public class ReportsResponse {

  public static String STATE_PROCESSING = "processing";
  public static String STATE_READY = "ready";
  public static String STATE_WAITING = "waiting";

  private ReportApi report;

  public ReportApi getReport() {
    return report;
  }
}
