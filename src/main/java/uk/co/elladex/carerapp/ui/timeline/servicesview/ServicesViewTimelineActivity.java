/*
 * Timeline screen for a single service, listing its interactions with a selection mode. onCreate
 * reads the service from the launching intent, attaches the injected presenter, passes it the
 * service id and builds the toolbar with a Select action. The presenter switches modes through
 * setRefreshEnabled and reports counts through showSelectedCount, while the adapter holds the
 * actual selection. presenter, serviceListView and overviewPresenter are injected through
 * initComponents, and the steps onCreate runs after super.onCreate rely on them being set.
 */
package uk.co.elladex.carerapp.ui.timeline.servicesview;

import app.config2.Preconditions;
import app.presenter.ActivityPresenter;
import app.presenter.TimelinePresenter;
import ui.services.ServiceInteractionAdapter;
import ui.services.ServicesView;
import ui.services.ServicesViewPresenter;
import ui.services.ServicesViewTimelineIntent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.OnClick;

import uk.co.elladex.carerapp.OrganisationTerms;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;
import uk.co.elladex.carerapp.ui.timeline.TimelineBaseActivity;

public class ServicesViewTimelineActivity extends TimelineBaseActivity implements ServicesView {

    ServiceInteractionAdapter serviceListView;
    ServicesViewPresenter presenter;
    OrganisationTerms overviewPresenter;

    private ServicesViewTimelineIntent params;

    /**
     * Requires the toolbar. It titles the toolbar with the service name and adds the Select
     * action, so each call resets the title to the name.
     */
    private void setupToolbar() {
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setTitle(params.getServiceName());
        addSelectionAction();
    }

    private void addSelectionAction() {
        // Tapping the action asks the presenter to open the selection dialog; the arrow icon is
        // tinted and placed at the end of the text.
        TextView actionView = toolbar.showAction(getString(R.string.text_select), this::onSelectionClicked);

        Drawable selectionImage = ContextCompat.getDrawable(this, R.drawable.arrow_forward_arrow_icon_dark);
        DrawableCompat.setTint(selectionImage, ContextCompat.getColor(this, R.color.light_green_accent));
        actionView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectionImage, null);
    }

    private void onSelectionClicked(View view) {
        presenter.openSelectionDialog();
    }

    /**
     * Clears the adapter's selection and redraws every row, so no checkbox stays ticked.
     */
    private void onClearClicked(View view) {
        serviceListView.clearSelection();
        serviceListView.notifyDataSetChanged();
    }

    /**
     * true puts the adapter into selection mode, shows the no-selection toolbar and hides the top
     * actions bar. false leaves that mode, restoring the service toolbar and the bar. The intent's
     * picture flag goes to the adapter in both cases.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        serviceListView.setSelectionMode(enabled, params.hasPicture());
        if (enabled) {
            showNoSelection();
            topActionsBarView.setVisibility(View.GONE);
        } else {
            setupToolbar();
            topActionsBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getScreenName() {
        return "specific_interaction_count_screen";
    }

    @Override
    public void showSelectedCount(int count) {
        // The count fills the title pattern, and the close icon then clears the selection.
        toolbar.setTitle(getString(R.string.actions_service_selected_pattern, count));
        toolbar.setNavigation(R.drawable.close_icon, this::onClearClicked);
        toolbar.hideCounter();
        toolbar.hideProfile();
    }

    @Override
    protected void initComponents() {
        this.getNavigator().injectServicesViewTimeline(this);
    }

    @Override
    public View getContentView() {
        return this.topActionsBarView.getOverflowView();
    }

    /**
     * Returns the same presenter as getPresenter.
     */
    protected ActivityPresenter getActivityPresenter() {
        return this.getPresenter();
    }

    @Override
    protected TimelinePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showDateUnavailable() {

        this.topActionsBarView.setOverflowVisible(false);
    }

    @Override
    public void showPermissionPrompt() {

        this.topActionsBarView.setOverflowVisible(true);
    }

    @Override
    protected InteractionListAdapter createAdapter() {

        // Reuses the injected adapter instead of creating one, so it must be set before the base
        // class asks for it.
        return this.serviceListView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 100 updates the presenter with the adapter's planned
        // count; any other result goes to the base activity.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            this.presenter.onSelectionCountChanged(serviceListView.countPlanned());
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The filters are hidden and the intent parsed before the presenter is attached, because
        // setPageSize and setupToolbar read params; setPageSize receives the service id.
        this.filters.setVisibility(View.GONE);
        this.params = new ServicesViewTimelineIntent(this.getIntent());
        this.presenter.attachView(this);
        this.presenter.setPageSize(params.getServiceId());
        this.serviceListView.setPresenter(this.presenter);
        setupToolbar();
    }

    @OnClick(R.id.refresh_layout)
    public void onOverflowClicked() {
        this.presenter.bindContent();
    }

    @Override
    public void onPause() {
        // The toolbar counter stops before the base pause and restarts after the base resume, so
        // each start is paired with a stop.
        this.toolbar.stopCounter();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.toolbar.startCounter();
    }

    @Override
    public void showNoSelection() {
        // Titles the toolbar with the organisation's plural wording for clients, and restores back
        // navigation, the counter and the action.
        toolbar.setTitle(overviewPresenter.formatClientPluralMessage());
        toolbar.setBackNavigation(this);
        toolbar.showCounter();
        toolbar.showAction();
    }
}
