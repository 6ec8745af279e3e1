/*
 * Shows a client's emergency information screen. In onCreate the activity injects its presenter
 * through the navigator, then attaches itself as the view with the launching intent wrapped in
 * ClientEmergencyInfoIntent. The presenter calls back into setAdapter with the list adapter and
 * showPerson with the client for the toolbar. Refresh requests are forwarded to presenter.refresh.
 * The activity also implements PhoneCallHandler, which the view holders reach by casting their
 * context to place calls.
 */
package uk.co.elladex.carerapp.ui.emergencyinformation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.Preconditions;

import emergencyinfo.ClientEmergencyInfoIntent;
import emergencyinfo.DividerItemDecoration;
import emergencyinfo.EmergencyInformationPresenter;
import emergencyinfo.EmergencyInformationView;
import emergencyinfo.PhoneCallHandler;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity;

public class EmergencyInformationActivity extends BaseRecyclerViewActivity
    implements EmergencyInformationView, PhoneCallHandler {

  @Inject
  EmergencyInformationPresenter presenter;

  @Override protected int getLayoutResId() {
    return R.layout.activity_emergencyinformation;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come before attach on the next line, because presenter is the injected
    // field and is null until then.
    getNavigator().injectEmergencyInformation(this);
    presenter.attach(this, new ClientEmergencyInfoIntent(getIntent()));
  }

  @Override public String getScreenName() {
    return "emergency_information_screen";
  }

  @Override public void setAdapter(RecyclerView.Adapter adapter) {
    // Rows are separated by the task_divider drawable, loaded from the list's own context.
    final DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.task_divider));

    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setHasFixedSize(false);
    recyclerView.addItemDecoration(dividerItemDecoration);
  }

  @Override public void showPerson(Person person) {
    // Throws at once if no toolbar has been bound, rather than failing part way through the setup
    // calls below.
    Preconditions.checkNotNull(toolbar, "Toolbar is not set!");
    toolbar.enableAlarms();
    toolbar.setSupportActionBar(this);
    toolbar.setBackNavigation(this);
    toolbar.setClient(person);
  }

  @Override public void callPhoneNumber(String contactNumber) {
    // Without CALL_PHONE the permission is requested instead, and this invocation starts no call.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
        != PackageManager.PERMISSION_GRANTED) {

      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CALL_PHONE }, 123);
    } else {
      // ACTION_CALL places the call directly rather than opening the dialler, using the number
      // exactly as given in a tel: URI.
      startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + contactNumber)));
    }
  }

  @Override public void onRefresh() {
    presenter.refresh();
  }
}
