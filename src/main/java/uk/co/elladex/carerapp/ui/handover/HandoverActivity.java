/*
 * Lists handover entries with a text search, a filter label and a date-range picker, and acts as
 * the view HandoverPresenter drives. onCreate fills presenter and adapter through the navigator,
 * attaches this view, then sets up the toolbar and hands the adapter to the parent's recyclerView.
 * Typed queries filter the adapter directly, while filter taps and picked dates go to the
 * presenter, which answers through showItems, setFiltersText and showDatePicker. The presenter is
 * paused in onPause and released in onStop.
 */
package uk.co.elladex.carerapp.ui.handover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.config2.Preconditions;
import app.presenter.ActivityPresenter;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import handovermvp.HandoverAdapter;
import handovermvp.HandoverPresenter;
import handovermvp.HandoverView;

import java.util.Collection;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import watchers.ToolbarActivity;

public class HandoverActivity extends ToolbarActivity implements MaterialSearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener, HandoverView {
    @BindView(R.id.fragmentHandover_searchIconView) ImageView search;
    @BindView(R.id.fragmentHandover_searchView) MaterialSearchView searchView;
    @BindView(R.id.fragmentHandover_filtersView) TextView filters;

    HandoverPresenter presenter;
    HandoverAdapter adapter;

    /**
     * Both the validator and the end bound use the instant from TimeAdapter.currentDate(), so days
     * after it are rejected and the calendar shows no later month.
     */
    private CalendarConstraints buildConstraints() {
        Date tomorrow = TimeAdapter.currentDate();
        CalendarConstraints.Builder b = new CalendarConstraints.Builder();
        b.setValidator(DateValidatorPointBackward.before(tomorrow.getTime()));
        b.setEnd(tomorrow.getTime());
        return b.build();
    }

    private MaterialDatePicker<Pair<Long, Long>> buildDatePicker() {
        MaterialDatePicker.Builder<Pair<Long, Long>> dateBuilder = MaterialDatePicker.Builder.dateRangePicker();
        dateBuilder.setTheme(2132017532);
        dateBuilder.setCalendarConstraints(buildConstraints());

        return dateBuilder.build();
    }

    // Hides the "today" button of the first fragment while the picker is shown
    private void popBackStackAndHideView() {
        // Running pending transactions first makes the fragment list include changes queued by the
        // picker's show call.
        getSupportFragmentManager().executePendingTransactions();
        // Takes whatever fragment is first in the manager's list; a null there skips the step.
        Fragment f = (Fragment) getSupportFragmentManager().getFragments().get(0);
        if (f != null) {
            View fab = f.getView().findViewById(R.id.fragmentMonth_todayFab);
            if (fab != null) {
                fab.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setupAdapter() {
        adapter.bindPresenter(presenter);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchClicked(View p0) {
        searchView.showSearch();
    }

    /**
     * Both values are milliseconds; equal values mean a single day was chosen, e.g. (1000, 1000)
     * goes to filterByDate while (1000, 86401000) goes to filterByDateRange.
     */
    private void onDateRangeSelected(Pair<Long, Long> selection) {
        Date start = new Date(), end = new Date();
        start.setTime(selection.first);
        end.setTime(selection.second);
        if (start.equals(end)) {
            presenter.filterByDate(start);
        } else {
            presenter.filterByDateRange(start, end);
        }
    }

    private void bindListeners() {
        presenter.attachView(this);
        search.setOnClickListener(this::onSearchClicked);
        searchView.setOnQueryTextListener(this);
    }

    @Override public void showItems(Collection items) {
        // The list is made visible once items arrive.
        adapter.updateItems(items);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return 2131558654;
    }

    @Override public void showDatePicker() {
        MaterialDatePicker<Pair<Long, Long>> datePicker = buildDatePicker();
        datePicker.show(getSupportFragmentManager(), "DATE PICKER");
        // Called after show so the picker's transaction is already queued; the positive-button
        // listener is added last and still catches the user's later confirm.
        popBackStackAndHideView();
        datePicker.addOnPositiveButtonClickListener(this::onDateRangeSelected);
    }

    protected void setupToolbar() {
        Preconditions.checkNotNull(toolbar, "Toolbar not set!");
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(2131952200);
        toolbar.setBackNavigation(this);
    }

    @Override protected ActivityPresenter getPresenter() {
        return presenter;
    }

    @Override public boolean onQueryTextChange(String filter) {
        // TextUtils.isEmpty treats null as empty, so the filter always receives a non-null string.
        adapter.getFilter().filter(TextUtils.isEmpty(filter) ? "" : filter);
        return true;
    }

    @Override public boolean onQueryTextSubmit(String filter) {
        // Only hides the keyboard, since filtering already runs on every text change; returning
        // true marks the submit as handled.
        searchView.hideKeyboard(findViewById(android.R.id.content));
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only leaves the screen when search is already
        // closed.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.fragmentHandover_filtersView) public void onFiltersClicked() {
        presenter.openFilters(filters);
    }

    @Override public String getScreenName() {
        return "handover_screen";
    }

    @Override protected void onStop() {
        super.onStop();
        presenter.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the other steps, which all use presenter and adapter, fields this class
        // never assigns.
        getNavigator().injectHandover(this);
        bindListeners();
        setupToolbar();
        setupAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override public void setFiltersText(String s) {
        filters.setText(s);
    }

    @Override public void showFiltersText(int i) {
        // Resolves a string resource id to text before showing it.
        setFiltersText(getString(i));
    }
}
