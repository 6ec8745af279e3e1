/*
 * Extends a searchable list adapter so that, below the locally filtered rows, it shows a status
 * row and then search results delivered from elsewhere. Results arrive through onChanged or
 * postResults. They are filtered and counted on a background thread by the subclass's
 * filterResults and countResults, then swapped into resultItems on the main thread before a full
 * refresh. Positions run: filtered items, extraItemCount() reserved positions, one status row, the
 * first additionCount results, an additions row, then the remaining results. The searching,
 * updating and exhausted flags choose what the status row shows, so showLoading, hideLoading and
 * showNoNetworkError steer it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import app.interactions.InteractionsView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.adapters.SearchableListAdapter;
import uk.co.elladex.carerapp.ui.view.custom.AdditionResultsViewHolder;
import uk.co.elladex.carerapp.ui.view.custom.ItemViewHolder;
import uk.co.elladex.carerapp.ui.view.custom.NoResultsViewHolder;

import app.forms.Scheduler;
import app.forms.StringUtils;

public abstract class BaseSearchAdapter extends SearchableListAdapter
        implements InteractionsView {

    /**
     * Set while replaceItems is filtering and held until the main-thread swap finishes; while set,
     * isLoading() is true.
     */
    protected boolean updating;
    private final Scheduler scheduler;
    /**
     * Set by showLoading and cleared by hideLoading; together with updating it drives isLoading().
     */
    private boolean searching;
    private final List resultItems;
    /**
     * Set by showNoNetworkError and cleared by showLoading; it selects the no-network status row
     * unless loading takes precedence.
     */
    private boolean exhausted;
    /**
     * When false, getItemCount stops after the filtered and extra positions, so the status row,
     * results and additions row are not counted.
     */
    private boolean showFooter = true;
    /**
     * Number of resultItems placed before the additions row, taken from countResults for the
     * latest batch.
     */
    private int additionCount = 0;

    public BaseSearchAdapter(Context context, Scheduler scheduler) {
        super(context);
        this.scheduler = scheduler;
        resultItems = new ArrayList();
    }

    /**
     * Runs on the background thread; its output becomes resultItems.
     */
    protected abstract Collection filterResults(Collection items1);

    /**
     * Runs on the background thread with the filtered collection; the value becomes additionCount
     * and places the additions row.
     */
    public abstract int countResults(Collection items1);

    // Skips the filtered items, the status row and, past the boundary, the additions row.
    private int headerOffset(int position) {
        // With 2 filtered items, no extras and additionCount 2, the status row is at 2, results 0
        // and 1 sit at 3 and 4, and the additions row is at 5. Position 6 then subtracts 2 + 0 + 1
        // + 1 = 4 to reach result 2.
        boolean shouldOffset =
                hasAdditions() && boundaryIndex() < position;
        return (filteredItems.size() + extraItemCount() + 1 + (shouldOffset ? 1 : 0));
    }

    private int boundaryIndex() {
        // The additions row follows the status row and the first additionCount results; for the
        // example above this is 2 + 0 + 2 + 1 = 5.
        return filteredItems.size() + extraItemCount() + additionCount + 1;
    }

    protected int extraItemCount() {
        return 0;
    }

    private View inflateResultsView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_results, parent, false);
    }

    private String currentFilterText() {
        return getFilter().getQuery().toString();
    }

    private int emptyViewType() {
        // Loading is checked first, so a running search or pending batch shows progress over any
        // no-results or no-network state.
        if (isLoading()) {
            return -2;
        }
        if (shouldShowNoResults()) {
            return -3;
        }
        if (exhausted) {
            return -4;
        }
        return -1;
    }

    private View inflateNoResultsView(ViewGroup parent) {
        return inflater.inflate(R.layout.item_no_results, parent, false);
    }

    private boolean hasItems() {
        return resultItems.size() > 0 || isLoading();
    }

    private boolean hasFilter() {
        return StringUtils.isNotEmptyText(getFilter().getQuery());
    }

    private boolean hasAdditions() {
        // An additions row exists only while there are results and countResults reported at least
        // one.
        return !resultItems.isEmpty() && additionCount > 0;
    }

    private boolean isAtEnd(int position) {
        return position == filteredItems.size() + extraItemCount();
    }

    private boolean isLoading() {
        return searching || updating;
    }

    private boolean isAfterEnd(int position) {
        return position > filteredItems.size() + extraItemCount();
    }

    private boolean isLastAddition(int position) {
        return isAfterEnd(position) && hasAdditions() && boundaryIndex() == position;
    }

    private void notifyChanged() {
        super.notifyDataSetChanged();
    }

    private void applyResults(Collection result) {
        replaceItems(result);
    }

    private boolean shouldShowNoResults() {
        // No-results on the status row needs a query, no results, at least one filtered row, no
        // loading and no network failure. With no filtered rows, isEmptyState applies instead.
        return hasFilter() && resultItems.isEmpty()
                && filteredItems.isEmpty() == false
                && !isLoading() && !exhausted;
    }

    private boolean isEmptyState() {
        // A query with no results, no loading and no filtered rows collapses the list to the
        // single -6 row.
        return hasFilter() && !hasItems() && filteredItems.isEmpty();
    }

    private void postNotify() {
        scheduler.runOnMainThread(this::notifyChanged);
    }

    /**
     * Runs on the background thread from postResults(). updating makes isLoading() true until the
     * list is swapped and refreshed on the main thread.
     */
    private synchronized void replaceItems(Collection result) {
        // Raised before the background work and cleared only inside the main-thread task, after
        // resultItems and additionCount are replaced.
        updating = true;
        Collection newItems = filterResults(result);
        int newAdditionCount = countResults(newItems);
        // resultItems is changed only inside this main-thread task, so the count and items change
        // together with the refresh that follows.
        scheduler.runOnMainThread(() -> {
            additionCount = newAdditionCount;
            resultItems.clear();
            if (CollectionUtils.isNotEmpty(newItems)) {
                resultItems.addAll(newItems);
            }
            updating = false;
            notifyChanged();
        });
    }

    @Override
    public Object getItem(int position) {
        if (position < filteredItems.size()) {
            return filteredItems.get(position);
        }
        // Status, additions and empty-state rows carry no data object.
        if (isAtEnd(position) || isLastAddition(position) || isEmptyState()) {
            return null;
        }

        return resultItems.get(position - headerOffset(position));
    }

    public void postResults(Collection items) {
        scheduler.runInBackground(() -> applyResults(items));
    }

    protected void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        if (!showFooter) {
            return filteredItems.size() + extraItemCount();
        }

        int count = filteredItems.size() + extraItemCount();

        // The empty state replaces everything with one row; hasAdditions cannot add to it because
        // it needs results.
        if (isEmptyState()) {
            count = 1;
        } else if (hasFilter()) {
            // A query adds the status row plus every result. For example, 2 filtered items, 5
            // results and an additions row give 2 + 1 + 5 + 1 = 9.
            count += 1 + resultItems.size();
        }

        if (hasAdditions()) {
            count += 1;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < filteredItems.size()) {
            return super.getItemViewType(position);
        }

        // Checked before isAtEnd because, with no filtered rows, position 0 is both the end
        // position and the only empty-state row.
        if (isEmptyState()) {
            return -6;
        }
        if (isAtEnd(position)) {
            return emptyViewType();
        }
        if (isLastAddition(position)) {
            return -5;
        }

        if (isAfterEnd(position)) {
            return 1;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void showNoNetworkError() {
        // Only the flag changes; the no-network row appears when the adapter is next refreshed.
        exhausted = true;
    }

    @Override
    public void hideLoading() {
        searching = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the no-results and results holders take data here, and both show the current query
        // text.
        if (holder instanceof NoResultsViewHolder) {
            ((NoResultsViewHolder) holder).bindTitle(currentFilterText());
        } else if (holder instanceof AdditionResultsViewHolder) {
            ((AdditionResultsViewHolder) holder).showNoResultsTitle(currentFilterText());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The results holder is built for every view type and kept for -1 to -4, where it is set
        // to show no network, no results or progress; -6 and -5 replace it.
        AdditionResultsViewHolder holder =
                new AdditionResultsViewHolder(inflateResultsView(parent));
        RecyclerView.ViewHolder viewHolder = holder;

        switch (viewType) {
            case -6:
                viewHolder = new NoResultsViewHolder(inflateNoResultsView(parent));
                break;
            case -5:
                viewHolder = new ItemViewHolder(inflater.inflate
                        (R.layout.item_resident_no_activities, parent, false));
                break;
            case -4:
                holder.showNoNetwork();
                break;
            case -3:
                holder.showNoResults();
                break;
            case -2:
                holder.showProgress();
                break;
            case -1:
                break;
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    @Override
    public void showLoading() {
        // Clearing exhausted lets a new search leave the no-network state.
        searching = true;
        postNotify();
        exhausted = false;
    }

    @Override
    public void onChanged(Object data) {
        // Casts the observed value to a Collection and passes it to the background path.
        postResults((Collection<?>) data);
    }
}
