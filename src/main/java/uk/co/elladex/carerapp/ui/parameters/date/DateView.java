/*
 * View side of the date presenter: it receives formatted date text and supplies the Context used
 * to build the dialog.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import android.content.Context;

public interface DateView {
    void setDate(String date);

    Context getContext();
}
