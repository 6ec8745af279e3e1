/*
 * Lists ResponsiblePerson records as rows showing the photo and name of the carer each one refers
 * to, using the item_person layout. setCarers clears the adapter, adds every element of the given
 * collection or nothing for null, then refreshes. getView reuses recycled rows through a holder
 * stored in the row's tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Collection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.ResponsiblePerson;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ResponsiblePersonAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    public ResponsiblePersonAdapter(Context context) {
        super(context, R.layout.item_person);
        inflater = LayoutInflater.from(context);
    }

    public synchronized void setCarers(Collection carers) {
        // Clearing first makes setCarers a full replacement rather than an append.
        clear();
        if (carers != null) {
            addAll(carers);
        }
        notifyDataSetChanged();
    }

    @Override
    public synchronized View getView(int position, View convertView, ViewGroup
            parent) {
        ResponsiblePerson responsiblePerson = (ResponsiblePerson) getItem(position);
        // The row displays the carer Person taken from the record, not the record's own fields.
        Person person = responsiblePerson.getCarer();
        CarerViewHolder holder;

        // View lookups run once per inflated row and are kept in its tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_person, parent, false);

            holder = new CarerViewHolder();

            holder.photoView = convertView
                    .findViewById(R.id.item_photo_image_view);
            holder.nameView = convertView
                    .findViewById(R.id.item_name_text_view);

            convertView.setTag(holder);
        } else {
            holder = (CarerViewHolder) convertView.getTag();
        }

        // Uses the URL of the Photo stored under the "default" key of the carer's photo map.
        holder.photoView.setImageUrl(((Photo) person.getPhoto().get("default")).getUrl());
        holder.nameView.setText(person.getName());

        return convertView;
    }

    private static class CarerViewHolder {
        public RoundedImageWithBorder photoView;
        public TextView nameView;
    }
}
