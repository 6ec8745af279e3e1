/*
 * Screen for picking choices from a searchable list. onCreate injects presenter and formatter,
 * reads a MultiSelectorIntent, builds the adapter and passes the choices to presenter.init; the
 * presenter then updates the list through updateItems and showInitialItems. Search text goes to
 * presenter.filter, and save returns the selected items to the caller as the activity result.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker;

import app.ui.MultiSelectAdapter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import ui.multiselect.MultiSelectorIntent;
import ui.multiselect.MultiSelectorPresenter;
import ui.multiselect.MultiSelectorView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.model.MultiSelectorDataTypes;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

import app.forms.ParameterValueFormatter;
import app.forms.StringUtils;

public class MultiSelectorActivity extends ParentActivity implements SearchView.OnQueryTextListener, MultiSelectorView {

    /**
     * Package-private so MultiSelectorActivityInjector can assign it; it stays null until
     * injected.
     */
    MultiSelectorPresenter presenter;
    @BindView(R.id.search_result_recyclerview)
    EmptyViewRecyclerView recyclerView;
    ParameterValueFormatter formatter;
    @BindView(R.id.search_bar)
    SearchView searchView;
    private MultiSelectAdapter adapter;
    /**
     * Holds the value of intent.isSingleSelection(); when true the toolbar title is select_one and
     * the adapter shows its header.
     */
    private boolean multiple;

    private void setupToolbar() {
        toolbar.setSupportActionBar(MultiSelectorActivity.this);
        if(multiple) {
            toolbar.setTitle(getString(R.string.select_one));
        }else{
            toolbar.setTitle(getString(R.string.select_multiple));
        }
    }

    private void setupAdapter() {
        adapter = new MultiSelectAdapter(getContext(), presenter, multiple, formatter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.multi_selector_activity;
    }

    @Override
    public void updateItems(List<Integer> itemsRemoved, List<MultiSelectorDataTypes> data, boolean needRefresh) {
        // Position 0 is refreshed first, then each removed index is notified one at a time, so
        // each index is read against the list left by the earlier removals: dropping old positions
        // 2 and 3 takes [3, 2] or [2, 2].
        if (needRefresh) {
            adapter.notifyItemChanged(0);
        }
        for (int i : itemsRemoved) {
            adapter.notifyItemRemoved(i);
        }
        adapter.setItems(data);
    }

    @Override
    public void removeItem(String choice) {
        presenter.onDeselect(choice);

    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Null becomes "" and the rest is trimmed, so "  tea " reaches the presenter as "tea" and
        // "   " as "".
        text = (StringUtils.isNullOrEmpty(text)) ? "" : text; //IS IT NULL? REPLACE IT WITH EMPTY
        text = text.trim();

        presenter.filter(text);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        setViewsVisible(searchView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setupAdapter, which passes presenter and formatter into the adapter.
        getNavigator().injectMultiSelector(this);
        MultiSelectorIntent intent = new MultiSelectorIntent(getIntent());
        multiple = intent.isSingleSelection(); //SINGLE SELECTION OR MULTI?

        // The adapter is built before presenter.init so any view callback made during init has an
        // adapter to update.
        setupAdapter(); //DISPLAY ALL OF THE CHOICES

        presenter.init(this, intent.getChoices(), intent.getFavourites(), intent.getItems(), multiple);
        presenter.setSelectionLimit(intent.getParameterId());

        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSearch();
    }

    @OnClick(R.id.save)
    public void onSaveButtonClicked() {
        setViewsVisible(searchView);

        Intent data = new Intent();
        // parameter_id is filled from getSelectionLimit, which onCreate seeded through
        // setSelectionLimit(intent.getParameterId()).
        data.putStringArrayListExtra("data_set_choices", presenter.getSelectedItems());
        data.putExtra("parameter_id", presenter.getSelectionLimit());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showInitialItems(List<MultiSelectorDataTypes> items) {
        adapter.setShowHeader(multiple);
        adapter.setItems(items);
    }


}
