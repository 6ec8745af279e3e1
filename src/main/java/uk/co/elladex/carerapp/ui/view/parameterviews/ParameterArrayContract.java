/*
 * View side of the multiple-choice presenter: it exposes the parameter, its read-only flag and the
 * list widget, and accepts the adapter to show.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.widget.ListAdapter;
import android.widget.ListView;

import uk.co.elladex.carerapp.data.model.Parameter;

public interface ParameterArrayContract {
    Parameter getParameter();

    boolean getReadOnly();

    ListView getMultipleChoicesArrayView();

    void setMultipleChoicesArrayViewAdapter(ListAdapter adapter);
}
