/*
 * ArrayAdapter of Note rows, where selection is stored as list positions, not as notes. toggleNote
 * adds a note's text to an EditText or removes it and flips that position's selection. getView
 * then draws a tick on the primary color for selected rows and a plus on grey for the rest.
 * selectMatchingNotes preselects the positions whose text already appears in existing text.
 * setNotes replaces the rows but keeps the selected positions.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Note;

import app.forms.StringUtils;

public class NoteAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * May hold the same position twice if addSelection is called twice; removeSelection drops only
     * the first copy.
     */
    private ArrayList<Integer> selectedPositions;

    public NoteAdapter(Context context) {
        super(context, R.layout.adapter_item_note);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        this.selectedPositions = new ArrayList<>();
    }

    private String separatorFor(String note) {
        // Adds a space before the next note unless the text already ends with one, so "Ate well"
        // plus "Slept" becomes "Ate well Slept".
        return note != null && note.endsWith(" ") ? "" : " ";
    }

    public void toggleNote(EditText editText, int position) {
        String noteText = editText.getText().toString();
        if (isSelected(position)) {
            // String.replace removes every copy of the note text, and the result is trimmed; "A B
            // C" without "B" becomes "A  C", keeping the inner double space.
            if (noteText.contains(((Note)getItem(position)).getNote())) {
                editText.setText(noteText.replace(((Note)getItem(position)).getNote(), "").trim());
            }

            // Selection is cleared even when the note text was no longer in the field.
            removeSelection(position);
        } else {
            editText.setText((noteText + separatorFor(noteText) + ((Note)getItem(position)).getNote()).trim());
            addSelection(position);
        }

        // Moves the cursor to the end after setText, which would otherwise reset it.
        editText.setSelection(editText.getText().length());
        notifyDataSetChanged();
    }

    public void addSelection(int position) {
        selectedPositions.add(position);
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    public void removeSelection(int position) {
        // Matches by value and then removes by index, because calling remove(int) with the
        // position would treat it as an index.
        for(int i = 0; i < selectedPositions.size(); i++) {
            if(selectedPositions.get(i) == position) {
                selectedPositions.remove(i);
                return;
            }
        }
    }

    /**
     * A null collection just empties the list; selected positions are kept and now apply to the
     * new rows.
     */
    public synchronized void setNotes(Collection<Note> notes) {
        clear();
        if (notes != null) {
            addAll(notes);
        }
        notifyDataSetChanged();
    }

    public void selectMatchingNotes(Collection<Note> notes, String existingNotes) {
        // Blank existing text returns early and does not notify.
        if (StringUtils.isBlankText(existingNotes)) return;

        int index = 0;
        // Positions follow the order of the given collection, which must match the order of the
        // adapter's rows.
        for (Note note : notes) {
            // This is a plain substring test, so a short note such as "tea" also matches inside
            // "steak".
            if (existingNotes.contains(note.getNote())) {
                addSelection(index);
            }
            index ++;
        }

        notifyDataSetChanged();
    }

    @Override
    public synchronized View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder noteViewHolder;
        Note note = (Note) getItem(position);

        // Builds a holder only for a newly inflated view and reuses the tagged holder on recycled
        // ones.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_item_note, parent, false);

            noteViewHolder = new NoteViewHolder();
            noteViewHolder.container = convertView.findViewById(R.id.note_container);
            noteViewHolder.labelText = convertView.findViewById(R.id.label);
            noteViewHolder.iconView = convertView.findViewById(R.id.add_icon);

            convertView.setTag(noteViewHolder);
        } else {
            noteViewHolder = (NoteViewHolder) convertView.getTag();
        }

        // Shows the label unless it is null or blank, and the note text otherwise.
        noteViewHolder.labelText.setText(note.getLabel() != null && !note.getLabel().trim().equals("") ? note.getLabel() : note.getNote());

        // mutate gives this view its own copy, so recoloring does not change other views that
        // share the drawable; the background must be a GradientDrawable or the cast fails.
        GradientDrawable background = (GradientDrawable) noteViewHolder.iconView.getBackground().mutate();

        if (isSelected(position)) {
            background.setColor(context.getResources().getColor(R.color.colorPrimary));
            CarerApplication.applyBackground(noteViewHolder.iconView, background);
            noteViewHolder.iconView.setImageResource(R.drawable.ic_tick);
            noteViewHolder.labelText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            background.setColor(context.getResources().getColor(R.color.grey_light_20));
            CarerApplication.applyBackground(noteViewHolder.iconView, background);
            noteViewHolder.iconView.setImageResource(R.drawable.ic_add);
            noteViewHolder.labelText.setTextColor(context.getResources().getColor(R.color.grey_light_20));
        }

        return convertView;
    }

    private static class NoteViewHolder {
        public RelativeLayout container;
        public TextView labelText;
        public ImageView iconView;
    }
}
