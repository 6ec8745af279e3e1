/*
 * Lists service counts for one selected date, with a date bar, a date picker dialog and a search
 * box that filters the list. The ServicesViewPresenter and ServicesViewAdapter are put in place
 * from outside, as ServicesViewPresenterBinder does, and wired up in onCreate. The presenter gets
 * its starting date from the launching intent and reloads on every resume. A date picked in the
 * top bar or in the picker dialog ends in presenter.selectDate, and the presenter answers through
 * updateDate, showItems, showDatePicker and hideFilters. Search text filters the adapter locally
 * without going through the presenter.
 */
package uk.co.elladex.carerapp.ui.servicesview;

import servicecount.ServicesViewAdapter;
import servicecount.ServicesViewPresenter;
import servicecount.ServiceCountView;

import watchers.ToolbarActivity;

import app.presenter.ActivityPresenter;

import app.dialog.DatePickerBuilder;

import app.config2.Preconditions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Collection;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

public class ServicesViewActivity extends ToolbarActivity implements
        MaterialSearchView.OnQueryTextListener,
        ServiceCountView {

    @BindView(R.id.top_bar)
    TopActionsBarView topActionsBarView;
    @BindView(R.id.icon_search)
    ImageView searchIconView;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.text_filters)
    TextView filtersView;

    ServicesViewPresenter presenter;
    ServicesViewAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_services_view;
    }

    @Override
    protected ActivityPresenter getPresenter() {
        return presenter;
    }

    protected void setupToolbar() {
        // Fails early if the base class has not set toolbar, since every line after it uses the
        // toolbar.
        Preconditions.checkNotNull(this.toolbar, "Toolbar not set!");
        this.toolbar.setSupportActionBar(this);
        this.toolbar.setTitle(R.string.today_services_view_screen_title);
        this.toolbar.setBackNavigation(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, because setupListeners calls presenter.attachView and
        // presenter.setInitialDate, and setupAdapter hands the adapter to the inherited
        // recyclerView.
        getNavigator().injectServicesView(this);
        setupListeners();
        setupToolbar();
        setupAdapter();
    }

    @Override
    public void onResume() {
        // Reloads on every resume, before the base class's own resume; the toolbar counter started
        // here is stopped in onPause.
        presenter.load(this, null);
        super.onResume();
        toolbar.startCounter();
    }

    @Override
    public void onPause() {
        toolbar.stopCounter();
        super.onPause();
    }

    @Override
    public String getScreenName() {
        return "interaction_count_screen";
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard, because filtering has already happened as the text
        // changed.
        searchView.hideKeyboard(findViewById(android.R.id.content));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Empty or null text becomes "", and the text goes to the filter without being trimmed.
        newText = TextUtils.isEmpty(newText) ? "" : newText;
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and only a second back leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void setupAdapter() {
        recyclerView.setAdapter(adapter);
    }

    private void onDateChanged(Date date) {
        presenter.selectDate(date);
    }

    private void setupListeners() {
        presenter.attachView(this);
        emptyView.setText(R.string.service_list_empty);
        searchIconView.setOnClickListener(this::openSearch);
        searchView.setOnQueryTextListener(this);
        // getSerializableExtra returns null when the intent has no "date" extra, so the presenter
        // may receive null here.
        presenter.setInitialDate((Date) getIntent().getSerializableExtra("date"));
        // A date chosen in the top bar goes straight to presenter.selectDate.
        topActionsBarView.setOnDateChangedListener(this::onDateChanged);
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @OnClick(R.id.span_date)
    public void onDateClicked() {
        presenter.onDateClicked();
    }

    private void openSearch(View view) {
        searchView.showSearch();
    }

    @Override
    public void showDatePicker(Date date) {
        new DatePickerBuilder(this, this::onDatePicked, date).createDialog().show();
    }

    /**
     * Turns the picker's year, month and day into a Date with TimeAdapter.makeDate, so picker
     * month 0 becomes month 1. The date then follows the same selectDate path as the top bar.
     */
    private void onDatePicked(DatePicker view, int year, int month, int day) {
        // the picker reports zero-based months
        presenter.selectDate(TimeAdapter.makeDate(year, month + 1, day));
    }

    @Override
    public void updateDate(Date date) {
        // Keeps the top bar and the adapter on the same date, so the header and the list show the
        // same day.
        topActionsBarView.setSelectedDate(date);
        adapter.setDate(date);
    }

    @Override
    public void showItems(Collection interactions) {
        adapter.setItems(interactions);
        // The list is made visible whenever items arrive, even when the collection is empty.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilters() {
        filtersView.setVisibility(View.GONE);
    }
}
