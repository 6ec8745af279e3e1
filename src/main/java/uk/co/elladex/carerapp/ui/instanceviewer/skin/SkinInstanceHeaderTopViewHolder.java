/*
 * Header row that toggles skin display. The constructor binds the views, has ComponentBuilder
 * inject the presenter, binds it with the toggle listener, draws the off icon and sends taps
 * anywhere on the row to the presenter. The presenter switches the row between showActive and
 * showInactive, and each of these changes the icon, tint, outline background, label and text color
 * together.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.datasource.ComponentBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class SkinInstanceHeaderTopViewHolder extends RecyclerView.ViewHolder implements SkinInstanceHeaderTopView {

    /**
     * Assigned by ComponentBuilder's handler in the constructor and null before that.
     */
    SkinInstanceHeaderTopPresenter presenter;

    @BindView(R.id.skin_instance_header_background)
    View background;

    @BindView(R.id.skin_instances_header_text)
    MyTextView text;

    @BindView(R.id.skin_instance_visibility)
    ImageView visibility;

    private Context context;

    public SkinInstanceHeaderTopViewHolder(View itemView, SkinInstanceHeaderTopListener toggleShowBehaviour) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        new ComponentBuilder().fetchData(itemView.getContext()).handleSkinInstanceHeaderTopViewHolder(this);
        this.context = itemView.getContext();
        presenter.bind(this, toggleShowBehaviour);
        // Starts with the off icon before the presenter picks a state.
        updateVisibilityIcon(false);
        itemView.setOnClickListener(this::onHeaderClickedView);
    }

    private void onHeaderClickedView(View view) {
        presenter.onHeaderClicked();
    }

    private void updateVisibilityIcon(boolean isVisible) {
        // Chooses the on or off drawable and tints it lotus or pale sky, the same colors the label
        // takes in showActive and showInactive.
        Drawable editIconBackground = ContextCompat.getDrawable(context,
            isVisible ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off);
        int colorResId = isVisible ? R.color.lotus : R.color.pale_sky;
        DrawableCompat.setTint(editIconBackground, ContextCompat.getColor(context, colorResId));
        visibility.setImageDrawable(editIconBackground);
    }

    @Override
    public void showInactive() {
        updateVisibilityIcon(false);
        background.setBackgroundResource(R.drawable.background_button_outline_inactive);
        text.setText(R.string.show_skin);
        text.setTextColor(ContextCompat.getColor(context, R.color.pale_sky));
    }

    @Override
    public void showActive() {
        updateVisibilityIcon(true);
        background.setBackgroundResource(R.drawable.background_button_outline);
        text.setText(R.string.hide_skin);
        text.setTextColor(ContextCompat.getColor(context, R.color.lotus));
    }
}
