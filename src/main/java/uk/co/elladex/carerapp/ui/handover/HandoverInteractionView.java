/*
 * Shows one handover interaction as a row: category image, service title, bespoke marker, note,
 * time, date and an optional divider. The constructor inflates the row into itself, lets
 * ComponentBuilder fill its dependencies and then binds the views; bind copies one Interaction
 * into the views and can be called again to show another. Tapping the title opens that
 * interaction's details and logs an analytics event.
 */
package uk.co.elladex.carerapp.ui.handover;

import app.util.DateFormats;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.InteractionListener;
import app.datasource.ComponentBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class HandoverInteractionView extends RelativeLayout {
    @BindView(R.id.fragmentHandover_bespokeView) ImageView bespokeView;
    @BindView(R.id.fragmentHandover_handoverBottomLine) View bottomLine;
    @BindView(R.id.fragmentHandover_categoryView) RoundedImageWithBorder categoryView;
    @BindView(R.id.fragmentHandover_noteView) MyTextView note;
    @BindView(R.id.fragmentHandover_dateView) TextView dateView;
    @BindView(R.id.fragmentHandover_timeView) TextView timeView;
    @BindView(R.id.fragmentHandover_titleView) TextView titleView;

    ServiceCategoryResolver categoryMapper;
    InteractionListener analytics;
    private Interaction interaction;

    public HandoverInteractionView(Context context) {
        super(context);
        inflate(context, 2131558545, this);
        // Must precede any bind, since categoryMapper and analytics are assigned nowhere in this
        // class.
        new ComponentBuilder().fetchData(context).handleHandoverInteractionView(this);
        // Comes after inflate, so the bound ids already exist in this view.
        ButterKnife.bind(this);
    }

    private void onTitleClicked(View p0) {
        // Reads interaction at tap time, so the title always opens the one most recently bound.
        getContext().startActivity(new InteractionDetailsIntent(getContext(), interaction));
        analytics.trackInteractionViewed("Handover_Interaction_viewed");
    }

    private void bindTitle() {
        titleView.setText(interaction.getServiceName());
        titleView.setOnClickListener(this::onTitleClicked);
    }

    private void bindNote() {
        // A cancelled interaction shows its private note; any other shows the public one.
        if (interaction.isCancelled()) {
            note.setText(interaction.getNotePrivate());
        } else {
            note.setText(interaction.getNotePublic());
        }
    }

    private void bindTime() {
        timeView.setText(TimeAdapter.formatDateWithPattern(interaction.time(), DateFormats.FORMAT_TIME));
        dateView.setText(TimeAdapter.formatDateWithPattern(interaction.time(), DateFormats.FORMAT_LONG_DATE));
    }

    private void bindCategory() {
        // A new CategoryView is built on every bind, filled from the category the mapper picks for
        // this interaction.
        CategoryView categoryImage = new CategoryView(getContext());
        categoryImage.setImageUrl(categoryMapper.getCategoryForInteraction(interaction));
        categoryView.withMargin().setImageView(categoryImage);
    }

    public void bind(Interaction interaction, boolean isLast) {
        // Stored first, since every bind helper reads this field.
        this.interaction = interaction;
        bindCategory();
        bindTitle();
        bespokeView.setVisibility(interaction.isBespoke() ? VISIBLE : GONE);
        bindNote();
        bindTime();
        setBottomLine(isLast);
    }

    public void setBottomLine(boolean isLast) {
        // The last row hides its divider; all others show it.
        bottomLine.setVisibility(isLast ? GONE : VISIBLE);
    }
}
