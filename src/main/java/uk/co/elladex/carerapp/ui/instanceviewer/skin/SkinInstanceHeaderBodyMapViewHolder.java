/*
 * RecyclerView row that shows the body map image, with ButterKnife binding the image view in the
 * constructor.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uk.co.elladex.carerapp.R;

public class SkinInstanceHeaderBodyMapViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.skinInstanceImageView)
    SkinInstanceImageView skinInstanceImageView;
    private final SkinInstanceHeaderDataSource dataSource;

    public SkinInstanceHeaderBodyMapViewHolder(View itemView, SkinInstanceHeaderDataSource dataSource) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.dataSource = dataSource;
    }

    /**
     * The side is read from the shared data source on each bind, so a new skin name takes effect
     * at the next bind, before the indicator locations are placed.
     */
    protected void bindBodyMap(List locations) {
        skinInstanceImageView.setSide(dataSource.getSkinName());
        skinInstanceImageView.setIndicatorLocations(locations);
    }
}
