/*
 * Screen operations a TimelineItemPresenter drives: closing after enough scrolling, resuming once
 * idle, and showing critical information.
 */
package uk.co.elladex.carerapp.ui.timeline;

import androidx.recyclerview.widget.RecyclerView;

public interface TimelineHeaderView {
    void close();

    void setCriticalInformation(String criticalInformation);

    void onIdleResume();

    void scrollToPosition(int i, RecyclerView recyclerView);

}
