/*
 * Service list for a chosen client during NFC setup, reusing ServicesListActivity with an injected
 * NfcProvidedServiceListPresenter. onCreate injects, binds the presenter to the inherited
 * adapters, and attaches it with the intent built by NfcClientListActivity.showPerson. Each resume
 * then calls presenter.resume.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.config2.Preconditions;
import mvp.NfcProvidedServiceListView;
import nfc.NfcProvidedServiceListPresenter;
import app.services2.ServicesListIntent;

import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.serviceslist.ServicesListActivity;

import uk.co.elladex.nfc.NfcManager2;

public class NfcProvidedServiceListActivity extends ServicesListActivity implements NfcProvidedServiceListView {

    @Inject
    NfcProvidedServiceListPresenter presenter;

    @Override
    public void showClient(Person person) {
        // Fails fast if the toolbar is not yet available; the title is the fixed setup title
        // whatever person is passed.
        Preconditions.checkNotNull(toolbar, "Toolbar not set!");

        toolbar.setSupportActionBar(this);
        toolbar.setTitle(R.string.nfc_set_up_interaction_title);
    }

    @Override
    public NfcManager2 getNfcHandler() {
        return nfcManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede bindPresenterToAdapters and attach, which both use the injected
        // presenter.
        getNavigator().injectNfcProvidedServiceList(this);

        bindPresenterToAdapters(presenter);
        presenter.attach(this, new ServicesListIntent(getIntent()));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume(this);
    }

    @Override
    public String getScreenName() {
        return "quickclose_interaction_setup_screen";
    }
}
