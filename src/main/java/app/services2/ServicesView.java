package app.services2;

import ui.views.MvpView;

import java.util.Collection;

import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;

/**
 * View of the services list screen.
 */
public interface ServicesView extends MvpView {

    /**
     * Called from attach, before the presenter attaches the view, so the client shows before any
     * services load.
     */
    void showClient(Person client);

    void showServices();

    void showEmptyState();

    /**
     * Replaces the shown list with the most used services; showing it is decided separately.
     */
    void setServices(Collection servicesList);

    /**
     * A non-empty query is treated by the presenter as an active search.
     */
    CharSequence getSearchQuery();

    int getServiceCount();

    void showInteraction(Interaction interaction);
}
