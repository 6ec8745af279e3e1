package app.services2;

import mvp.MvpView;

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
     * A non-empty title is treated by the presenter as an active search.
     */
    CharSequence getTitle();

    int getServiceCount();

    void showInteraction(Interaction interaction);
}
