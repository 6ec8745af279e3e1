/*
 * Row holder for the person picker's list that can show either a Person or a Relation. Each bind
 * stores the person and a formatted display name, sets the text, and loads or clears the photo; a
 * click then reports that display name and the person's id to the selection listener. The click
 * listener is wired once in the constructor and reads whatever the latest bind left in the fields.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ParameterPersonPickerSelectorListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.person_photo)
    RoundedImageWithBorder personPhoto;

    private final ParameterPersonPickerSelectionListener listener;
    private final PersonLabelFormatter formatter;
    private Person person;
    private String displayName;

    public ParameterPersonPickerSelectorListViewHolder(View itemView, ParameterPersonPickerSelectionListener listener, PersonLabelFormatter formatter) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.formatter = formatter;
        this.listener = listener;
        bindClickListener();
    }


    //CALLED WHEN IT IS CLICKED
    private void onItemClicked(View v) {
        // Clicks before any bind, or after binding a relation with no person, are ignored.
        if (person == null) {
            return;
        }

        listener.onPersonSelected(displayName, person.getId());
    }

    //PASSES THE CLICK TO THE SELECTION LISTENER
    private void bindClickListener() {
        itemView.setOnClickListener(v -> onItemClicked(v));
    }

    public void bindPerson(Person personModel) {
        // A null model returns early and leaves the previous row's person and label in place, so a
        // click still reports them.
        if (personModel == null) {
            return;
        }

        person = personModel;
        displayName = formatter.formatPerson(person);
        itemName.setText(displayName);

        // THE IMAGE COMES FROM THE "default" ENTRY OF THE PHOTO MAP. WITHOUT A PHOTO, THE IMAGE
        // IS CLEARED.
        if (person != null && person.getPhoto() != null) {
            personPhoto.setImageUrl(person.getPhoto().get("default").getUrl());
        } else {
            personPhoto.removeAllViews();
        }
    }

    public void bindRelation(Relation relationModel) {
        if (relationModel == null) {
            return;
        }

        // The relation's person may be null; then clicks are ignored and the photo is cleared
        // below.
        person = relationModel.getPerson();
        displayName = formatter.formatRelation(relationModel);
        itemName.setText(displayName);

        if (person != null && person.getPhoto() != null) {
            personPhoto.setImageUrl(person.getPhoto().get("default").getUrl());
        } else {
            personPhoto.removeAllViews();
        }
    }
}
