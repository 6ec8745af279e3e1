/*
 * Extends the timeline presenter contract with selection reporting, view attachment, popup
 * binding, page sizing and opening the selection dialog for the services screen.
 */
package ui.services;

import java.util.Set;

import app.presenter.TimelinePresenter;

import uk.co.elladex.carerapp.data.model.Interaction;

public interface ServicesViewPresenter extends TimelinePresenter {
    void updateSelection(Set<Interaction> selection);

    void bindContent();

    void attachView(ServicesView view);

    void openSelectionDialog();

    void setPageSize(int size);

    void onSelectionCountChanged(int size);
}
