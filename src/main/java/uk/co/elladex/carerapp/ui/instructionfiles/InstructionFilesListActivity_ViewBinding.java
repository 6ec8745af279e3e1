/*
 * Binds six views from the activity layout into the activity's fields when it is constructed,
 * after the parent binding has run: two labels, two lists and two section containers.
 * Butterknife's required lookup fails if a view is missing or has another type. unbind clears the
 * fields and then the parent's bindings. A second unbind throws, because the target reference is
 * already null.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class InstructionFilesListActivity_ViewBinding extends ParentActivity_ViewBinding {
    private InstructionFilesListActivity target;

    public InstructionFilesListActivity_ViewBinding(InstructionFilesListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.headerLabelView = Utils.findRequiredViewAsType(source, R.id.header_label, "field 'headerLabelView'", TextView.class);
        target.needHeaderLabelView = Utils.findRequiredViewAsType(source, R.id.need_documents_label, "field 'needHeaderLabelView'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        target.needsList = Utils.findRequiredViewAsType(source, R.id.list_needs, "field 'needsList'", ListView.class);
        target.supportingDocuments = Utils.findRequiredViewAsType(source, R.id.supporting_documents, "field 'supportingDocuments'", LinearLayout.class);
        target.needDocuments = Utils.findRequiredViewAsType(source, R.id.need_documents, "field 'needDocuments'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InstructionFilesListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind throw, instead of nulling
        // fields twice.
        this.target = null;
        target.headerLabelView = null;
        target.needHeaderLabelView = null;
        target.listView = null;
        target.needsList = null;
        target.supportingDocuments = null;
        target.needDocuments = null;
        super.unbind();
    }
}
