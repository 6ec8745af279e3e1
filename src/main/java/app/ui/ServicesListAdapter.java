/*
 * Shows a searchable RecyclerView list of ProvidedService names and supports fast-scroll section
 * indexing by each service's section. Every setItems call rebuilds the section table from the
 * current rows, recording where each run of equal section names begins. Tapping a row passes its
 * service to the ServicesPresenter given through setListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.services2.ServicesPresenter;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ProvidedService;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;

public class ServicesListAdapter
        extends SearchableListAdapter
        implements SectionIndexer {

    private ServicesPresenter listener;
    /**
     * Pairs of section name and first position of that run; null until setItems is first called.
     */
    private List sections;

    public ServicesListAdapter(Context context) {
        super(context);
    }

    private void buildSections() {
        sections = new ArrayList();

        // A new entry starts whenever the section differs from the previous entry, so rows in
        // sections A, A, B, A give three entries: A at 0, B at 2 and A at 3.
        for (int i = 0; i < getItemCount(); i++) {
            String section = ((ProvidedService) getItem(i)).getSection();

            if (sections.size() == 0 || !((Map.Entry) sections
                    .get(sections.size() - 1)).getKey().equals(section)) {
                sections.add(new AbstractMap.SimpleEntry(
                        section, i));
            }
        }
    }

    @Override
    protected String getItemText(Object item) {
        // Search text for a row is the service name.
        return getServiceName((ProvidedService) item);
    }

    @Override
    public void setItems(Collection items) {
        super.setItems(items);
        buildSections();
    }

    protected String getServiceName(ProvidedService service) {
        return service.getName();
    }

    public void bindViewHolder(ServiceViewHolder holder,
            int position) {
        holder.bind((ProvidedService) getItem(position));
    }

    @Override
    public ServiceViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(inflater
                .inflate(R.layout.item_service, parent, false));
    }

    public void setListener(ServicesPresenter listener) {
        this.listener = listener;
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns the start position stored for that section index; an index outside the table
        // makes List.get throw.
        return (Integer) ((Map.Entry) sections.get(section)).getValue();
    }

    @Override
    public int getSectionForPosition(int position) {
        String section = ((ProvidedService) getItem(position)).getSection();

        // Returns the first entry with a matching name, so in the A, A, B, A example position 3
        // maps to index 0; an unmatched name also gives 0.
        for (int i = 0; i < sections.size(); i++) {
            if (((Map.Entry) sections.get(i)).getKey().equals(section)) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public Object[] getSections() {
        List sectionList = new ArrayList();

        // Before setItems has run, sections is null and an empty array is returned.
        if (sections != null) {
            for (Map.Entry section : (List<Map.Entry>) sections) {
                sectionList.add(section.getKey());
            }
        }

        return sectionList.toArray();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        bindViewHolder((ServiceViewHolder) holder, position);
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        private ProvidedService service;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.service_name_text_view);
        }

        private void onItemClicked(View view) {
            // The listener field is read at click time, so setListener may be called after rows
            // are bound.
            listener.addService(service);
        }

        private void bindClick() {
            itemView.setOnClickListener(this::onItemClicked);
        }

        public void bind(ProvidedService service) {

            // Stored so the click handler reports whichever service this recycled holder currently
            // shows.
            this.service = service;
            nameView.setText(service.getName());
            bindClick();
        }
    }
}
