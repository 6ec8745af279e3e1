/*
 * Overview screen for one client's timeline. It shows sections for coming and recent interactions,
 * the client photo, a background image and pull-to-refresh. The presenter drives it through the
 * InteractionView callbacks, which either change views or start other screens. Clicks and section
 * selections are handed back to the presenter. The presenter is started in onStart, subscribed in
 * onResume and unsubscribed in onPause, has its jobs cancelled in onStop and gets goBack in
 * onDestroy.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.DatePickerBuilder;
import app.config2.Preconditions;
import app.presenter.ClientTimelinePresenter;
import app.services2.ServicesListIntent;
import imaging.ImageLoader2;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collection;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileIntent;
import uk.co.elladex.carerapp.ui.interactiondetails.InteractionDetailsIntent;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.ComingInteractionsView;
import uk.co.elladex.carerapp.ui.view.custom.RecentInteractionsView;

import ui.views.InteractionView;

public class TimelineOverviewActivity extends ParentActivity implements InteractionView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Not assigned in this class. onStart and every later hook use it, so it has to be set by
     * then; the injectTimelineOverview call in onCreate runs before onStart.
     */
    ClientTimelinePresenter presenter;
    @BindView(R.id.coming_interactions_items)
    ComingInteractionsView comingInteractionsView;
    @BindView(R.id.recent_interactions_items)
    RecentInteractionsView recentInteractionsView;
    @BindView(R.id.coming_interactions_separator)
    RelativeLayout comingInteractionsSeparator;
    @BindView(R.id.recent_interactions_separator)
    RelativeLayout recentInteractionsSeparator;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    /**
     * Not assigned in this class; showMessage and showStatus load images through it.
     */
    ImageLoader2 imageLoader;
    @BindView(R.id.client_photo)
    ImageView clientPhoto;
    @BindView(R.id.background)
    ImageView backgroundImage;
    /**
     * Read from the "client" extra in setupData. setupToolbar hands it to the toolbar, which is
     * why onCreate calls setupData first.
     */
    private Person client;

    private void setupToolbar() {
        Preconditions.checkNotNull(toolbar, "Toolbar should not be null");
        toolbar.setClient(client);
        toolbar.setBackNavigation(this);
    }

    private void onComingItemSelected(int position) {
        // Selections in the coming-interactions section arrive as a position and are passed to the
        // presenter unchanged.
        presenter.onAlarmCountChanged(position);
    }

    private void onRecentItemsSelected(Collection items) {
        // The items chosen in the recent-interactions section are handed to the presenter.
        presenter.onInteractionsLoaded(items);
    }

    private void onDatePicked(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so month + 1 is passed to makeDate; picking January
        // gives 0, which becomes 1.
        presenter.openDataPointsOn(TimeAdapter.makeDate(year, month + 1, day));
    }

    @OnClick(R.id.client_photo)
    public void onClientPhotoClicked() {
        presenter.openClient();
    }

    @OnClick(R.id.coming_interactions_separator)
    public void onComingInteractionsSeparatorClicked() {
        presenter.openDataPoints();
    }

    @OnClick(R.id.serviceButton)
    public void onServiceClicked() {
        presenter.createNote();
    }

    @OnClick(R.id.selectDate)
    public void onSelectDateClicked() {
        presenter.openDiary();
    }

    @OnClick(R.id.empty_view)
    public void onEmptyViewClicked() {
        presenter.openInteractions();
    }

    @OnClick(R.id.recent_interactions_separator)
    public void onRecentInteractionsSeparatorClicked() {
        presenter.openCarePlan();
    }

    @Override
    public void showPerson(Person client) {
        // The profile screen is opened with only the client's id, not the whole Person.
        Intent intent = new ClientProfileIntent(this, client.getId());
        startActivity(intent);
    }

    @Override
    public void showPersonDate(Person client, Date date) {
        startActivity(new ServicesListIntent(this, client, date));
    }

    @Override
    public void showEmpty() {
        // Stops only the pull-to-refresh spinner; no views are hidden or shown.
        pullToRefresh.setRefreshing(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_timeline_coordinator;
    }

    @Override
    public void reloadTimeline() {
        // Both interaction sections reload themselves.
        comingInteractionsView.refresh();
        recentInteractionsView.refresh();
    }

    @Override
    public void showTitlePerson(String title, Person client) {
        // The section gets the title, the client and a callback that reports a selected position
        // back through onComingItemSelected.
        comingInteractionsView.bind(title, client, this::onComingItemSelected);
    }

    @Override
    public void showSubtitlePerson(String title, Person client) {
        recentInteractionsView.setup(title, client, this::onRecentItemsSelected);
    }

    @Override
    public void showCarer(Person client) {
        Intent alarmListIntent = new Intent(this, AlarmListActivity.class);
        // The Person is passed as an extra under "client", the same key that setupData reads for
        // this screen.
        alarmListIntent.putExtra("client", client);
        startActivity(alarmListIntent);
    }

    @Override
    public void showNoInteractions() {
        recentInteractionsSeparator.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // The message string is passed to the image loader together with the bordered user-photo
        // drawable, and the result goes into the client photo.
        imageLoader.load(R.drawable.ic_user_photo_border, message, clientPhoto);
    }

    @Override
    public void showContent() {
        // showContent makes the empty view visible, and clearList hides it again.
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDuePerson(Person client, Date date) {
        InteractionListIntent intent = new InteractionListIntent(this, client.getId());
        // The list screen is opened for the client's id and then set to the given date.
        intent.setDate(date);
        startActivity(intent);
    }

    @Override
    public void showInteraction(Interaction interaction, Person client) {
        startActivity(new InteractionDetailsIntent(this, interaction));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setupData and setupToolbar.
        getNavigator().injectTimelineOverview(this);
        setupData();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.goBack();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void showDetails(Spannable text) {
        // Shows the recent separator and writes the text into its child title view;
        // showNoInteractions hides it again.
        recentInteractionsSeparator.setVisibility(View.VISIBLE);
        TextView title = recentInteractionsSeparator.findViewById(R.id.title);
        title.setText(text);
    }

    @Override
    public void showStatus(String status) {
        imageLoader.load(status, backgroundImage);
    }

    @Override
    public void showNotes(Spannable text) {
        // Shows the coming separator with the text in its title view; showSaved hides it again.
        comingInteractionsSeparator.setVisibility(View.VISIBLE);
        TextView title = comingInteractionsSeparator.findViewById(R.id.title);
        title.setText(text);
    }

    @Override
    public void showDate(Date date) {
        // Opens a dialog preset to the date. The chosen day comes back through onDatePicked and is
        // passed to openDataPointsOn.
        new DatePickerBuilder(this, this::onDatePicked, date).createDialog().show();
    }

    @Override
    public void clearList() {
        emptyView.setVisibility(View.GONE);
    }

    private void setupData() {
        // Cast from the serializable "client" extra, so it is null when the launching intent has
        // none.
        client = (Person) getIntent().getSerializableExtra("client");

        setRefreshColors(pullToRefresh);

        // Pull gestures go to onRefresh and then to presenter.refreshData; showEmpty stops the
        // spinner.
        pullToRefresh.setOnRefreshListener(this);
        toolbarNotificationView.enableNotifications();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so the presenter is subscribed only while the screen
        // is in the foreground.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start gives the presenter a fresh TimelineIntent wrapping the current intent.
        presenter.start(this, new TimelineIntent(getIntent()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending presenter jobs are cancelled whenever the screen stops being visible.
        presenter.cancelJobs();
    }

    @Override
    public void showSaved() {
        comingInteractionsSeparator.setVisibility(View.GONE);
    }

}
