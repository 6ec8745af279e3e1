/*
 * Produces the cell views and the column count for ServiceLogTableData from a set of interactions.
 * The columns come from parameterFilter.getNumbers, called with a predicate that accepts every
 * value and with the given id list. The header and each data row are then appended to one flat
 * list, row after row, in the same column order. That order lets the list be split back into rows
 * by the column count, and every cell is inflated from one layout.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.util.DateFormats;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.ServiceLogTableData;

/**
 * Builds the service-log table: a header row with the time and each parameter's name, then one
 * row per interaction with its time and the value recorded for each parameter (empty when none).
 */
public class InteractionIntentParams {

    private final Context context;
    private final ParameterFilter parameterFilter;

    public InteractionIntentParams(Context context, ParameterFilter parameterFilter) {
        this.context = context;
        this.parameterFilter = parameterFilter;
    }

    /**
     * A null or empty id list keeps every parameter the interactions record.
     */
    public ServiceLogTableData buildTableData(Collection<Interaction> interactions, ArrayList parameterIds) {
        // One parameter list drives both the header and every row, which keeps each row's values
        // under the right header cells.
        List<Parameter> parameters = parameterFilter.getNumbers(interactions, value -> true, parameterIds);
        List<ViewGroup> cells = new ArrayList<>();
        cells.add(createCell(context.getString(R.string.service_logs_time_column)));
        for (Parameter parameter : parameters) {
            // Header names pass through ParameterUtils.replaceTerms before display; the values
            // below do not.
            cells.add(createCell(ParameterUtils.replaceTerms(parameter.getName())));
        }
        // Rows follow the iteration order of the collection passed in; nothing is sorted here.
        for (Interaction interaction : interactions) {
            // The first cell of each row is the interaction time in the shared date-time format.
            cells.add(createCell(TimeAdapter.formatDate(interaction.time(), DateFormats.dateTime)));
            for (Parameter parameter : parameters) {
                // A parameter the interaction did not record gives null here, and a recorded value
                // may also render as null. Both become an empty cell, so each row keeps exactly
                // one cell per column.
                ParameterValue value = interaction.getParameterValues().getParameterValue(parameter.getId());
                String text = value != null ? value.primitiveValueAsString() : null;
                cells.add(createCell(text != null ? text : ""));
            }
        }
        // One column for the time, then one per parameter.
        return new ServiceLogTableData(cells, parameters.size() + 1);
    }

    private ViewGroup createCell(String text) {
        // Inflating with a null parent means the layout parameters of the cell's root are not
        // applied, so sizing is left to the table that receives the cells.
        ViewGroup cell = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.service_log_table_cell, null);
        ((TextView) cell.findViewById(R.id.service_log_cell_text)).setText(text);
        return cell;
    }
}
