/*
 * Holds one interaction row and acts as the passive InteractionListView that
 * InteractionRowPresenter.bind drives. The constructor binds all views with ButterKnife and runs
 * the ComponentBuilder handler before storing host and context. bindInteraction and
 * setNfcVisibility delegate to presenter, which must be assigned before either runs.
 * openInteraction installs the row click listener. That listener routes cancelled interactions to
 * CancelInteractionIntent and the rest to InteractionDetailsIntent with request code 22 through
 * the host. Each callback changes only the views in its own body, so read the body rather than the
 * name to see its effect.
 */
package uk.co.elladex.carerapp.ui.interactionlist;

import formatting.NumberFormats;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import androidx.core.content.ContextCompat;

import app.data.CancelInteractionIntent;
import app.datasource.ComponentBuilder;
import base.ActivityHost;
import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class InteractionViewHolder extends RecyclerView.ViewHolder implements InteractionListView {

    /**
     * Must be filled before showAlarm runs, which calls it to resolve the category image.
     */
    @Inject
    ServiceCategoryResolver categoryHelper;

    @BindView(R.id.categoryImage) protected RoundedImageWithBorder categoryView;
    @BindView(R.id.imageView_alarm_status) ImageView alarmStatusView;
    @BindView(R.id.bespokeView) ImageView bespokeView;
    @BindView(R.id.top_interaction_view) RelativeLayout interactionCardTopView;
    @BindView(R.id.left_container_view) RelativeLayout leftContainerView;
    @BindView(R.id.details_view) RelativeLayout detailsView;
    @BindView(R.id.groupClose) ImageView groupClose;
    @BindView(R.id.nfc) ImageView nfcInfoView;
    @BindView(R.id.notesView) NotesView notesView;
    /**
     * The two banners, the divider and subTitleInstanceView are null-checked in every method that
     * uses them.
     */
    @BindView(R.id.button_actions_no_network_container) TextView actionsNoNetworkBanner;
    @BindView(R.id.button_actions_computed_container) TextView computedBanner;
    @BindView(R.id.button_actions_no_network_top_line_view) protected View topClosedLineView;
    @BindView(R.id.button_actions_no_network_bottom_line_view) protected View bottomClosedLineView;
    @BindView(R.id.button_actions_no_network_bottom_divider_view) View bannersDivider;
    @BindView(R.id.responsible_people_container_view) FrameLayout responsiblePeopleContainerView;
    @BindView(R.id.responsible_person_photo_view) RoundedImageWithBorder responsiblePersonPhotoView;
    @BindView(R.id.responsible_people_counter_view) TextView responsiblePeopleCounterView;
    @BindView(R.id.interaction_time) TextView timeView;
    @BindView(R.id.interaction_title) protected TextView titleView;
    @BindView(R.id.interaction_subtitle) protected TextView subTitleView;
    @BindView(R.id.textView_dateTime) protected MyTextView dateHeaderView;
    @BindView(R.id.textView_interactionName_instance) protected TextView subTitleInstanceView;
    @BindView(R.id.param_view) ParameterValuesView parameterValuesView;

    protected final View rootView;
    private final Context context;
    private final ActivityHost host;

    /**
     * Not set in this class; a subclass or caller must assign it before binding.
     */
    protected InteractionRowPresenter presenter;

    public InteractionViewHolder(ActivityHost host, View itemView) {
        super(itemView);
        // Binding has to come first, because the handler call below and every callback touch the
        // bound views.
        ButterKnife.bind(this, itemView);
        new ComponentBuilder().fetchData(itemView.getContext()).handleInteractionViewHolder(this);
        this.host = host;
        this.rootView = itemView;
        this.context = itemView.getContext();
    }

    @Override
    public void showNotes(Interaction interaction) {
        // Shows at most 2 notes for the interaction.
        notesView.showNotesWithLimit(interaction, 2, false);
    }

    /**
     * Cancelled interactions open with startActivity and return no result; other interactions open
     * details for result code 22.
     */
    private void onInteractionClicked(Interaction interaction, View view) {
        if (interaction.isCancelled()) {
            openCancelledInteraction(interaction);
        } else {
            openInteractionDetails(interaction);
        }
    }

    @Override
    public void openInteraction(Interaction interaction) {
        // setOnClickListener keeps only one listener, so rebinding a recycled row replaces the old
        // interaction with the one captured here.
        itemView.setOnClickListener(view -> onInteractionClicked(interaction, view));
    }

    public void bindInteraction(final Interaction interaction) {
        presenter.bind(this, interaction);
    }

    @Override
    public void hideSearch() {
        // hideSearch, clearSearch and notifyDataChanged differ only in the color resource applied
        // to the time text.
        int textColor = ContextCompat.getColor(context, 2131100565);
        timeView.setTextColor(textColor);
    }

    @Override
    public void clearSearch() {
        int textColor = ContextCompat.getColor(context, 2131100546);
        timeView.setTextColor(textColor);
    }

    @Override
    public void notifyDataChanged() {
        int textColor = ContextCompat.getColor(context, 2131100575);
        timeView.setTextColor(textColor);
    }

    @Override
    public void showSearchHint() {
        if (computedBanner != null) {
            // showSearchHint and refreshList apply the same three steps with different text, text
            // color and background resources.
            computedBanner.setText(2131951850);
            computedBanner.setTextColor(ContextCompat.getColor(context, 2131100565));
            computedBanner.setBackgroundResource(2131100566);
            isEmpty();
        }
    }

    @Override
    public void refreshList() {
        if (computedBanner != null) {
            computedBanner.setText(2131951851);
            computedBanner.setTextColor(ContextCompat.getColor(context, 2131100550));
            computedBanner.setBackgroundResource(2131100549);
            isEmpty();
        }
    }

    @Override
    public void hideLoading() {
        // hideLoading and showEmptyState set opposite states: alternate border with both lines
        // visible, or default border with both lines gone.
        categoryView.withAltBorder();
        topClosedLineView.setVisibility(View.VISIBLE);
        bottomClosedLineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        categoryView.withDefaultBorder();
        topClosedLineView.setVisibility(View.GONE);
        bottomClosedLineView.setVisibility(View.GONE);
    }

    @Override
    public void showTitleMessage(String resourceId) {
        // A null id leaves whatever icon was last set, which on a recycled row may belong to a
        // previous interaction.
        if (resourceId != null) {
            CarerApplication.setStatusIcon(alarmStatusView, resourceId);
        }
    }

    @Override
    public void showAlarm(Interaction interaction) {
        // The local CategoryView shadows the field, so this.categoryView is needed to reach the
        // bound image view.
        CategoryView categoryView = new CategoryView(context);
        categoryView.setImageUrl(categoryHelper.getCategoryForInteraction(interaction));
        this.categoryView.withMargin().setImageView(categoryView);
    }

    @Override
    public void setAlarmStatus(int visibility) {
        bespokeView.setVisibility(visibility);
    }

    @Override
    public void showError(String url) {
        responsiblePersonPhotoView.withMargin().withAltBorder().setImageUrl(url);
    }

    @Override
    public void setDetailsLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        bespokeView.setLayoutParams(layoutParams);
    }

    @Override
    public void setDateHeader(String text) {
        timeView.setText(text);
    }

    @Override
    public void updateProgress(int pluralTextRes, int hours, double scheduleHours) {
        // getQuantityString picks the plural form from hours and inserts the formatted
        // scheduleHours. For example, hours = 1 selects the singular form in English, with
        // scheduleHours 1.5 passed through NumberFormats.formatDecimal.
        String quantityString = context.getResources().getQuantityString(pluralTextRes, hours, NumberFormats.formatDecimal(scheduleHours));
        timeView.setText(quantityString);
    }

    @Override
    public void showMenu(Interaction interaction) {
        titleView.setText(interaction.getServiceName());
    }

    @Override
    public void setSubTitle(String instanceName) {
        if(subTitleInstanceView!=null) {
            subTitleInstanceView.setVisibility(View.VISIBLE);
            subTitleInstanceView.setText(instanceName);
        }
    }

    @Override
    public void hideDetails() {
        if(subTitleInstanceView!=null)
            subTitleInstanceView.setVisibility(View.GONE);
    }

    @Override
    public void setResponsiblePeopleCount(int visibility) {
        detailsView.setVisibility(visibility);
    }

    @Override
    public int getScrollPosition() {
        // Reports the computed banner's visibility, or GONE when that banner is absent.
        return computedBanner == null
                ? View.GONE
                : computedBanner.getVisibility();
    }

    @Override
    public boolean isSearchOpen() {
        // True only when the computed banner view is null.
        return computedBanner == null;
    }

    @Override
    public void setCardLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        leftContainerView.setLayoutParams(layoutParams);
    }

    @Override
    public void setCardBackground(int visibility) {
        if (computedBanner != null) {
            computedBanner.setVisibility(visibility);
        }
    }

    @Override
    public void setBannerColor(int visibility) {
        if (bannersDivider != null) {
            bannersDivider.setVisibility(visibility);
        }
    }

    @Override
    public void setNotesCount(int visibility) {
        responsiblePeopleCounterView.setVisibility(visibility);
    }

    @Override
    public void setTimeVisibility(int visibility) {
        responsiblePeopleContainerView.setVisibility(visibility);
    }

    @Override
    public void setTitle(String count) {
        responsiblePeopleCounterView.setText(count);
    }

    @Override
    public void setBannerVisibility(int visibility) {
        groupClose.setVisibility(visibility);
    }

    @Override
    public void scrollTo(int visibility) {
        nfcInfoView.setVisibility(visibility);
    }

    @Override
    public RelativeLayout.LayoutParams getDetailsLayoutParams() {
        // The cast throws ClassCastException unless bespokeView's parent gives it RelativeLayout
        // params.
        return (RelativeLayout.LayoutParams) bespokeView.getLayoutParams();
    }

    @Override
    public RelativeLayout.LayoutParams getCardLayoutParams() {
        return (RelativeLayout.LayoutParams) leftContainerView.getLayoutParams();
    }

    @Override
    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public void showInteractionDetails(Interaction interaction) {
        parameterValuesView.loadInteraction(interaction);
    }

    @Override
    public RelativeLayout getLeftContainer() {
        // Returns the top card view, which is also the view setContainerLayoutParams changes.
        return interactionCardTopView;
    }

    @Override
    public void setContainerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        interactionCardTopView.setLayoutParams(layoutParams);
    }

    @Override
    public void hideBanner() {
        timeView.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        timeView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isEmpty() {
        // True only when both banners exist and both are VISIBLE. VISIBLE/VISIBLE gives true;
        // VISIBLE/GONE gives false; GONE/GONE gives false even though the values match.
        return actionsNoNetworkBanner != null
                && computedBanner != null
                && actionsNoNetworkBanner.getVisibility() == computedBanner.getVisibility()
                && actionsNoNetworkBanner.getVisibility() == View.VISIBLE;
    }

    public void openInteractionDetails(Interaction interaction) {
        InteractionDetailsIntent intent = new InteractionDetailsIntent(rootView.getContext(), interaction);
        // Started through the host, so the result comes back to the host activity under request
        // code 22.
        host.startActivityForResult(intent, 22);
    }

    public void openCancelledInteraction(Interaction interaction) {
        CancelInteractionIntent cancelIntent = new CancelInteractionIntent(context, interaction.getId());
        host.startActivity(cancelIntent);
    }

    public void setNfcVisibility(int visibility) {
        // Passes the visibility value unchanged to the presenter's setHeight.
        presenter.setHeight(visibility);
    }
}
