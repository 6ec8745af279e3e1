/*
 * Entry screen for NFC setup, where two clickable entries open NfcClientListActivity. One
 * configures a client; the other sets the "should_configure_service" extra to true to configure a
 * client's service. Their labels come from AppSession. On creation, the screen sends the user to
 * the wireless settings when the device has NFC but it is switched off.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.business.NfcTagHandler;

import app.forms.AppSession;

public class NfcActivity extends ParentActivity {

    @BindView(R.id.nfc_assign_client_configuration)
    TextView assignClient;

    @BindView(R.id.nfc_assign_client_service_configuration)
    TextView assignClientService;

    private void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setTitle(getResources().getString(R.string.nfc_set_up_title));
    }

    public void onConfigureClientClicked(View view) {
        Intent intent = new Intent(this, NfcClientListActivity.class);
        startActivity(intent);
    }

    public void onConfigureServiceClicked(View view) {
        Intent intent = new Intent(this, NfcClientListActivity.class);
        // NfcClientListActivity reads this flag in onResume and falls back to false when it is
        // missing, as in onConfigureClientClicked.
        intent.putExtra("should_configure_service", true);
        startActivity(intent);
    }

    private void promptWirelessSettings() {
        // Devices without an NFC adapter skip the prompt entirely, and it runs only once, from
        // onCreate.
        if (NfcTagHandler.hasNfcAdapter(this) && !NfcTagHandler.isNfcEnabled(this)) {
            showToastOnMainThread(getString(R.string.nfc_activate_message));
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }

    private void setupContent() {
        setupToolbar();
        assignClient.setText(AppSession.getInstance().getClientTerm2());
        assignClientService.setText(AppSession.getInstance().getServiceName());
        intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        promptWirelessSettings();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nfc;
    }

    @Override
    public String getScreenName() {
        return "quickclose_setup_screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }
}
