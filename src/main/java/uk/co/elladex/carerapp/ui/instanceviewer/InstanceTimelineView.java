/*
 * Operations an instance timeline screen offers on top of TimelineView: reporting the loaded
 * resident, toggling the floating button, showing right-hand actions and starting activities for a
 * result.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

import android.content.Intent;

import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.timeline.TimelineView;

public interface InstanceTimelineView extends TimelineView {

    void onResidentLoaded(Person person);

    void showFab();

    void showRightActions();

    void hideFab();

    void startActivityForResult(Intent intent, int requestCode);

}
