/*
 * Collects a justification for cancelling one interaction and hands it to the Database presenter.
 * onCreate injects dependencies, then looks the interaction up by the id carried in the launch
 * intent and, if found, sets up the toolbar, category image and service title. Both the save
 * button and the toolbar action send the justification text to saveCancellation. Through the
 * ItemListView callbacks the justification can be prefilled, default notes shown, and
 * showEmptyState ends the activity with RESULT_OK and the interaction id; back ends it with
 * RESULT_CANCELED.
 */
package uk.co.elladex.carerapp.ui.cancelinteraction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Collection;

import app.data.CancelInteractionIntent;
import app.data.Database;
import app.forms.StringUtils;
import ui.views.ItemListView;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.DefaultNotesView;

/**
 * Activity where a justification for cancelling an interaction is entered and saved.
 */
public class CancelInteractionActivity extends ParentActivity implements ItemListView {

    /**
     * Set through CancelInteractionActivityInjector; supplies the interaction, receives the saved
     * text and follows this activity's pause and resume.
     */
    Database presenter;

    ServiceCategoryResolver categoryResolver;

    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.category)
    CategoryView category;
    @BindView(R.id.cancelJustification)
    EditText cancelJustification;
    @BindView(R.id.cancelDefaultNotes)
    DefaultNotesView cancelDefaultNotes;
    @BindView(R.id.saveButton)
    Button saveButton;

    /**
     * Stays null when the lookup fails, in which case the toolbar and views are left unpopulated.
     */
    private Interaction interaction;
    private Person client;

    private void setupToolbar() {
        toolbar.setSupportActionBar(this);
        toolbar.setClient(client);
        toolbar.setAction(getString(2131952963),
                this::onToolbarSaveClicked);
    }

    private void populateViews() {
        serviceName.setOnClickListener(this::onServiceNameClicked);

        final String baseCategory = categoryResolver.getCategoryForInteraction(interaction);
        category.setImageUrl(baseCategory);

        // The title is a resource string, " - " and the service name; for a service named "Lunch"
        // it reads "<string> - Lunch".
        final String title = getString(2131951742) + " - " + interaction.getService().getName();
        serviceName.setText(title);
    }

    private void onToolbarSaveClicked(final View view) {
        onSaveClicked();
    }

    /**
     * Each tap flips the selected state of the service title.
     */
    private void onServiceNameClicked(final View view) {
        if (serviceName.isSelected()) {
            serviceName.setSelected(false);
        } else {
            serviceName.setSelected(true);
        }
    }

    private void loadInteraction() {
        final CancelInteractionIntent cancelInteractionIntent =
                new CancelInteractionIntent(getIntent());
        interaction = presenter.getInteraction(cancelInteractionIntent.getInteractionId());

        if (interaction != null) {
            client = interaction.getClient();
            // Both flags are combined into one value added to the inherited intentFlags.
            intentFlags.add(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            setupToolbar();
            populateViews();
        }
    }

    @Override
    protected int getLayoutResId() {
        return 2131558554;
    }

    @Override
    public void showTitle(final String previousValue) {
        cancelJustification.setText(previousValue);
        // Only when the check passes is previousValue.length() read, putting the cursor at the end
        // of the prefilled text.
        if (StringUtils.isNotEmptyText(previousValue)) {
            cancelJustification.setSelection(previousValue.length());
        }
    }

    @Override
    public void showItems(final Collection items) {
        // Gives the notes view both the items and the justification field.
        cancelDefaultNotes.showNotes(items, cancelJustification);
    }

    @Override
    public void onBackPressed() {
        // Does not call super; onCancel sets the result and finishes, and its view argument is
        // unused, so null is fine.
        onCancel(null);
    }

    public void onCancel(final View view) {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadInteraction, which needs presenter.
        getNavigator().injectCancelInteraction(this);
        loadInteraction();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick(R.id.saveButton)
    public void onSaveClicked() {
        // Saves the raw text as entered, even when empty.
        presenter.saveCancellation(cancelJustification.getText().toString());
    }

    @Override
    public void showEmptyState() {
        final Intent intent = new Intent();
        // The caller gets the interaction id back under the "interaction_id" extra.
        intent.putExtra("interaction_id", interaction.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}
