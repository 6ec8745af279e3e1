/*
 * Holds a section label for a RecyclerView row and sets its text in bindText. The
 * SelectionListener passed to the constructor is not kept.
 */
package ui.multiselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class TextViewHolder extends RecyclerView.ViewHolder {
    private MyTextView textView;

    public TextViewHolder(View view, SelectionListener selectionListener) {
        super(view);
        this.textView = (MyTextView) view.findViewById(R.id.section_label);
    }

    public void bindText(String str) {
        this.textView.setText(str);
    }
}
