/*
 * Binds the icon, name and extra info views of one supporting file row into its ViewHolder,
 * failing if a required view is missing or has the wrong type. unbind nulls those fields. Calling
 * it a second time throws, because the target was already cleared on the first call.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class InstructionFilesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InstructionFilesListAdapter.ViewHolder target;

    public InstructionFilesListAdapter$ViewHolder_ViewBinding(InstructionFilesListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.fileIconView = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconView'", ImageView.class);
        target.fileNameView = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameView'", TextView.class);
        target.extraInfoView = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfoView'", TextView.class);
    }

    @Override
    public void unbind() {
        InstructionFilesListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.fileIconView = null;
        target.fileNameView = null;
        target.extraInfoView = null;
    }
}
