/*
 * Screen showing one client's profile. onCreate injects dependencies and binds views, then loads
 * the person whose id is carried in the launch intent. If a person is found, it binds the header
 * and the three sections to that person. A pull-to-refresh asks the presenter to refresh, and
 * hideLoading, the loading-view callback, refreshes the person and every section and stops the
 * spinner. The presenter is registered in onResume and paused in onPause.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.NourishModel;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class ClientProfileActivity extends ParentActivity implements ClientProfileLoadingView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.client_profile_about_me_layout)
    ConstraintLayout aboutMeLayout;

    @BindView(R.id.client_profile_care_information_layout)
    ConstraintLayout careInformationLayout;

    @BindView(R.id.client_profile_contact_details_layout)
    ConstraintLayout contactDetailsLayout;

    @BindView(R.id.client_profile_header)
    ClientProfileHeaderView header;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ClientProfilePresenter presenter;
    ClientProfileAboutMe aboutMeSection;
    ClientProfileCareInformation careInformationSection;
    ClientProfileContactDetails contactDetailsSection;

    /**
     * Null when loadClient finds no client; the sections then stay unbound and hideLoading does
     * nothing.
     */
    private Person person;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_profile;
    }

    @Override
    public String getScreenName() {
        return "about_me_client_screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter is used below.
        getNavigator().injectClientProfile(this);
        ButterKnife.bind(this);

        // Wraps the launch intent to read the client id from it.
        ClientProfileIntent intent = new ClientProfileIntent(getIntent());
        int personId = intent.getClientId();

        // The sections and the header are bound only to a loaded person. hideLoading treats a null
        // person as nothing to show.
        person = presenter.loadClient(this, personId);

        if (person != null) {
            aboutMeSection.bind(aboutMeLayout, person);
            careInformationSection.bind(careInformationLayout, person);
            contactDetailsSection.bind(contactDetailsLayout, person);
            header.bind(person, this);
        }

        // Swipe refresh is wired even when no person was loaded.
        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        setRefreshColors(swipeRefreshLayout);
        // This activity is the refresh listener, so a pull calls onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.register();
    }

    @Override
    public void hideLoading() {
        // The person is refreshed through its model supertype before the header and sections
        // reload, so they read the updated data.
        NourishModel model = person;
        if (model != null) {
            model.refresh();
            header.refresh();
            aboutMeSection.reload();
            contactDetailsSection.reload();
            careInformationSection.reload();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }
}
