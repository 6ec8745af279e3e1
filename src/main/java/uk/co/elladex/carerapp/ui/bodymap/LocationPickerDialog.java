/*
 * Builds an alert dialog that lists one body area's locations as radio buttons and reports the
 * chosen location's label to a listener. buildDialog inflates the layout, adds a button per
 * location, wires up the buttons, then stores the created dialog in a field and returns it. The
 * confirm button is disabled each time the dialog is shown and is enabled once a location is
 * checked. The group, dialog and selected tag are fields shared by these callbacks, so each
 * buildDialog call replaces the previous call's state.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.ui.widgets.MyRadioButton;

import app.forms.StringUtils;

public class LocationPickerDialog extends AlertDialog {

    private final Context context;
    private RadioGroup locationGroup;
    /**
     * Holds the dialog that buildDialog creates. This is a separate object from this AlertDialog
     * instance, and setConfirmEnabled reads its buttons.
     */
    private AlertDialog dialog;
    /**
     * Holds the tag of the checked radio button. It is set on each check and handed to the
     * listener on submit.
     */
    private String selectedLocationTag;

    protected LocationPickerDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * AlertDialog creates its buttons while the dialog is being shown, so the first call here
     * comes from the show listener.
     */
    private void setConfirmEnabled(boolean enabled) {
        Button submitButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        submitButton.setEnabled(enabled);
    }

    private void onLocationChecked(RadioGroup group, int checkedId) {
        setConfirmEnabled(true);
        View selectedButton = group.findViewById(checkedId);
        // addLocationButtons sets each tag to the location's label string, so the cast holds for
        // the buttons added there.
        selectedLocationTag = (String) selectedButton.getTag();
    }

    private void onDialogShown(DialogInterface dialog) {
        setConfirmEnabled(false);
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onConfirmed() {
    }

    private void addLocationButtons(List<SkinConditionLocation> locations) {
        for (SkinConditionLocation skinLocation : locations) {
            // getOffsetY and getWidth are used here as string resource ids for the main label and
            // the sub-label. For example, "Arm" and "Upper" give "Arm Upper", and the colour span
            // covers characters 3 to 9, " Upper". When the label is empty, there is no separator
            // and the span covers the whole text.
            String label = context.getString(skinLocation.getOffsetY());
            String subLabel = context.getString(skinLocation.getWidth());
            String separator = StringUtils.isEmpty(label) ? "" : " ";
            String labelText = label + separator + subLabel;

            SpannableString locationLabel = new SpannableString(labelText);
            int start = label.length();
            int end = labelText.length();
            locationLabel.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, 2131100575)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            MyRadioButton locationButton = new MyRadioButton(context);
            locationButton.setText(locationLabel);
            // The listener later receives this label, not the displayed text.
            locationButton.setTag(skinLocation.getLabel());
            locationGroup.addView(locationButton);
        }
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onPositiveButton(DialogInterface dialog, int which) {
        onConfirmed();
    }

    private void onSubmitClicked(BodyMapLabelListener handler, DialogInterface dialog, int which) {
        handler.onLabelSelected(selectedLocationTag);
    }

    public AlertDialog buildDialog(String areaName, List<SkinConditionLocation> locations,
                                        BodyMapLabelListener handler) {
        // Inflated without a parent, so it is attached only through setView.
        LinearLayout dialogView = (LinearLayout) View.inflate(context, 2131558518, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
            .setTitle(areaName)
            .setView(dialogView)
            .setCancelable(false)
            .setNegativeButton(
                2131951740,
                (dialog, which) -> {
                    onCancelClicked(dialog, which);
                }
            )
            .setPositiveButton(
                2131951686,
                (dialog, which) -> {
                    onPositiveButton(dialog, which);
                }
            );

        // The group must be found before addLocationButtons runs, because that method adds to it.
        locationGroup = dialogView.findViewById(R.id.body_map_location_group);
        addLocationButtons(locations);

        // These calls replace the text and handlers set above for the same buttons. Confirm
        // therefore reports selectedLocationTag to the handler, and the negative button cancels
        // the dialog.
        dialogBuilder.setPositiveButton(
            2131952848,
            (dialog, which) -> {
                onSubmitClicked(handler, dialog, which);
            }
        );
        dialogBuilder.setNegativeButton(
            2131951740,
            (dialog, which) -> {
                cancelDialog(dialog, which);
            }
        );

        dialog = dialogBuilder.create();
        // Both listeners are attached to the created dialog. The show listener disables confirm
        // every time the dialog appears.
        locationGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onLocationChecked(group, checkedId);
        });
        dialog.setOnShowListener((di) -> {
            onDialogShown(di);
        });
        return dialog;
    }
}
