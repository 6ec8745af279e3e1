/*
 * Builds and reads the Intent that opens InteractionListActivity for one client, with the client
 * id under the client_id extra and an optional Date under the date extra as a Serializable.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import android.content.Context;
import android.content.Intent;

import java.util.Date;

import app.forms.ActivityIntent;

public class InteractionListIntent extends ActivityIntent {

  private int clientId;
  private Date date;

  public InteractionListIntent(Context context, int clientId) {
    super();
    setClass(context, InteractionListActivity.class);
    putExtra("client_id", clientId);
  }

  public int getClientId() {
    return clientId;
  }

  public void setDate(Date date) {
    putExtra("date", date);
  }

  /**
   * Reads back the extras written by the other constructor and setDate. client_id falls back to 0
   * when absent, and date is null when no date extra was put.
   */
  public InteractionListIntent(Intent intent) {
    super(intent);
    clientId = intent.getIntExtra("client_id", 0);
    date = (Date) intent.getSerializableExtra("date");
  }
}
