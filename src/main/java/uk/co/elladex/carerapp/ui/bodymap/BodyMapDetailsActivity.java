/*
 * Shows one body-map entry read-only and lets the user archive it or open it for editing from the
 * toolbar. onCreate binds the views, has the navigator inject dependencies and then asks the
 * presenter to load the entry named by the launching intent. The presenter pushes values back
 * through the show methods. It also hands over the entry id through showStatus and showStage,
 * which wire the toolbar archive and edit actions to that id.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class BodyMapDetailsActivity extends ParentActivity implements BodyMapDetailsView {

    /**
     * Not assigned anywhere in this class, so it has to be supplied by the injection in onCreate
     * before loadBodyMap uses it.
     */
    BodyMapDetailsPresenter presenter;

    /**
     * Reached only through the toolbar archive listener installed by showStatus; the view argument
     * is ignored.
     */
    private void onIndicatorTapped(int cId, View view) {
        presenter.archiveCondition(cId);
    }
    /**
     * Opens the edit screen for the given id with request code 100, so its outcome comes back
     * through onActivityResult.
     */
    private void openEditScreen(int cId, View view) {
        startActivityForResult(new BodyMapEditIntent(this,cId), 100);
    }
    @BindView(R.id.ivArchiveIcon)
    ImageView archiveIcon;
    @BindView(R.id.tvArchiveDate)
    TextView archiveDate;
    @BindView(R.id.tvArchiveLabel)
    TextView archiveLabel;
    @BindView(R.id.tvLocationName)
    TextView textName;
    @BindView(R.id.tvLocationCode)
    TextView textClinical;
    @BindView(R.id.tvStartDate)
    TextView startDate;
    @BindView(R.id.woundType)
    TextView woundType;
    @BindView(R.id.treatment)
    TextView treatment;
    @BindView(R.id.treatmentFrequency)
    TextView treatmentFrequency;
    @BindView(R.id.observations)
    TextView observations;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen returning RESULT_OK reloads the
        // entry by attaching the presenter again. Setting RESULT_OK here tells whoever opened this
        // screen that the data may have changed.
        if (Activity.RESULT_OK == resultCode) {
            presenter.attachView(this, new BodyMapDetailsIntent(getIntent()));
            this.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bodymap_details;
    }

    private void loadBodyMap() {
        presenter.attachView(this, new BodyMapDetailsIntent(getIntent()));
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Injection must come before loadBodyMap, because that call uses presenter, which only
        // injection provides.
        getNavigator().injectBodyMapDetails(this);
        toolbar.setSupportActionBar(this);
        loadBodyMap();
    }

    @Override
    public void showDate(String date) {
        // The three archive views are made visible only here, and nothing in this class hides them
        // again.
        archiveDate.setVisibility(View.VISIBLE);
        archiveIcon.setVisibility(View.VISIBLE);
        archiveLabel.setVisibility(View.VISIBLE);
        archiveDate.setText(date);
    }

    @Override
    public void showTitle(String nameText) {
        startDate.setText(nameText);
    }

    @Override
    public void showDescription(String description) {
        observations.setText(description);
    }

    @Override
    public void showLocation(String locationDesc) {
        treatment.setText(locationDesc);
    }

    @Override
    public void showLoading() {
        textName.setTextColor(ContextCompat.getColor(this, R.color.black_60pc));
        textName.setText(R.string.add_location);
    }

    @Override
    public void showStatus(int cId) {
        // The lambda captures cId, so a later tap archives the entry whose id the presenter passed
        // in.
        toolbar.setArchiveListener(v -> onIndicatorTapped(cId,v));
    }

    @Override
    public void showStage(int cId) {
        toolbar.setEditListener(v -> openEditScreen(cId,v));
    }

    @Override
    public void showSeverity(int severityRes) {
        textClinical.setText(severityRes);
    }

    @Override
    public void showDuration(int durationRes) {
        textName.setText(durationRes);
    }

    @Override
    public void showNotes(String nameText) {
        woundType.setText(nameText);
    }

    @Override
    public void showPhotoCount(int photoCount) {
        // A count of zero clears the text instead of showing a number.
        if (photoCount == 0) {
            treatmentFrequency.setText(null);
        } else {
            treatmentFrequency.setText(photoCount);
        }
    }
}
