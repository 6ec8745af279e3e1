/*
 * Compact list of upcoming interactions for one resident. bind stores a filter, the resident and a
 * count listener, then queues a background job on the JobManager that queries local data for the
 * session's organisation unit. The job's callback feeds the list adapter and reports the full
 * result count. Injection in setupView must finish before the adapter is attached. bind must come
 * before refresh, which reruns the same query with the stored values.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import java.util.List;

import javax.inject.Inject;

import app.util.Session;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.job.db.GetLocalComingInteractionsJob;
import uk.co.elladex.carerapp.business.job.db.GetLocalDataAbstractJob;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListAdapter;

public class ComingInteractionsView extends BaseComponentView {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @Inject
  Session session;

  @Inject
  InteractionListAdapter adapter;

  @Inject
  JobManager jobManager;

  private String filter;
  private Person resident;
  public ComingInteractionsView(Context context) {
    super(context);
    setupView();
  }

  public ComingInteractionsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView();
  }

  private void setupView() {
    getViewComponent().handleComingInteractionsView(this);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_coming_interactions;
  }

  private void onJobResult(Object result) {
    showInteractions((List) result);
  }

  private void loadInteractions() {
    // The organisation unit is read from the session on every load, so a refresh picks up a unit
    // that has changed since bind.
    GetLocalDataAbstractJob job = new GetLocalComingInteractionsJob(filter, session.getOrganisationUnit().getId(), resident.getId());
    job.setCallback(this::onJobResult);
    jobManager.addJobInBackground(job);
  }

  private void showInteractions(List data) {
    // Only the first three interactions are shown.
    int displayCount = data.size() < 3 ? data.size() : 3;
    // For example, 5 results show items 0 to 2 but still report 5 to the listener. An empty list
    // shows nothing and reports 0.
    adapter.setItems(data.subList(0, displayCount));
    // The listener is optional and bind may pass null.
    if (countListener != null) {
      countListener.onCountChanged(data.size());
    }
  }

  public void bind(String filter, Person resident, CountListener listener) {
    this.filter = filter;
    this.resident = resident;
    this.countListener = listener;
    loadInteractions();
  }

  private CountListener countListener;

  public interface CountListener {
    void onCountChanged(int count);
  }

  @Override
  public void onMeasure(int widthSpec, int heightSpec) {
    // The height is measured against a very large AT_MOST bound so the whole list lays out at full
    // height. It is shifted right by two because MeasureSpec keeps the mode in the top two bits.
    super.onMeasure(widthSpec,
        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    ViewGroup.LayoutParams params = getLayoutParams();
    // Writes the measured height back so the parent gives the view its full content height.
    params.height = getMeasuredHeight();
  }

  public void refresh() {
    loadInteractions();
  }
}
