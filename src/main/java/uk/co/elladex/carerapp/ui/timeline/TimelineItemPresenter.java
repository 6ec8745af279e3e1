/*
 * Totals the vertical scroll distance of a timeline. Once the total passes 20 the header screen is
 * closed, and once it drops back to zero or below the screen resumes. onScrollStateChanged must
 * first report an idle or dragging state before onScroll acts, and loadPerson must set the screen
 * before either of them reaches it. loadPerson also looks up the client by id and shows the
 * client's critical information when there is any.
 */
package uk.co.elladex.carerapp.ui.timeline;

import app.analytics.InteractionListener;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.SQLException;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.collection.PersonQuery;

import app.forms.StringUtils;

public class TimelineItemPresenter implements TimelineItemListener {

    protected long lastActivityTime = System.currentTimeMillis();
    private final InteractionListener interactionListener;
    private final PersonQuery personQuery;
    private boolean active;
    private boolean idle;
    private int scrollCount;
    private Person person;
    private TimelineHeaderView screen;

    public TimelineItemPresenter(InteractionListener interactionListener, PersonQuery personQuery) {
        this.idle = true;
        this.scrollCount = 0;

        this.interactionListener = interactionListener;
        this.personQuery = personQuery;
    }

    /**
     * Two thresholds keep the state from flickering. A total above 20 while idle calls close; a
     * total of 0 or below while not idle calls onIdleResume. Each switch resets lastActivityTime.
     * E.g. dy 15 then 10 gives 25 and closes; a later -30 gives -5 and resumes.
     */
    private void updateIdleState() {
        if (this.scrollCount > 20 && this.idle) {
            this.screen.close();
            this.lastActivityTime = System.currentTimeMillis();
            this.idle = false;
        }
        if (this.scrollCount <= 0 && !this.idle) {
            this.screen.onIdleResume();
            this.lastActivityTime = System.currentTimeMillis();
            this.idle = true;
        }
    }

    private void showCriticalInformation() {
        // Empty text is skipped, so setCriticalInformation only receives text to show.
        if (StringUtils.isNotEmptyText(person.getCriticalInformation())) {
            screen.setCriticalInformation(person.getCriticalInformation());
        }
    }

    /**
     * True when more than 35 milliseconds have passed since the last switch or since construction.
     */
    private boolean isIdleTimeout() {
        return System.currentTimeMillis() - this.lastActivityTime > 35L;
    }

    @Override
    public void onScroll(int dy) {
        // The total grows on every call, even before the first state change, but it is only
        // checked once active is set and the interval has passed.
        this.scrollCount += dy;

        if (active && isIdleTimeout()) {
            updateIdleState();
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // Any other state, such as settling, leaves active unchanged, and nothing here sets it
        // back to false.
        if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.active = true;
        }
    }

    @Override
    public void loadPerson(TimelineHeaderView timelineHeaderView, int clientId) {
        // The screen is stored before the query, so scrolling can drive it even when the lookup
        // fails.
        this.screen = timelineHeaderView;

        try {
            // A missing client shows nothing. A query failure goes to reportError instead of
            // propagating.
            person = (Person) personQuery.whereId(clientId).first();

            if (person != null) {
                showCriticalInformation();
            }
        } catch (SQLException e) {
            interactionListener.reportError(e);
        }
    }
}
