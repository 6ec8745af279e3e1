/*
 * Screen for choosing carers for one service, driven by an injected CarersPresenter through the
 * MvpView callbacks. Intent extras supply the service id, the toolbar title and any carers already
 * chosen, and those carers are pre-selected in the adapter. The toolbar's Done action returns the
 * current selection as the "carers_list" extra with RESULT_OK. Back always returns RESULT_CANCELED
 * with the incoming intent. Search text filters the adapter, and pulling either swipe container
 * asks the presenter to reload.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import app.analytics.InteractionListener;
import app.forms.AppSession;
import app.presenter.CarersPresenter;
import app.ui.PersonSelectionAdapter;
import org.apache.commons.collections4.CollectionUtils;
import ui.views.MvpView;

import uk.co.elladex.carerapp.data.model.Person;

public class AssignCarerActivity extends ParentActivity implements SearchView.OnQueryTextListener,
        SwipeRefreshLayout.OnRefreshListener,MvpView {

    @BindView(2131363217) SwipeRefreshLayout mListViewContainer;
    @BindView(2131363216) SwipeRefreshLayout mEmptyViewContainer;
    @BindView(2131362787) TextView noCarers;
    @BindView(2131362974) RecyclerView recyclerView;
    @BindView(2131362943)  LinearLayout progressBarView;
    @BindView(2131363070) SearchView searchView;
    @Inject CarersPresenter presenter;
    @Inject InteractionListener analytics2;

    private PersonSelectionAdapter adapter;
    /**
     * Raw list from the "carers_list" extra; it is used only to pre-select people in
     * initRecyclerView and may be null.
     */
    private ArrayList carers;

    @Override
    public void showEmpty() {
        // Clears the spinner on both containers, because both share this refresh listener.
        mListViewContainer.setRefreshing(false);
        mEmptyViewContainer.setRefreshing(false);
    }

    @Override
    protected int getLayoutResId() {
        return 2131558468;
    }

    @Override
    public void showItems(Collection collection) {
        // hideContent then makes the recycler view visible.
        adapter.setItems(collection);
        hideContent();
    }

    @Override
    public void showContent() {
        mEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A failed carer download is shown to the carer; the list keeps what was loaded locally.
     */
    @Override
    public void logError(String message, Throwable error) {
        showError(message, error);
    }

    @Override
    public void showRetry() {
        progressBarView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        presenter.isLoading();
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Null or empty text is normalised to "" before it reaches the adapter's filter.
        String text = TextUtils.isEmpty(newText) ? "" : newText;
        adapter.getFilter().filter(text);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to SearchView's default handling.
        return false;
    }

    @Override
    public void hideContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearList() {
        mEmptyViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setup, which binds the injected presenter and reads the app config.
        getNavigator().injectAssignCarer(this);

        setup();
        initToolbar();
        initRecyclerView();
    }

    @Override
    public void onBackPressed() {
            // Back never keeps the selection; only the Done action returns it.
            cancelAndFinish();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The query listener is attached on each resume.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void refreshView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorDialog() {
        mListViewContainer.setRefreshing(true);
        mEmptyViewContainer.setRefreshing(true);
    }

    private void initToolbar() {
        toolbar.setSupportActionBar(this);

        Intent i = getIntent();
        toolbar.setTitle(i.getStringExtra("title"));

        // The label comes from a string resource, and the action saves the selection and closes
        // the screen.
        toolbar.setAction(getString(2131952848), this::onDoneClicked);
    }

    private void initRecyclerView() {
        adapter = new PersonSelectionAdapter(this);
        recyclerView.setAdapter(adapter);

        // getDimension returns pixels as a float; the cast truncates it, and the same value pads
        // all four sides.
        int panding = (int) getResources().getDimension(2131166257);

        recyclerView.setPadding(panding, panding, panding, panding);
        // Turning off clipping lets items scroll through the padding instead of being cut off at
        // it.
        recyclerView.setClipToPadding(false);

        // Null or empty lists are skipped. Otherwise each carer is put into the adapter's
        // selection keyed by its id, so the screen opens with the earlier choice ticked.
        if (CollectionUtils.isNotEmpty(carers)) {
            for (Person p : (ArrayList<Person>) carers) {
                adapter.selectedPersons.put(p.getId(), p);
            }
        }
    }

    private void onDoneClicked(View view) {
        saveAndFinish();
    }


    private void cancelAndFinish() {
            // Returns the original intent unchanged along with the cancel result.
            setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    private void saveAndFinish() {
        Intent i = getIntent();

        ArrayList list = new ArrayList();
        // The selection's values are copied into a new ArrayList so they can be attached as one
        // Serializable extra.
        list.addAll(adapter.selectedPersons.values());

        i.putExtra("carers_list", list);
        setResult(RESULT_OK, i);
        finish();
        // finish only schedules closing, so the analytics event still fires after it.
        analytics2.trackEvent("Assign_Carers");
    }

    private void setup() {
        // The presenter receives -1 when no "service_id" extra is present.
        presenter.bindViewAt(this, getIntent().getIntExtra("service_id", -1));

        carers = (ArrayList) getIntent().getSerializableExtra("carers_list");

        setRefreshColors(mListViewContainer);
        mListViewContainer.setOnRefreshListener(this);
        setRefreshColors(mEmptyViewContainer);
        mEmptyViewContainer.setOnRefreshListener(this);
        // The empty-state text comes from the app session's config rather than a resource.
        noCarers.setText(AppSession.getAppConfig().getNoCarersText());

        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }


}
