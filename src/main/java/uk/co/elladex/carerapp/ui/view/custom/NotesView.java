/*
 * Rebuilds a column of note rows for one Interaction, with one inflated NoteViewHolder per note.
 * Each showNotesWithLimit call removes the old rows and adds the public note when it has non-blank
 * text. It adds the private note only when that note is non-blank and the interaction is
 * cancelled. A line limit of zero leaves notes unclamped; any other value truncates each row with
 * an end ellipsis.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;

import app.forms.StringUtils;

import widget.HangingIndentHelper;

public class NotesView extends LinearLayout {

    public NotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void addNoteView(String note, int lines, boolean showDivider, boolean showHandover) {
        NoteViewHolder holder = new NoteViewHolder(getContext());
        holder.bind(note, lines, showDivider, showHandover);
        addView(holder);
    }

    public void showNotes(Interaction in, boolean showDividerAfterLastElement) {
        // Zero reaches setNoteText as the no-limit case.
        showNotesWithLimit(in, 0, showDividerAfterLastElement);
    }

    public void showNotesWithLimit(Interaction in, int lines, boolean showDividerAfterLastElement) {
        removeAllViews();
        boolean anyNotesAdded = false;

        if (StringUtils.isNotBlankText(in.getNotePublic())) {
            // Every added row gets the same divider flag, not only the last one.
            addNoteView(in.getNotePublic(), lines, showDividerAfterLastElement, in.isHandover());
            anyNotesAdded = true;
        }

        // Example: a cancelled handover visit with public "Fed well" and private "Refused" gives
        // two rows, and only the first shows the handover label, because anyNotesAdded is already
        // true here.
        if (StringUtils.isNotBlankText(in.getNotePrivate()) && in.isCancelled()) {
            addNoteView(in.getNotePrivate(),
                    lines,
                    showDividerAfterLastElement, !anyNotesAdded && in.isHandover());
        }
    }

    /**
     * Non-static inner class tied to its NotesView; the constructor inflates
     * view_note_with_handover into itself and binds the three children before bind can use them.
     */
    class NoteViewHolder extends RelativeLayout {
        @BindView(R.id.note)
        TextView note;
        @BindView(R.id.handover)
        TextView handover;
        @BindView(R.id.view_card_divider)
        View divider;

        public NoteViewHolder(Context context) {
            super(context);
            inflate(getContext(), R.layout.view_note_with_handover, this);
            ButterKnife.bind(this);
        }

        private void bind(String note, int lines, boolean showDivider, boolean showHandover) {
            setNoteText(note, lines);
            setDividerVisible(showDivider);
            setHandoverVisible(showHandover);
        }

        private void setDividerVisible(boolean showDivider) {
            divider.setVisibility(showDivider ? LinearLayout.VISIBLE : GONE);
        }

        private void setHandoverVisible(boolean showHandover) {
            if (showHandover) {
                handover.setVisibility(LinearLayout.VISIBLE);
                HangingIndentHelper.applyHangingIndent(handover, note, 1);
            } else {
                handover.setVisibility(GONE);
            }
        }

        private void setNoteText(String text, int lines) {
            // The regex matches newline characters only, so "Fed\nwell " becomes "Fed well " and
            // the trim below gives "Fed well".
            text = text.replaceAll("\\n", " ");
            // Each holder is built fresh, so skipping this for zero leaves the TextView's default
            // line settings.
            if (lines != 0) {
                note.setMaxLines(lines);
                note.setEllipsize(TextUtils.TruncateAt.END);
            }
            note.setText(text.trim());
        }
    }
}
