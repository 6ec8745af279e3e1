/*
 * Adapts the searchable list base class for the selector screen. Each row is a
 * ParameterPersonPickerSelectorListViewHolder built from the list item layout, given the selection
 * listener and the formatter, and bound to the Person at its position. The search text for each
 * item is the formatter's person label, so searching matches what the rows display.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;

/**
 * Searchable list of people. Labels come from PersonLabelFormatter, and search matches against them.
 */
public class ParameterPersonPickerSelectorAdapter extends SearchableListAdapter {
    /**
     * Handed to each row holder and also used to produce the search labels.
     */
    private final PersonLabelFormatter relationHelper;

    private ParameterPersonPickerSelectionListener selectionListener;
    public ParameterPersonPickerSelectorAdapter(
            final Context context,
            final ParameterPersonPickerSelectionListener selectionListener,
            final PersonLabelFormatter relationHelper
    ) {
        super(context);

        this.selectionListener = selectionListener;
        this.relationHelper = relationHelper;
    }

    public void bindPerson(final ParameterPersonPickerSelectorListViewHolder holder, final int position) {
        // getItem's result is cast to Person, so the items must be persons.
        final Person person = (Person) getItem(position);

        holder.bindPerson(person);
    }

    @Override
    protected String getItemText(Object item) {
        return getPersonLabel((Person) item);
    }

    @Override
    public ParameterPersonPickerSelectorListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParameterPersonPickerSelectorListViewHolder(
                inflater.inflate(R.layout.parameter_person_picker_selector_list_item, parent, false),
                selectionListener,
                relationHelper
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPerson((ParameterPersonPickerSelectorListViewHolder) holder, position);
    }

    protected String getPersonLabel(final Person person) {
        return relationHelper.formatPerson(person);
    }

    public void removePerson(final Person person) {
        // The position is taken from the filtered list before removal, because that list drives
        // the rows. A person hidden by the filter is removed without a row notification.
        int position = filteredItems.indexOf(person);

        items.remove(person);
        filteredItems.remove(person);

        if (position >= 0) {
            notifyItemRemoved(position);
        }
    }

    @Override
    public void setItems(final Collection items) {
        super.setItems(items);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are positions, so an item's id changes when earlier rows are removed.
        return position;
    }
}
