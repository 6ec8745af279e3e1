/*
 * Shows a client's circle of care as a sectioned list. After injection, onCreate asks the
 * presenter for the client named in the intent, binds the profile header to that person, and
 * attaches the adapter to the base activity's recycler view. Loaded relations come back through
 * showItems, where the presenter groups them into sections for the adapter. Pause and stop are
 * passed on to the presenter.
 */
package uk.co.elladex.carerapp.ui.solbevan;

import android.os.Bundle;

import java.util.Collection;

import app.presenter.ActivityPresenter;
import app.solbevan.SolbeVanAdapter;
import app.solbevan.SolbeVanPresenter;
import app.solbevan.SolbeVanView;

import watchers.ToolbarActivity;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.clientprofile.ClientProfileHeader;

/**
 * Circle of care: the client's relations grouped by support role, under the profile header with
 * its circle of care tab selected. The client comes from SolbeVanIntent's "client_id" extra.
 */
public class SolbeVanActivity extends ToolbarActivity implements SolbeVanView {

  SolbeVanAdapter adapter;
  SolbeVanPresenter presenter;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_solbevan;
  }

  @Override
  public String getScreenName() {
    return "circle_of_care_screen";
  }

  /**
   * Injection comes first: the presenter loads the client and binds this view before the header
   * and the list use them.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNavigator().injectSolbeVan(this);

    // A missing client_id extra reads as 0.
    Person person = presenter.loadPerson(this, getIntent().getIntExtra("client_id", 0));
    ClientProfileHeader header = findViewById(R.id.client_profile_header);
    header.bind(person, this);

    recyclerView.setAdapter(adapter);
  }

  @Override
  protected ActivityPresenter getPresenter() {
    return presenter;
  }

  /**
   * The loaded relations are shown one section per support role.
   */
  @Override
  public void showItems(Collection items) {
    adapter.setSections(presenter.groupRelations(items));
    onItemsLoaded();
  }

  @Override
  protected void onPause() {
    // Pause reaches the presenter before the base class pauses. Stop reaches it only after the
    // base class has stopped.
    presenter.pause();
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.onStop();
  }
}
