/*
 * Shared base for timeline screens. Subclasses supply the adapter, the presenter and the injection
 * step, and this class wires the toolbar, the list, the search view and date picking around them.
 * onCreate runs the subclass setup, then the listeners, the toolbar and the RecyclerView. Search
 * text is sent to the adapter's filter. Picked dates go to the presenter, which answers through
 * showDate or refreshDate. The back key closes an open search before it leaves the screen.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config2.FeatureFlags;
import app.config2.Preconditions;
import app.dialog.DatePickerBuilder;
import app.presenter.TimelinePresenter;
import app.session.UserSession;
import app.ui.BaseSearchAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.Collection;
import java.util.Date;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.interactionlist.ItemSpacingDecoration;
import uk.co.elladex.carerapp.ui.view.custom.TopActionsBarView;

import watchers.ToolbarActivity;

public abstract class TimelineBaseActivity extends ToolbarActivity implements MaterialSearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener, TimelineView {

    @BindView(2131363294)
    protected TopActionsBarView topActionsBarView;
    @BindView(2131363070)
    protected MaterialSearchView searchView;
    @BindView(2131363052)
    ImageView search;
    @BindView(2131362389)
    protected TextView filters;
    UserSession basePresenter;
    /**
     * Package-private so that TimelineActivityBinder in the same package can assign it;
     * setupRecyclerView dereferences it.
     */
    FeatureFlags features;

    private void setupToolbar() {
        // Fails at once with a message if the inherited toolbar field is null, before the action
        // bar and back navigation are wired.
        Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
        toolbar.setSupportActionBar(this);
        toolbar.setBackNavigation(this);
    }

    private void setupRecyclerView() {

        recyclerView.setAdapter(createAdapter());
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The spacing decoration is added only when the newInteractionCards flag is on; otherwise
        // the list gets no item decoration.
        if (features.isEnabled(FeatureFlags.newInteractionCards)) {
            recyclerView.addItemDecoration(new ItemSpacingDecoration());
        }
    }

    private void onSearchClicked(View view) {
        searchView.showSearch();
    }

    private void onDateSelected(Date date) {
        // Receives dates picked in the top actions bar and passes them to the presenter.
        getPresenter().showDate(date);
    }

    private void onDatePicked(DatePicker view, int year, int month, int day) {
        // Android's DatePicker gives a zero-based month while makeDate is given month + 1; picking
        // March arrives as 2 and is passed on as 3.
        getPresenter().showDate(TimeAdapter.makeDate(year, month + 1, day));
    }


    private void setupListeners() {
        // getSerializableExtra returns null when the launching intent has no "date" extra, and
        // that null is what reaches openDatePicker.
        getPresenter().openDatePicker(this, (Date)getIntent().getSerializableExtra("date"));
        search.setOnClickListener(this::onSearchClicked);
        topActionsBarView.setOnDateChangedListener(this::onDateSelected);

        // CLEAR_TOP and SINGLE_TOP are added as one combined entry to the inherited intentFlags
        // collection.
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void showItems(Collection data) {

        // The loaded items go to the adapter from createAdapter, and then the base class is told
        // that loading has finished.
        createAdapter().setItems(data);
        super.onItemsLoaded();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.timeline_activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens in onQueryTextChange, so submit only hides the keyboard;
        // returning true reports the submit as handled by this listener.
        hideKeyboard();
        return true;
    }

    @Override
    public void hideKeyboard() {
        // The root content view is the view handed to the search view for hiding the keyboard.
        searchView.hideKeyboard(findViewById(android.R.id.content));
    }


    // Filters the list; a missing query filters with an empty string.
    @Override
    public boolean onQueryTextChange(String newText) {
        // TextUtils.isEmpty is true for both null and "", so filter() is never handed null.
        newText = (TextUtils.isEmpty(newText)) ? "" : newText;
        createAdapter().getFilter().filter(newText);
        return true;
    }

    @Override
    public void refreshDate(Date date) {
        // Opens a date dialog preset to the given date; the chosen day comes back through
        // onDatePicked and on to the presenter's showDate.
        new DatePickerBuilder(this, this::onDatePicked, date).createDialog().show();
    }

    /**
     * Subclasses do their injection here. onCreate calls it before anything reads features or
     * getPresenter.
     */
    protected abstract void initComponents();

    /**
     * Called wherever the adapter is needed: setupRecyclerView, showItems, onQueryTextChange and
     * onResume.
     */
    protected abstract BaseSearchAdapter createAdapter();

    protected abstract TimelinePresenter getPresenter();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a RESULT_OK result is read. A result without an "interaction_id" extra gives 0,
            // and that is passed to showCount.
            int id = data.getIntExtra("interaction_id", 0);
            getPresenter().showCount(id);
        }
    }

    @Override
    public void onBackPressed() {
        // While the search view is open, the first back press only closes it, and a second one
        // leaves the screen.
        if (searchView.isSearchOpen())
            searchView.closeSearch();
        else
            super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection, which subclasses run in initComponents, has to come before setupRecyclerView,
        // which reads features. setupListeners calls getPresenter, so it runs after initComponents.
        super.onCreate(savedInstanceState);
        initComponents();
        setupListeners();
        setupToolbar();
        setupRecyclerView();
    }

    @OnClick(R.id.btnChooseDate)
    public void onDateClicked() {
        // The view binding wires btnChooseDate to this method through a debounced click listener.
        getPresenter().showNoData();
    }

    @Override
    public void onResume() {
        // Each resume gives the presenter the RecyclerView and redraws the adapter. The query
        // listener is registered only after super.onResume.
        getPresenter().showList(recyclerView);
        createAdapter().notifyDataSetChanged();
        super.onResume();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public void showDate(Date date) {
        // Only updates the date shown in the top actions bar. refreshDate is the call that opens a
        // picker dialog.
        topActionsBarView.setSelectedDate(date);
    }
}
