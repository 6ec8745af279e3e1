/*
 * An exception whose cause message combines api, id and body, while getForUI formats only api and
 * id into the invalidApiDataEntryMessage string resource.
 */
package uk.co.elladex.carerapp.business.job.api;

import android.content.Context;

import uk.co.elladex.carerapp.R;

public class NourishLoginException extends Exception {

  private final int id;
  private final String api;

  public NourishLoginException(String api, int id, String body) {
    super(new Throwable(api + " - id: " + id + " message: " + body));
    this.api = api;
    this.id = id;
  }

  public String getForUI(Context context) {
    return context.getString(R.string.invalidApiDataEntryMessage, api, id);
  }
}
