/*
 * Shows one choice in a RecyclerView row, using the formatter's lookup for the label. It reports
 * the bound value to the SelectionListener when the row is tapped.
 */
package ui.multiselect;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elladex.carerapp.R;

import app.forms.ParameterValueFormatter;

public class ChoiceViewHolder extends RecyclerView.ViewHolder {
    private final SelectionListener listener;
    private final ParameterValueFormatter formatter;
    private TextView label;
    /**
     * Set by bind and read when a click happens, so a recycled holder reports the value it
     * currently shows.
     */
    private String selectedValue;

    public ChoiceViewHolder(View view, SelectionListener selectionListener, ParameterValueFormatter parameterValueFormatter) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.item_label);
        this.listener = selectionListener;
        this.formatter = parameterValueFormatter;
    }

    private void notifySelected(View view) {
        this.listener.onSelect(this.selectedValue);
    }

    private void setItemClickListener() {
        this.itemView.setOnClickListener(view -> {
            notifySelected(view);
        });
    }

    public void bind(String str) {
        this.selectedValue = str;
        this.label.setText(this.formatter.lookup(str));
        // A listener is set again on each bind. The lambda reads selectedValue at click time
        // rather than capturing it.
        setItemClickListener();
    }
}
