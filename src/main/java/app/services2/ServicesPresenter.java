/*
 * Contract for the services screen: attach a view and intent, add a chosen service, react to
 * search text, and release on destroy.
 */
package app.services2;

import uk.co.elladex.carerapp.data.model.ProvidedService;

import app.presenter.ActivityPresenter;

/**
 * Presenter of the services list screen.
 */
public interface ServicesPresenter extends ActivityPresenter {

    void attach(ServicesView view, ServicesListIntent intent);

    void destroy();

    void addService(ProvidedService service);

    void onSearchTextChanged(String query);
}
