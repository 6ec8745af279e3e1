/*
 * Shows one client's dashboard: the client in the toolbar, a section selector and dropdown fixed
 * on "about", two picture tiles, an emergency icon and a refreshable list of care-plan sections.
 * In onCreate the presenter and analytics are injected first, then the presenter is attached with
 * the launching intent, and the CarePlanView overrides below (showClient, setAdapter,
 * setCareplanSummaryTitle and the hide and refresh hooks) are how it updates the screen. The
 * about-me tile and the emergency icon read the client id from the "client_id" intent extra, while
 * the care-plan tile asks the presenter to generate a plan.
 */
package uk.co.elladex.carerapp.ui.clientdashboard;

import residents.ClientListFragment;

import clientdashboard.careplan.CarePlanPresenter;
import clientdashboard.careplan.CarePlanView;
import clientdashboard.careplan.ClientDashboardIntent;

import app.analytics.InteractionListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import emergencyinfo.ClientEmergencyInfoIntent;

import app.config2.Preconditions;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileIntent;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownListener;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

/**
 * Also serves as the dropdown listener: showClient hands this activity to the selector, and expand
 * or collapse changes come back through onExpandedChanged.
 */
public class ClientDashboardActivity extends BaseRecyclerViewActivity implements CarePlanView, ResidentSectionDropdownListener {

    @BindView(R.id.selector_view) ResidentSectionSelectorView selectorView;
    @BindView(R.id.diary_dropdown_view) ResidentSectionDropdownView dropdownView;
    @BindView(R.id.careplan_summary_picture) RoundedImageWithBorder carePlanSummaryPicture;
    @BindView(R.id.careplan_summary_title) MyTextView careplanSummaryTitle;
    @BindView(R.id.about_me_picture) RoundedImageWithBorder aboutMePicture;
    @BindView(R.id.emergency_information_icon) ImageView emergencyInformationIcon;
    @BindView(R.id.empty_textview) MyTextView emptyTextView;
    /**
     * Set by ClientDashboardActivityInjector and null until then, so nothing may touch it before
     * injection in onCreate.
     */
    CarePlanPresenter presenter;
    InteractionListener analytics;

    @OnClick(R.id.about_me_sections)
    public void aboutMeSectionClicked(){
        analytics.trackEvent("About_Me_clicked");
        // With no extra the tap does nothing more, but the analytics event above has already been
        // sent.
        if(!this.getIntent().hasExtra("client_id")) return;
        // The extra goes through toString, so both an Integer and a numeric String parse: 42 and
        // "42" each give 42, while a non-numeric value makes parseInt throw NumberFormatException.
        int clientId = Integer.parseInt(getIntent().getExtras().get("client_id").toString());
        startActivity(new ClientProfileIntent(this, clientId));
    }

    @OnClick(R.id.careplan_summary_sections)
    public void carePlanSummarySectionClicked() {
        analytics.trackEvent("View_Care_Plan_summary_clicked");
        presenter.generateCarePlan();
    }

    @OnClick(R.id.emergency_information_icon)
    public void emergencyInfoSectionClicked() {
        // Same id lookup as the about-me tile; without the extra the tap is ignored.
        if(!this.getIntent().hasExtra("client_id")) return;
        int clientId = Integer.parseInt(getIntent().getExtras().get("client_id").toString());
        startActivity(new ClientEmergencyInfoIntent(this, clientId));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_dashboard;
    }

    @Override
    public String getScreenName() {
        return "client_about_screen";
    }

    @Override
    protected void onPause() {
        // Collapses the dropdown every time the screen leaves the foreground, so it is closed
        // again when the screen returns.
        dropdownView.collapseDropdown();
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before attachView and updateEmergencyIcon, both of which dereference presenter.
        getNavigator().injectClientDashboard(this);
        // The intent wrapper built here is built again in showClient to read the client id for the
        // dropdown.
        presenter.attachView(this, new ClientDashboardIntent(getIntent()));

        addPictureIcon(R.drawable.client_about, aboutMePicture);
        addPictureIcon(R.drawable.details, carePlanSummaryPicture);
        updateEmergencyIcon();
    }

    @Override
    public void setCareplanSummaryTitle(String title) {
        careplanSummaryTitle.setText(title);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Wraps a fresh ImageView showing drawableRes in the bordered container, with the border
     * background, border width and 25 padding on each side set before the image is attached.
     */
    private void addPictureIcon(int drawableRes, final RoundedImageWithBorder imageWithBorder) {
        ImageView viewAboutMe = new ImageView(getContext());
        viewAboutMe.setImageResource(drawableRes);
        imageWithBorder.withBackground(R.drawable.border_background);
        imageWithBorder.setBorderWidth(R.dimen.margin_quarter, viewAboutMe);
        imageWithBorder.setPadding(25, 25, 25, 25);
        imageWithBorder.setImageView(viewAboutMe);
    }

    private void updateEmergencyIcon() {
        // GONE rather than INVISIBLE, so the icon takes no space when care-plan generation is
        // disabled.
        emergencyInformationIcon.setVisibility(presenter.isCarePlanGenerationEnabled() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void showClient(Person client) {
        // Fails at once with this message if the toolbar was never set, instead of failing later
        // on the first toolbar call.
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.enableAlarms();
        toolbar.setSupportActionBar(this);
        toolbar.setBackNavigation(this);
        toolbar.setClient(client);
        selectorView.setDropdownItem(this);
        selectorView.selectSection("about", client.getId());
        // The dropdown takes the client id from the intent wrapper, while the selector above uses
        // client.getId().
        dropdownView.bindSection("about", new ClientDashboardIntent(getIntent()).getClientId(), selectorView);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        // Each call also adds one more divider decoration, drawn with R.drawable.divider between
        // vertically stacked rows.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onExpandedChanged(boolean enabled) {
        // The guideline follows enabled directly, while the dropdown's visibility is flipped from
        // whatever it currently is.
        dropdownView.setGuidelineExpanded(enabled);
        dropdownView.toggleDropdownVisibility();
    }

    @Override
    public void onBackPressed() {
        // Return to the client list instead of the previous screen
        Intent intent = new ClientListFragment(this, false);
        // CLEAR_TOP with SINGLE_TOP reuses an existing client-list screen in the task and closes
        // everything above it; super.onBackPressed is never called, so this screen is not finished
        // by the default path.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void hideEmptyText() {
        emptyTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // The loader container is looked up by id on each call, not kept as a bound field.
        findViewById(R.id.loader_container).setVisibility(View.GONE);
    }

    @Override
    public void stopRefreshing() {
        ((SwipeRefreshLayout) findViewById(R.id.refresh)).setRefreshing(false);
    }

    @Override
    public void notifyDataChanged() {
        // setAdapter must have run first, or getAdapter returns null here.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

}
