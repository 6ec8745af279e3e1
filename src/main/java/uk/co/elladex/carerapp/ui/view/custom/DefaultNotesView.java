/*
 * Shows a list of predefined notes under a card divider, where tapping a row acts on a separate
 * text field. The constructor inflates the layout into this view, binds the list and divider, and
 * attaches a NoteAdapter with the list's own choice mode off, so marking rows is left to the
 * adapter. showNotes stores the field, loads the notes, marks those matching the field's current
 * text, and shows or hides the list and divider together. After lockClicks, taps do nothing.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import app.ui.NoteAdapter;
import uk.co.elladex.carerapp.R;

public class DefaultNotesView extends LinearLayout {
    private View inflatedView;
    private NoteAdapter adapter;
    @BindView(R.id.default_notes)
    ListView defaultNotesList;
    @BindView(R.id.card_divider_top)
    View topDivider;
    private EditText notesField;
    /**
     * Set only by lockClicks; nothing in this class clears it again.
     */
    private boolean clickLocked;

    public DefaultNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflatedView = inflate(context, R.layout.view_default_notes, this);
        adapter = new NoteAdapter(context);
        ButterKnife.bind(this, inflatedView);
        defaultNotesList.setAdapter(adapter);
        defaultNotesList.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
    }

    /**
     * Passes the tapped position and the field from the last showNotes call to the adapter, which
     * acts on that field.
     */
    private void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        if (!clickLocked) {
            adapter.toggleNote(notesField, position);
        }
    }

    public void lockClicks() {
        clickLocked = true;
    }

    public void showNotes(Collection notes, EditText notesField) {
        this.notesField = notesField;
        removeView(inflatedView);
        if (CollectionUtils.isNotEmpty(notes)) {
            adapter.setNotes(notes);
            // Reads the field's text, so notesField must be non-null whenever notes is non-empty;
            // null or empty notes skip this and only hide the views.
            adapter.selectMatchingNotes(notes, notesField.getText().toString());
            defaultNotesList.setOnItemClickListener((parent, v, position, id) -> {
                this.onItemClick(parent, v, position, id);
            });
            topDivider.setVisibility(VISIBLE);
            defaultNotesList.setVisibility(VISIBLE);
        } else {
            topDivider.setVisibility(GONE);
            defaultNotesList.setVisibility(GONE);
        }
    }

    /**
     * Empties the list and hides it with its divider, as showNotes does for no notes.
     */
    public void clear() {
        adapter.setNotes(null);
        topDivider.setVisibility(GONE);
        defaultNotesList.setVisibility(GONE);
    }
}
