/*
 * Shows contact details. bind attaches the ButterKnife fields, then hands the person to the
 * presenter, which calls setMobilePhones, setEmail and setAddress. Phone and email replace what
 * was shown before, while setAddress appends one inflated row per call. For that reason reload
 * empties the address list before asking the presenter to fill it again.
 */
package uk.co.elladex.carerapp.ui.clientprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ClientProfileContactDetails implements ClientProfileContactDetailsView {

    @BindView(R.id.address_info_widget)
    LinearLayout addressLayout;

    @BindView(R.id.email_data)
    MyTextView emailText;

    @BindView(R.id.phone_info_widget)
    LinearLayout phoneLayout;

    private final Context context;
    private final ClientProfileContactDetailsPresenter presenter;

    public ClientProfileContactDetails(Context context, ClientProfileContactDetailsPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public void bind(ConstraintLayout container, Person person) {
        ButterKnife.bind(this, container);
        presenter.bind(this, person);
    }

    public void reload() {
        // The address rows are cleared once here, as the presenter adds one row per address.
        addressLayout.removeAllViews();
        presenter.refresh();
    }

    @Override
    public void setMobilePhones(String value) {
        // Cleared on every call so only a single phone row is ever shown.
        phoneLayout.removeAllViews();

        // Inflated with a null parent, so addView gives it default LinearLayout params rather than
        // those on the row layout's root.
        ConstraintLayout phoneInfo = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.phone_info_layout, null);

        MyTextView phoneText = phoneInfo.findViewById(R.id.phone_data);
        phoneText.setTextWithEmptyCheck(value);

        phoneLayout.addView(phoneInfo);
    }

    @Override
    public void setEmail(String value) {
        emailText.setTextWithEmptyCheck(value);
    }

    @Override
    public void setAddress(String address) {

        // Appends a row; the caller must clear addressLayout first to avoid duplicates, as reload
        // does.
        ConstraintLayout addressInfo = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.address_info_layout, null);

        MyTextView addressText = addressInfo.findViewById(R.id.address_data);
        addressText.setTextWithEmptyCheck(address);

        addressLayout.addView(addressInfo);
    }
}
