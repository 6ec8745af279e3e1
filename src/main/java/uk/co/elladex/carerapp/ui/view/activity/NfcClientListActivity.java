/*
 * Client list used for NFC setup, reusing ResidentsListActivity with its own toolbar and an
 * injected NfcTagPresenter as the adapter's action listener. On each resume the presenter is
 * attached together with the "should_configure_service" flag from NfcActivity. When a person is
 * chosen, showPerson opens NfcProvidedServiceListActivity for that person and today's date.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import app.forms.AppSession;
import app.presenter.NfcTagPresenter;
import ui.views.PersonView;
import app.services2.ServicesListIntent;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;
import uk.co.elladex.carerapp.ui.residentslist.ResidentsListActivity;

import uk.co.elladex.nfc.NfcManager2;

public class NfcClientListActivity extends ResidentsListActivity implements PersonView {

    @Inject
    NfcTagPresenter presenter;

    @Override
    protected void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(AppSession.getInstance().formatClientPluralTitle());
        toolbar.setSubtitle(R.string.client_selection_title);
    }

    @Override
    public NfcManager2 getNfcReader() {
        return nfcManager;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // The adapter must already exist from super.initialize() before the presenter is bound.
        adapter.setActionListener(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes initialize because the override binds the injected presenter.
        getNavigator().injectNfcClientList(this);
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Defaults to false when the extra is absent, as for the start from
        // onConfigureClientClicked.
        boolean shouldConfigureService = getIntent().getBooleanExtra("should_configure_service", false);
        presenter.attachView(this, shouldConfigureService);
    }

    @Override
    public String getScreenName() {
        return "quickclose_client_setup_screen";
    }

    @Override
    public void showPerson(Person person) {
        // The ServicesListIntent carries the person and the current date; setClass then points it
        // at NfcProvidedServiceListActivity, which rebuilds a ServicesListIntent from it.
        Intent intent = new ServicesListIntent(this, person, TimeAdapter.currentDate());
        intent.setClass(this, NfcProvidedServiceListActivity.class);
        startActivity(intent);
    }
}
