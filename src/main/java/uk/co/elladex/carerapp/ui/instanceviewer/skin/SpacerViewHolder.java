/*
 * Blank row used as the adapter's footer: a plain view at full width and a fixed height of 150
 * pixels.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerViewHolder extends RecyclerView.ViewHolder {
    public SpacerViewHolder(View view) {
        super(view);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
    }
}
