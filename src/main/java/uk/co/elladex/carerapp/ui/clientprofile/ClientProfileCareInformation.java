/*
 * Shows the care-information section of a client profile. bind first attaches ButterKnife to the
 * six text views in the container, then hands this view and the person to the presenter, which
 * calls the setters. Each setter writes to one fixed widget as its body shows; for example,
 * setBirthPlace fills admissionDate. Both setAddressText and setBadgeCount write to the status
 * badge. reload re-runs the presenter's refresh.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.forms.StatusLabelSource;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileCareInformation implements ClientProfileCareInformationView {

    @BindView(R.id.admission_date_widget)
    MyTextView admissionDate;

    @BindView(R.id.care_type_widget)
    MyTextView careType;

    @BindView(R.id.client_status_badge)
    MyTextView clientStatus;

    @BindView(R.id.client_status_title)
    MyTextView clientStatusTitle;

    @BindView(R.id.key_workers_widget)
    MyTextView keyWorkers;

    @BindView(R.id.nhs_number_widget)
    MyTextView nhsNumber;

    private final Context context;
    private final ClientProfileCareInformationContract presenter;
    /**
     * Turns a resource entry name into the label shown on the status badge.
     */
    private StatusLabelSource resourceMapper;

    public ClientProfileCareInformation(Context context,
                                        ClientProfileCareInformationContract presenter,
                                        StatusLabelSource clientStatusLabelKeysMapper) {
        this.context = context;
        this.presenter = presenter;
        this.resourceMapper = clientStatusLabelKeysMapper;
    }

    @Override
    public void setAddressText(String value) {
        // Raw status text, set without the empty check the other rows use.
        clientStatus.setText(value);
    }

    @Override
    public void setBirthPlace(String value) {
        admissionDate.setTextWithEmptyCheck(value);
    }

    @Override
    public void setCarePlanText(String value) {
        careType.setTextWithEmptyCheck(value);
    }

    @Override
    public void setDietText(String value) {
        nhsNumber.setTextWithEmptyCheck(value);
    }

    @Override
    public void setAllergiesText(String value) {
        // The status title is formatted from text_clients_status with the value as its argument.
        clientStatusTitle.setText(context.getString(R.string.text_clients_status, value));
    }

    @Override
    public void setAbilitiesText(String value) {
        keyWorkers.setTextWithEmptyCheck(value);
    }

    @Override
    public void setBadgeCount(int id) {
        // The label is looked up by the resource's entry name
        String label = resourceMapper.getLabel(context.getResources().getResourceEntryName(id));
        clientStatus.setText(label);
    }

    public void bind(ConstraintLayout container, Person person) {
        ButterKnife.bind(this, container);
        presenter.bind(this, person);
    }

    public void reload() {
        presenter.refresh();
    }
}
