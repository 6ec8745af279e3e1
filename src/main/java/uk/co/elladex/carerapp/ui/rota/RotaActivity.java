/*
 * Weekly rota screen acting as a passive view for ShiftRotaPresenter. It has a header row of seven
 * day cells, a week-range label that opens a date picker, and a pull-to-refresh list of shift
 * allocations grouped into sections. User input (day taps, date picks, pull gestures and scrolling
 * into a new section) is forwarded to the presenter. The presenter then calls back through the
 * RotaView methods to relabel, recolour and highlight days, replace list contents and toggle the
 * empty text, loader and refresh spinner. Lifecycle callbacks go straight through to the presenter
 * after the superclass has handled them.
 */
package uk.co.elladex.carerapp.ui.rota;

import app.config2.Preconditions;
import app.dialog.DatePickerBuilder;
import app.rota.RotaView;
import app.rota.ShiftRotaPresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collection;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class RotaActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener,
        RotaView {

    ShiftRotaPresenter rotaPresenter;

    /**
     * Holds the shift sections; findDayIndex asks it for the position of a day's section.
     */
    RotaAdapter rotaAdapter;

    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;

    @BindView(R.id.shiftAllocations)
    RecyclerView shiftAllocations;

    @BindView(R.id.calendarView)
    TextView calendarView;

    @BindView(R.id.mondayView)
    LinearLayout mondayView;

    @BindView(R.id.tuesdayView)
    LinearLayout tuesdayView;

    @BindView(R.id.wednesdayView)
    LinearLayout wednesdayView;

    @BindView(R.id.thursdayView)
    LinearLayout thursdayView;

    @BindView(R.id.fridayView)
    LinearLayout fridayView;

    @BindView(R.id.saturdayView)
    LinearLayout saturdayView;

    @BindView(R.id.sundayView)
    LinearLayout sundayView;

    @BindView(R.id.empty)
    TextView empty;

    @BindView(R.id.loader)
    ProgressBar loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills rotaPresenter and rotaAdapter, and setupViews reads both immediately
        // afterwards.
        getNavigator().injectRota(this);
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rota;
    }

    /**
     * The four lookups below share one layout: each day cell contains a frame, a date label, a
     * hint and a weekday subtitle, found again by ID on every call.
     */
    private FrameLayout findFrameLayout(View container) {
        return (FrameLayout) container.findViewById(R.id.frame_layout);
    }

    private TextView findDayLabel(View container) {
        return (TextView) container.findViewById(R.id.day_textview);
    }

    private TextView findDayHint(View container) {
        return (TextView) container.findViewById(R.id.hint_text_view);
    }

    private TextView findDaySubtitle(View container) {
        return (TextView) container.findViewById(R.id.weekday_name_text_view);
    }

    private void onDatePicked(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based: picking March gives monthOfYear 2, which is passed on
        // as 3.
        Date selectedDate = TimeAdapter.makeDate(year, monthOfYear + 1, dayOfMonth);
        rotaPresenter.setSelectedDate(selectedDate);
    }

    private void scrollToPosition(int position) {
        shiftAllocations.smoothScrollToPosition(position);
    }

    private void setupShiftScrollListener() {
        // The listener also receives pullToRefresh. It forwards scroll-state changes and each
        // newly visible section label, which is handed to selectDateFromString.
        RotaScrollListener scrollListener = new RotaScrollListener(pullToRefresh,
                new RotaScrollListener.Callback() {
                    @Override
                    public void onScrollStateChanged(int newState) {
                        rotaPresenter.onScrollStateChanged(newState);
                    }

                    @Override
                    public void onSectionVisible(String section) {
                        rotaPresenter.selectDateFromString(section);
                    }
                });

        shiftAllocations.addOnScrollListener(scrollListener);
    }

    private void setupLayoutManager() {
        // This manager's smooth scrolls snap the chosen item to the top, so highlightDay brings a
        // day's section to the top of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(
                this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shiftAllocations.setLayoutManager(layoutManager);
    }

    private void setupViews() {
        // attachView comes last, after the list already has its scroll listener, layout manager
        // and adapter.
        rotaPresenter.bindView(this);
        setRefreshColors(pullToRefresh);
        pullToRefresh.setOnRefreshListener(this);
        setupShiftScrollListener();
        setupLayoutManager();
        shiftAllocations.setAdapter(rotaAdapter);
        rotaPresenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        rotaPresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        rotaPresenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        rotaPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        rotaPresenter.pause();
    }

    @Override
    public void clearSelection() {
        // Clears the rounded highlight from all seven day frames. The showXDetail methods each set
        // it on one frame and nothing else removes it, so without this call earlier highlights
        // remain.
        findFrameLayout(mondayView).setBackground(null);
        findFrameLayout(tuesdayView).setBackground(null);
        findFrameLayout(wednesdayView).setBackground(null);
        findFrameLayout(thursdayView).setBackground(null);
        findFrameLayout(fridayView).setBackground(null);
        findFrameLayout(saturdayView).setBackground(null);
        findFrameLayout(sundayView).setBackground(null);
    }

    @Override
    public void hideContent() {
        // Makes the shift list visible; showItems calls this after every item update.
        shiftAllocations.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshView() {
        shiftAllocations.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog() {
        // Starts the pull-to-refresh spinner; showEmpty is the call that stops it.
        pullToRefresh.setRefreshing(true);
    }

    @Override
    public void showEmpty() {
        pullToRefresh.setRefreshing(false);
    }

    @Override
    public void hideProgress() {
        // toolbar is inherited, and this method and the two below fail fast with this message if
        // it has not been set.
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setBackNavigation(this);
    }

    @Override
    public void setTitle(int titleRes) {
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setTitle(titleRes);
    }

    @Override
    public void showProgress() {
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setSupportActionBar(this);
    }

    /**
     * The seven day groups below repeat the same four setters, one group per day cell.
     */
    @Override
    public void setMondayDate(String dateLabel) {
        findDayLabel(mondayView).setText(dateLabel);
    }

    @Override
    public void setMondayHeader(String headerText) {
        findDaySubtitle(mondayView).setText(headerText);
    }

    @Override
    public void setMondayVisibility(int visibility) {
        // visibility is a View constant such as View.VISIBLE or View.GONE, and it applies only to
        // the day's hint text.
        findDayHint(mondayView).setVisibility(visibility);
    }

    @Override
    public void setMondayColor(int color) {
        // color is a color resource ID, not an ARGB value; ContextCompat resolves it to the actual
        // color before it is applied.
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(mondayView).setTextColor(dateColor);
    }

    @Override
    public void setTuesdayDate(String dateLabel) {
        findDayLabel(tuesdayView).setText(dateLabel);
    }

    @Override
    public void setTuesdayHeader(String headerText) {
        findDaySubtitle(tuesdayView).setText(headerText);
    }

    @Override
    public void setTuesdayVisibility(int visibility) {
        findDayHint(tuesdayView).setVisibility(visibility);
    }

    @Override
    public void setTuesdayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(tuesdayView).setTextColor(dateColor);
    }

    @Override
    public void setWednesdayDate(String dateLabel) {
        findDayLabel(wednesdayView).setText(dateLabel);
    }

    @Override
    public void setWednesdayHeader(String headerText) {
        findDaySubtitle(wednesdayView).setText(headerText);
    }

    @Override
    public void setWednesdayVisibility(int visibility) {
        findDayHint(wednesdayView).setVisibility(visibility);
    }

    @Override
    public void setWednesdayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(wednesdayView).setTextColor(dateColor);
    }

    @Override
    public void setThursdayDate(String dateLabel) {
        findDayLabel(thursdayView).setText(dateLabel);
    }

    @Override
    public void setThursdayHeader(String headerText) {
        findDaySubtitle(thursdayView).setText(headerText);
    }

    @Override
    public void setThursdayVisibility(int visibility) {
        findDayHint(thursdayView).setVisibility(visibility);
    }

    @Override
    public void setThursdayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(thursdayView).setTextColor(dateColor);
    }

    @Override
    public void setFridayDate(String dateLabel) {
        findDayLabel(fridayView).setText(dateLabel);
    }

    @Override
    public void setFridayHeader(String headerText) {
        findDaySubtitle(fridayView).setText(headerText);
    }

    @Override
    public void setFridayVisibility(int visibility) {
        findDayHint(fridayView).setVisibility(visibility);
    }

    @Override
    public void setFridayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(fridayView).setTextColor(dateColor);
    }

    @Override
    public void setSaturdayDate(String dateLabel) {
        findDayLabel(saturdayView).setText(dateLabel);
    }

    @Override
    public void setSaturdayHeader(String headerText) {
        findDaySubtitle(saturdayView).setText(headerText);
    }

    @Override
    public void setSaturdayVisibility(int visibility) {
        findDayHint(saturdayView).setVisibility(visibility);
    }

    @Override
    public void setSaturdayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(saturdayView).setTextColor(dateColor);
    }

    @Override
    public void setSundayDate(String dateLabel) {
        findDayLabel(sundayView).setText(dateLabel);
    }

    @Override
    public void setSundayHeader(String headerText) {
        findDaySubtitle(sundayView).setText(headerText);
    }

    @Override
    public void setSundayVisibility(int visibility) {
        findDayHint(sundayView).setVisibility(visibility);
    }

    @Override
    public void setSundayColor(int color) {
        int dateColor = ContextCompat.getColor(this, color);
        findDayLabel(sundayView).setTextColor(dateColor);
    }

    @Override
    public void setWeekRange(String dateRange) {
        calendarView.setText(dateRange);
    }

    @Override
    public void showItems(Collection shifts) {
        // Setting items also makes the list visible, even after refreshView.
        rotaAdapter.setItems(shifts);
        hideContent();
    }

    @Override
    public void highlightDay(int index) {
        // Posting queues the scroll behind work already waiting on the main thread, such as a
        // layout requested after showItems, so the scroll starts after that work.
        shiftAllocations.post(() -> scrollToPosition(index));
    }

    @Override
    public void showMondayDetail() {
        findFrameLayout(mondayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showTuesdayDetail() {
        findFrameLayout(tuesdayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showWednesdayDetail() {
        findFrameLayout(wednesdayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showThursdayDetail() {
        findFrameLayout(thursdayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showFridayDetail() {
        findFrameLayout(fridayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showSaturdayDetail() {
        findFrameLayout(saturdayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showSundayDetail() {
        findFrameLayout(sundayView).setBackgroundResource(R.drawable.bg_round_3dp);
    }

    @Override
    public void showSelectedDate(Date date) {
        // The picker opens on the given date; a confirmed pick reaches the presenter through
        // onDatePicked, which converts the month.
        DatePickerBuilder dialogBuilder = new DatePickerBuilder(this,
                (view, year, monthOfYear, dayOfMonth) -> onDatePicked(view, year, monthOfYear, dayOfMonth),
                date);
        dialogBuilder.createDialog().show();
    }

    @OnClick(R.id.mondayView)
    public void onMondayClicked() {
        // A day tap changes nothing here itself; it only tells the presenter which weekday was
        // chosen.
        rotaPresenter.selectMonday();
    }

    @OnClick(R.id.tuesdayView)
    public void onTuesdayClicked() {
        rotaPresenter.selectTuesday();
    }

    @OnClick(R.id.wednesdayView)
    public void onWednesdayClicked() {
        rotaPresenter.selectWednesday();
    }

    @OnClick(R.id.thursdayView)
    public void onThursdayClicked() {
        rotaPresenter.selectThursday();
    }

    @OnClick(R.id.fridayView)
    public void onFridayClicked() {
        rotaPresenter.selectFriday();
    }

    @OnClick(R.id.saturdayView)
    public void onSaturdayClicked() {
        rotaPresenter.selectSaturday();
    }

    @OnClick(R.id.sundayView)
    public void onSundayClicked() {
        rotaPresenter.selectSunday();
    }

    @OnClick(R.id.calendarView)
    public void onCalendarClicked() {
        // Only notifies the presenter; the picker dialog itself is built in showSelectedDate.
        rotaPresenter.showDatePicker();
    }

    @Override
    public void showContent() {
        // showContent and clearList toggle only the empty-state text, while showLoading and
        // showRetry toggle only the loader.
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        empty.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void logError(String message, Throwable error) {
        // Errors are handed to the inherited showError with both the message and the throwable.
        showError(message, error);
    }

    @Override
    public int findDayIndex(String dayDate) {
        // Returns the position the adapter reports for the section labelled dayDate, which is the
        // kind of index highlightDay scrolls to.
        return rotaAdapter.findSectionPosition(dayDate);
    }

    @Override
    public void onRefresh() {
        // A pull gesture only notifies the presenter through isLoading(); the spinner keeps
        // running until showEmpty turns it off.
        rotaPresenter.isLoading();
    }
}
