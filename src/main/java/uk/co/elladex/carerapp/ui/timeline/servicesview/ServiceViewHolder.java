/*
 * Binds one interaction row of a service list, with a selection checkbox and health badges.
 * bindServiceInteraction is the entry point. It stores the interaction, the lock flag and the
 * shared InteractionSelectionAdapter, then sets the background, reads the row's status, decides
 * whether the checkbox shows and works, and fills the badges. A row can be ticked only when
 * details are on, it is planned or sticky, it is not locked, its service specification matches the
 * current selection, and its status is 0. The user's ticks add or remove the interaction in the
 * shared adapter.
 */
package uk.co.elladex.carerapp.ui.timeline.servicesview;

import app.config2.FeatureFlags;
import base.ActivityHost;
import ui.services.InteractionSelectionAdapter;
import app.forms.ClientDashboardCallbacks;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;

public class ServiceViewHolder extends InteractionViewHolder implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.badge_list)
    ConstraintLayout badgeList;
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.abilities)
    BadgeView abilities;
    @BindView(R.id.allergies)
    BadgeView allergies;
    @BindView(R.id.awi)
    BadgeView awi;
    @BindView(R.id.covid19)
    BadgeView covid19;
    @BindView(R.id.diet)
    BadgeView diet;
    @BindView(R.id.respect)
    BadgeView respect;
    @BindView(R.id.dnacpr)
    BadgeView dnacpr;
    @BindView(R.id.dols)
    BadgeView dols;

    private final ClientDashboardCallbacks callbacks;
    private final FeatureFlags featureFlags;
    /**
     * Shared with the other rows. It holds the selection, each row's status and the selected
     * service specification, and it is replaced on every bind.
     */
    private InteractionSelectionAdapter selectionAdapter;
    private Interaction interaction;
    /**
     * Read from the selection adapter at bind time. Only 0 allows selection, and 3 gets its own
     * message.
     */
    private int status;
    /**
     * When true, the row can't be ticked whatever its kind.
     */
    private boolean locked;
    private boolean detailsEnabled;

    public ServiceViewHolder(ActivityHost presenter, View view, ClientDashboardCallbacks callbacks, FeatureFlags featureFlags) {
        super(presenter, view);

        this.status = 0;
        this.callbacks = callbacks;
        this.featureFlags = featureFlags;
    }

    /**
     * Uses the not-clockable background only when the interaction has no NFC and bulk close
     * doesn't apply. E.g. a row with no NFC that is bulk closed, with the flag on, still gets the
     * regular background.
     */
    private void updateNfcVisibility() {
        itemView.setBackgroundResource(!interaction.hasNfc() && !isBulkCloseEnabled()
                ? R.drawable.completed_cell_not_clockable
                : R.drawable.completed_cell_visit_type_name_bg);
    }

    private void updateStatus() {
        status = selectionAdapter.getStatusFor(interaction);
    }

    /**
     * With no specification selected yet, any row matches; otherwise its specification parameters
     * must equal the selected ones. The interaction must have a service specification.
     */
    private boolean isSameServiceSpecification() {
        return selectionAdapter.getSelectedServiceSpecification() == null ||
                selectionAdapter.getSelectedServiceSpecification().getParameters()
                        .equals(interaction.getServiceSpecification().getParameters());
    }

    /**
     * Rows that can't be selected at all are dimmed, lose the checkbox and ignore taps. Selectable
     * kinds go on to bindRowClick for the finer checks.
     */
    private void updateSelectionControls() {
        if (canSelect()) {
            itemView.setAlpha(1.0f);
            checkbox.setVisibility(View.VISIBLE);
            bindRowClick();
        } else {
            itemView.setAlpha(0.5f);
            checkbox.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }
    }

    private boolean isSelectable() {
        return isSameServiceSpecification()
                && status == 0;
    }

    private void toggleCheckbox(View v) {
        this.checkbox.toggle();
    }

    private void onDisabledRowClicked(View v) {
        showSelectionError();
    }

    /**
     * With details off, the checkbox is hidden and the row shown at full opacity, skipping the
     * selection checks.
     */
    private void setDetailsEnabled(boolean detailsEnabled) {
        this.detailsEnabled = detailsEnabled;
        if (detailsEnabled) {
            updateSelectionControls();
        } else {
            checkbox.setVisibility(View.GONE);
            itemView.setAlpha(1.0f);
        }
    }

    /**
     * An eligible row that passes the specification and status checks gets an enabled checkbox
     * that mirrors the current selection, and a tap anywhere on the row toggles it. Otherwise the
     * row is dimmed, its checkbox unchecked and disabled, and a tap shows why.
     */
    private void bindRowClick() {
        if (isSelectable()) {
            checkbox.setEnabled(true);
            // setChecked here fires onCheckedChanged, but that only changes the selection while a
            // view is pressed, so rebinding leaves the selection as it was.
            checkbox.setChecked(isSelected());
            itemView.setOnClickListener(this::toggleCheckbox);
        } else {
            itemView.setAlpha(0.5f);
            checkbox.setEnabled(false);
            checkbox.setChecked(false);
            itemView.setOnClickListener(this::onDisabledRowClicked);
        }
    }

    @Override
    public void showAlarm(Interaction interaction) {
        String photoUrl = interaction.getClient().getDefaultPhoto().getUrl();
        categoryView.setImageUrl(photoUrl);
    }

    @Override
    public void hideLoading() {
        categoryView.withAltBorder();
        topClosedLineView.setVisibility(View.VISIBLE);
        bottomClosedLineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        categoryView.withDefaultBorder();
        topClosedLineView.setVisibility(View.GONE);
        bottomClosedLineView.setVisibility(View.GONE);
    }

    @Override
    public void showMenu(Interaction interaction) {
        // Without a client, the title and subtitle keep whatever text they already had.
        if (interaction.getClient() != null) {
            titleView.setText(interaction.getClient().getPreferredOrFirstName());
            subTitleView.setText(interaction.getClient().getFullName());
        }
    }

    public void bindServiceInteraction(Interaction interaction, boolean detailsEnabled, boolean locked, InteractionSelectionAdapter selectionAdapter) {
        // The base binding runs first and the fields are stored next, because the steps below read
        // them. The status must be read before setDetailsEnabled checks it.
        super.bindInteraction(interaction);

        this.interaction = interaction;
        this.locked = locked;
        this.selectionAdapter = selectionAdapter;
        // The listener is attached before setDetailsEnabled can call setChecked, so those calls
        // from code reach onCheckedChanged and are filtered out there.
        this.checkbox.setOnCheckedChangeListener(this);

        updateNfcVisibility();
        updateStatus();
        setDetailsEnabled(detailsEnabled);
        bindBadges();
    }

    private void bindBadges() {
        // The health profile is looked up by the client's id through the selection adapter's
        // source, and the callbacks then set each badge's visibility.
        HealthProfile healthProfile = selectionAdapter
                .getInteractionSource()
                .findById(interaction.getClient().getId());
        callbacks.setClient(interaction.getClient());
        callbacks.updateVisibility(healthProfile, abilities, allergies, awi, covid19, diet,
                respect, dnacpr, dols);

    }

    /**
     * Only planned or sticky interactions with details on qualify, and a locked row never does.
     */
    private boolean canSelect() {
        if ((interaction.isPlanned() && detailsEnabled) ||
                (interaction.isSticky() && detailsEnabled)) {
            return !locked;
        }
        return false;
    }

    /**
     * Bulk close counts only when the interaction is bulk closed and the feature flag is on.
     */
    private boolean isBulkCloseEnabled() {
        return interaction.isBulkClosed() && featureFlags.isEnabled(FeatureFlags.showBulkCloseFlag);
    }

    private void showSelectionError() {
        Context context = itemView.getContext();

        // The two checks run independently, so a row failing both shows two toasts. A matching
        // specification with a status other than 0 or 3 shows no message.
        if (!isSameServiceSpecification()) {
            showToast(context.getString(R.string.interaction_selection_disabled_message_different_specification
                    , interaction.getClient().getPreferredOrFirstName(),
                    interaction.getServiceName()));
        }
        if (status == 3) {
            showToast(context.getString(R.string.interaction_selection_disabled_message_approved,
                    interaction.getServiceName()));
        }
    }

    private void showToast(String message) {
        Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
    }

    public boolean isSelected() {
        return selectionAdapter.isSelected(interaction);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only presses on the checkbox or the row change the selection; setChecked calls made
        // while binding are ignored.
        if (compoundButton.isPressed() || itemView.isPressed()) {
            if (isChecked) {
                selectionAdapter.addSelected(interaction);
            } else {
                selectionAdapter.removeSelected(interaction);
            }
        }
    }
}
