/*
 * Shows the recent interactions of one person, loaded from local storage by a background job. Each
 * constructor hands this view to the view component and then sets the adapter on the bound
 * recycler. setup records the filter, person and an optional listener and starts a load; refresh
 * loads again with the same values. The job's callback passes the result to the adapter and then
 * to the listener.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.util.Session;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import java.util.Collection;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalRecentInteractionsJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;

public class RecentInteractionsView extends BaseComponentView {
    Session dataManager;
    JobManager jobManager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    InteractionListAdapter adapter;

    private String filter;
    private Person person;
    private InteractionsListener listener;

    public RecentInteractionsView(Context context) {
        super(context);
        setupRecycler();
    }

    public RecentInteractionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupRecycler();
    }

    private void setupRecycler() {
        // Runs before setAdapter; dataManager, jobManager and adapter are not assigned anywhere in
        // this class.
        getViewComponent().handleRecentInteractionsView(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_interactions_list;
    }

    private void onLocalDataLoaded(Object r) {
        // The job's result must be a Collection, or this cast throws.
        Collection data = (Collection) r;
        onInteractionsLoaded(data);
    }

    /**
     * The job reads the organisation unit from the session, and setup must have supplied a person, or
     * person.getId() throws.
     */
    private void loadInteractions() {
        GetLocalDataAbstractJob job = new GetLocalRecentInteractionsJob(this.filter,
                dataManager.getOrganisationUnit().getId(), person.getId());
        // Results come back through onLocalDataLoaded into the adapter and listener, not as a
        // return value.
        job.setCallback(this::onLocalDataLoaded);
        jobManager.addJobInBackground(job);
    }

    private void onInteractionsLoaded(Collection data) {
        adapter.setItems(data);
        // A null listener is allowed; the adapter is still updated.
        if (listener != null) {
            listener.onInteractionsChanged(data);
        }
    }

    public void setup(String filter, Person person, InteractionsListener listener) {
        this.filter = filter;
        this.person = person;
        this.listener = listener;
        loadInteractions();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with an effectively unbounded height so all rows are laid out
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        // keep the layout height equal to the measured content height
        this.getLayoutParams().height = this.getMeasuredHeight();
    }

    public void refresh() {
        loadInteractions();
    }

    /**
     * Notified after each load with the same collection the adapter received.
     */
    public interface InteractionsListener {
        void onInteractionsChanged(Collection list);
    }
}
