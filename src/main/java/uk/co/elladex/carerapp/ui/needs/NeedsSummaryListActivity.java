/*
 * Lists a client's needs for one interaction. onCreate injects the presenter and adapter, attaches
 * this screen to the presenter, reads the interaction from the launch intent, then sets up the
 * toolbar and list. Lifecycle callbacks forward start, resume, pause and stop to the presenter.
 * Each resume loads by client id and provided service id. The presenter drives the screen through
 * the view methods here, toggling the loader, the empty state, the list and the last-updated row.
 * Opening a need starts the details screen with this interaction and the given update time.
 */
package uk.co.elladex.carerapp.ui.needs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.Collection;

import app.needs.InteractionTimeScreen;
import needssummary.NeedsSummaryListPresenter;
import needssummary.NeedsSummaryListView;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.need.NeedSummaryDetailsIntent;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class NeedsSummaryListActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener, NeedsSummaryListView {

    @BindView(2131362952)
    SwipeRefreshLayout pullToRefresh;

    @BindView(2131362974)
    EmptyViewRecyclerView recyclerView;

    @BindView(2131362611)
    TextView lastTimeUpdatedView;

    @BindView(2131362649)
    LinearLayout loader;

    @BindView(2131362291)
    RelativeLayout emptyLayout;

    @BindView(2131362293)
    TextView emptyMessageView;

    @BindView(2131362613)
    LinearLayout lastTimeUpdatedLayout;

    NeedsSummaryListAdapter adapter;

    NeedsSummaryListPresenter presenter;

    private Interaction interaction;

    @Override
    protected int getLayoutResId() {
        return 2131558449;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run first, because initViews and setupRecycler dereference the presenter
        // and adapter it sets.
        getNavigator().injectNeedsSummaryList(this);

        // initViews must run before initToolbar and before any resume, since both read the
        // interaction it sets.
        initViews();
        initToolbar();
        setupRecycler();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load is called again on every resume, so returning to this screen reloads the list, and
        // it is called before the presenter's resume.
        presenter.load(this, interaction.getClient().getId(), interaction.getProvidedService().getId());
        presenter.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    private void initViews() {
        presenter.attachView(this);
        setRefreshColors(pullToRefresh);
        pullToRefresh.setOnRefreshListener(this);

        // The interaction read here is later used by onResume, initToolbar and openNeed.
        interaction = new InteractionTimeScreen(getIntent()).getInteraction();

        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
        intentFlags.add(603979776);
    }

    private void initToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setClient(interaction.getClient());
    }

    private void setupRecycler() {
        adapter.setPresenter(presenter);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getScreenName() {
        return "careplan_summaries_list_screen";
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void openNeed(Need need, String updateTime) {
        // Passes the interaction captured at creation, so the details screen gets this screen's
        // client and provided service.
        startActivity(new NeedSummaryDetailsIntent(this, interaction, need, updateTime));
    }

    @Override
    public void showLoading() {
        loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLastTimeUpdated() {
        // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does not
        // shift.
        lastTimeUpdatedLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showRefreshing() {
        pullToRefresh.setRefreshing(true);
    }

    @Override
    public void showEmptyState() {
        presenter.onEmptyState();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyMessage(String message) {
        emptyMessageView.setText(message);
    }

    @Override
    public void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    @Override
    public void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLastTimeUpdated(String time) {
        lastTimeUpdatedView.setText(time);
        lastTimeUpdatedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNeeds(Collection needs) {
        // Setting the items also makes the list visible, so callers do not need a separate
        // showRecyclerView call.
        adapter.setItems(needs);
        showRecyclerView();
    }

    @Override
    public void hideRefreshing() {
        pullToRefresh.setRefreshing(false);
    }

}
