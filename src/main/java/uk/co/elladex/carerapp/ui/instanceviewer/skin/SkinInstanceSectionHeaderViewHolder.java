package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceSectionHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.skin_instance_section_header_title)
    MyTextView title;

    /**
     * Section types 3, 4 and 5 select the open, active and healed titles; any other value leaves
     * the title as the layout set it.
     */
    public SkinInstanceSectionHeaderViewHolder(View itemView, int sectionType) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        switch (sectionType) {
        case 3:
            title.setText(R.string.skin_instance_section_open);
            break;

        case 4:
            title.setText(R.string.skin_instance_header_active);
            break;

        case 5:
            title.setText(R.string.skin_instance_section_healed);
            break;
        }
    }
}
