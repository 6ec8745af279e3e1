/*
 * Declares what the context-history presenter needs from its screen: a grid of rows and cells,
 * visibility control and the last update time.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

import android.content.Context;
import android.view.ViewGroup;

public interface ContextHistoryDisplay {
  void clearRows();

  ViewGroup createSummaryRow(ContextHistoryRow contextHistoryRow);

  void show();

  void hide();

  Context getContext();

  String getString(int stringRes);

  void addCell(final ViewGroup record, final ViewGroup cell);

  ViewGroup addRow();

  void setLastTimeUpdated(String s);
}
