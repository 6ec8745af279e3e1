/*
 * Contract the details screen offers to helpers such as the bulk-close controller and the
 * computed-parameter presenter. It lets them read the current interaction wrapper, the dirty and
 * editable state and the parameter views, and ask the screen to save, submit or close.
 */
package uk.co.elladex.carerapp.ui.interactiondetails;

import app.interaction.DetailsHelper;

import java.util.Collection;

import uk.co.elladex.carerapp.business.JobCallback;

public interface InteractionDetailsHost {
    void close();

    BulkCloseController getBulkCloseController();

    DetailsHelper getInteractionWrapper();

    Collection getParameterViews();

    boolean isDirty();

    boolean isEditable();

    void refresh();

    void save();

    void setSaving(boolean z);

    void submit(JobCallback jobCallback);
}
