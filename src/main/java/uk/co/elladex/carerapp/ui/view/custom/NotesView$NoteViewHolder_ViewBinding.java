/*
 * ButterKnife binder for NotesView's inner NoteViewHolder: it finds the note and handover
 * TextViews and the card divider under source and assigns them to the holder, failing when any is
 * missing or of the wrong type. unbind nulls all three and throws on a second call.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class NotesView$NoteViewHolder_ViewBinding implements Unbinder {
  private NotesView.NoteViewHolder target;

  public NotesView$NoteViewHolder_ViewBinding(NotesView.NoteViewHolder target, View source) {
    this.target = target;

    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.handover = Utils.findRequiredViewAsType(source, R.id.handover, "field 'handover'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_card_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    NotesView.NoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.note = null;
    target.handover = null;
    target.divider = null;
  }
}
