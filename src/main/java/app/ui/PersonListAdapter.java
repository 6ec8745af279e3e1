/*
 * Shows at most one Person as a list row with a photo and name, using the item_person layout.
 * setPerson clears the adapter, adds the given person or leaves it empty for null, then refreshes.
 * getView reuses recycled rows through a holder stored in the row's tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class PersonListAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    public PersonListAdapter(Context context) {
        super(context, R.layout.item_person);
        inflater = LayoutInflater.from(context);
    }

    public synchronized void setPerson(Person person) {
        // Clearing first keeps the list to the one person passed in.
        clear();
        if (person != null) {
            addAll(person);
        }
        notifyDataSetChanged();
    }

    @Override
    public synchronized View getView(int position, View convertView,
                                     ViewGroup parent) {
        Person person = (Person) getItem(position);
        PersonViewHolder holder;

        // View lookups run once per inflated row and are kept in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_person,
                    parent, false);

            holder = new PersonViewHolder();

            holder.photoView = convertView
                    .findViewById(R.id.item_photo_image_view);
            holder.nameView = convertView
                    .findViewById(R.id.item_name_text_view);

            convertView.setTag(holder);
        } else {
            holder = (PersonViewHolder) convertView.getTag();
        }

        // Uses the URL of the Photo stored under the "default" key of the person's photo map.
        holder.photoView.setImageUrl(((Photo) person.getPhoto().get("default")).getUrl());
        holder.nameView.setText(person.getName());
        return convertView;
    }

    private static class PersonViewHolder {
        public RoundedImageWithBorder photoView;
        public TextView nameView;
    }
}
