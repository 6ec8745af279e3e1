/*
 * Header view that shows a resident's critical information. Text longer than 180 characters is cut
 * short, and a read more / read less link toggles the full text. The three-argument constructor
 * injects the view and copies two constraint sets, and onIdleResume reapplies the expanded one.
 * scrollToPosition asks the presenter to load the person and starts forwarding RecyclerView scroll
 * events to it.
 */
package uk.co.elladex.carerapp.ui.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.forms.StringUtils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class TimelineHeader extends ConstraintBaseView implements TimelineHeaderView {

    @BindView(R.id.constraintLayout)
    ConstraintLayout header;
    @BindView(R.id.criticalInformation)
    MyTextView criticalInformation;
    @BindView(R.id.readMore)
    MyTextView readMoreTv;
    /**
     * The check is strictly greater-than, so a 180-character text is shown whole with no link, and
     * 181 characters get truncated.
     */
    private final int maxLength = 180;
    TimelineItemListener presenter;
    /**
     * Reset to true by setCriticalInformation. While it is true, a tap on the link shows the full
     * text, and the tap also flips it.
     */
    private boolean expanded = true;
    /**
     * Copied from the inflated header in the constructor; onIdleResume applies it again.
     */
    private ConstraintSet expandedConstraints = new ConstraintSet();
    /**
     * Loaded from the timeline_header_collapsed layout resource in the constructor.
     */
    private ConstraintSet collapsedConstraints = new ConstraintSet();
    /**
     * Sends scroll-state changes and the vertical delta dy to the presenter. It is attached in
     * scrollToPosition, so presenter has to be set by then.
     */
    private RecyclerView.OnScrollListener scrollListener  = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            presenter.onScrollStateChanged(newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            presenter.onScroll(dy);
        }
    };

    public TimelineHeader(Context context) {
        this(context, null);
    }

    /**
     * For a 250-character text, the first tap shows all 250 characters with "read less", and the
     * next tap cuts it back to 180 with "read more".
     */
    private void toggleReadMore(String text, View view){
        if (expanded){
            criticalInformation.setText(text);
            readMoreTv.setText(getContext().getString(R.string.read_less));
            expanded = false;
        }
        else {
            criticalInformation.setText(StringUtils.truncate(text, maxLength));
            readMoreTv.setText(getContext().getString(R.string.read_more));
            expanded = true;
        }
    }

    private void showTruncated(String text) {
        readMoreTv.setVisibility(VISIBLE);
        criticalInformation.setText(StringUtils.truncate(text, maxLength));
        // The lambda keeps the full original text, so a later toggle can bring it back after
        // truncation.
        readMoreTv.setOnClickListener(v -> toggleReadMore(text, v));
    }

    public TimelineHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void close() {

    }

    @Override
    public void onIdleResume() {
        // Only the expanded constraint set is applied here.
        setViews(expandedConstraints);
    }

    @Override
    public void scrollToPosition(int position, RecyclerView recyclerView) {
        // The person for the position is loaded before the scroll listener is attached to the
        // given RecyclerView.
        presenter.loadPerson(TimelineHeader.this, position);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void setCriticalInformation(String criticalInformation) {
        // criticalInformation must be non-null because length() is called on it. Every call resets
        // the toggle to its truncated state.
        this.criticalInformation.setVisibility(VISIBLE);
        expanded = true;
        readMoreTv.setText(getContext().getString(R.string.read_more));
        if (criticalInformation.length() > maxLength)
            showTruncated(criticalInformation);
        else {
            // A short text hides the link and removes its listener, so a toggle left over from an
            // earlier long text can't restore that text.
            readMoreTv.setVisibility(GONE);
            readMoreTv.setOnClickListener(null);
            this.criticalInformation.setText(criticalInformation);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.timeline_header;
    }


    public void setViews(ConstraintSet set) {
        set.applyTo(header);
    }

    public TimelineHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewComponent().handleTimelineHeader(this);
        // clone(header) copies the header's current constraints, so header must already be bound
        // when this line runs.
        expandedConstraints.clone(header);
        collapsedConstraints.clone(getContext(), R.layout.timeline_header_collapsed);
    }
}
