/*
 * RecyclerView adapter of persons, where each row shows a name, a photo and a switch that reflects
 * selection. Selection lives in the public selectedPersons map, keyed by person id. Tapping a row
 * adds or removes that person and refreshes the whole list, and the next bind sets each switch
 * from the map.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class PersonSelectionAdapter extends SearchableListAdapter{

    /**
     * Public, so outside code reads the chosen persons from it; values are the Person objects and
     * keys come from getId.
     */
    public Map selectedPersons;

    public PersonSelectionAdapter(Context context) {
        super(context);
        this.selectedPersons = new HashMap();
    }

    @Override
    protected String getItemText(Object item) {
        return getPersonName((Person)item);
    }

    protected String getPersonName(Person person){
        return person.getName();
    }

    public void bindPersonViewHolder(PersonViewHolder viewHolder, int position){
        viewHolder.bind((Person)getItem(position));
    }

    @NonNull
    @Override
    public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindPersonViewHolder((PersonViewHolder)holder, position);
    }

    class PersonViewHolder extends RecyclerView.ViewHolder{
        private Switch checkBox;
        private RoundedImageWithBorder photo;
        private TextView nameText;
        private Person person;

        public PersonViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.switchButton);
            photo = (RoundedImageWithBorder) itemView.findViewById(R.id.personImage);
            nameText = itemView.findViewById(R.id.textView);
        }

        private void toggleSelection(View view){
            // The toggle uses the holder's current person, which bind sets, so a recycled holder
            // acts on the person it shows now.
            if(selectedPersons.containsKey(person.getId())){
                selectedPersons.remove(person.getId());

            }else {
                selectedPersons.put(person.getId(),person);
            }
            // Rebinds every row, so each switch is set again from the map.
            notifyDataSetChanged();
        }

        private void setClickListener(){
            // Set again on each bind, replacing the old listener.
            itemView.setOnClickListener(v -> {
                toggleSelection(v);
            });
        }

        public void bind(Person person){
            this.person = person;

            if(selectedPersons.containsKey(person.getId())){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }
            nameText.setText(person.getName());
            // The photo map must have a "default" entry, or photo is null and getUrl throws.
            Photo photo = (Photo) person.getPhoto().get("default");
            this.photo.setImageUrl(photo.getUrl());
            setClickListener();
        }


    }
}
