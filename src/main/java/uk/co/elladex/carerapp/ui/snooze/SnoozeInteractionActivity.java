/*
 * Runs the screen for snoozing an interaction. In onCreate the navigator injects a presenter,
 * which then gets the original interaction, the snoozed interaction and the client from the
 * launching intent, and drives the view through the SnoozeView callbacks. Option rows are inflated
 * on request into the options list, and each checkbox change goes back to the presenter together
 * with the checkbox itself. Saving passes the typed reason to the presenter. The screen finishes
 * with RESULT_OK only when the presenter reports success, and the back key finishes it with
 * RESULT_CANCELED.
 */
package uk.co.elladex.carerapp.ui.snooze;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import static app.config2.Preconditions.checkNotNull;

import snooze.SnoozePresenter;
import snooze.SnoozeView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;

public class SnoozeInteractionActivity extends ParentActivity implements SnoozeView {

    @BindView(R.id.scrollview)
    ScrollView scrollView;

    @BindView(R.id.category_view)
    CategoryView categoryView;

    @BindView(R.id.service_name)
    TextView serviceNameView;

    @BindView(R.id.snooze_options)
    LinearLayout snoozeOptionsView;

    @BindView(R.id.type_in_reason)
    EditText reasonView;

    SnoozePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_snooze_outcomes;
    }

    @Override
    public void setupToolbar() {
        // Fails at once with "Toolbar not set!" when the toolbar is missing, rather than failing
        // later inside setSupportActionBar.
        checkNotNull(toolbar, "Toolbar not set!");
        toolbar.setSupportActionBar(this);
    }

    @Override
    public void setServiceName(String serviceName) {
        serviceNameView.setText(serviceName);
    }

    @Override
    public void setClient(Person client) {
        toolbar.setClient(client);
    }

    @Override
    public CheckBox addOptionView(String optionName, boolean on) {
        // Passing the options list as parent with attachToRoot false gives the row layout params
        // from that list without attaching it; the row is added explicitly once its widgets are
        // wired.
        View optionView = getLayoutInflater().inflate(R.layout.item_check_field, snoozeOptionsView, false);
        LinearLayout wrapperLayout = optionView.findViewById(R.id.wrapper);
        CheckBox checkbox = optionView.findViewById(R.id.checkbox);
        TextView optionNameView = optionView.findViewById(R.id.check_name);
        // A tap anywhere on the wrapper row is forwarded as a click on the checkbox, so the whole
        // row toggles it and the change listener below fires.
        wrapperLayout.setOnClickListener(v -> clickCheckBox(checkbox, v));
        // The listener is set before the initial setChecked, so if that call changes the box's
        // state, the presenter is told about it as well.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> notifyOptionChanged(checkbox, buttonView, isChecked));
        checkbox.setChecked(on);
        optionNameView.setText(optionName);
        snoozeOptionsView.addView(optionView);
        return checkbox;
    }

    @Override
    public void setCategory(String categoryCode) {
        categoryView.setImageUrl(categoryCode);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the presenter used a few lines below is only
        // assigned by it.
        getNavigator().injectSnoozeInteraction(this);
        // A missing extra yields null here, and an extra of another type makes the cast throw.
        Interaction originalInteraction = (Interaction) getIntent().getSerializableExtra("original_interaction");
        Interaction snoozedInteraction = (Interaction) getIntent().getSerializableExtra("interaction");
        Person client = (Person) getIntent().getSerializableExtra("client");
        presenter.setup(this, originalInteraction, snoozedInteraction, client);
    }

    private void notifyOptionChanged(CheckBox checkbox, CompoundButton buttonView, boolean isChecked) {
        presenter.onOptionChanged(checkbox, isChecked);
    }

    @OnClick(R.id.save_cancel_view)
    public void onSaveViewClicked() {
        presenter.save(reasonView.getText().toString());
    }

    @OnClick(R.id.type_in_reason)
    public void onReasonClicked() {
        // The scroll is posted to run 200 ms later instead of at once, so it happens after the
        // click has been handled and pending layout has settled.
        scrollView.postDelayed(this::scrollToBottom, 200);
    }

    private void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    private static void clickCheckBox(CheckBox checkbox, View v) {
        checkbox.performClick();
    }

    @Override
    public void onSaveSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
