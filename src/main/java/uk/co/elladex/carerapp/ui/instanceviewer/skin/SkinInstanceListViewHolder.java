/*
 * Fills one list row for a skin condition instance, showing the location label, the instance
 * reference, a numbered indicator and the wound type. bind() stores the host, instance and
 * location and then fills the text views from them, so it must run before a click can open the
 * instance. setClickListener() adds the row click only when called; the click starts an
 * InstanceTimelineIntent through the stored host.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.NourishInstance;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.ui.instanceviewer.InstanceTimelineIntent;

import base.ActivityHost;
import app.forms.ParameterValueFormatter;
import app.forms.StringUtils;

public class SkinInstanceListViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final SkinInstanceHeaderDataSource listener;
    private final ParameterValueFormatter translator;
    /**
     * Passed on to InstanceTimelineIntent when the row is opened.
     */
    private boolean canEdit;

    private NourishInstance instance;
    private SkinConditionLocation location;
    private boolean archived;
    private ActivityHost host;

    @BindView(R.id.skin_instance_list_item_indicator)
    TextView indicator;

    @BindView(R.id.skin_instance_list_item_location)
    TextView locationName;

    @BindView(R.id.skin_instance_list_item_reference)
    TextView locationRef;

    @BindView(R.id.skin_instance_list_item_specific_type)
    TextView specificType;

    public SkinInstanceListViewHolder(View itemView, SkinInstanceHeaderDataSource listener, ParameterValueFormatter translator, boolean canEdit) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        this.translator = translator;
        this.canEdit = canEdit;
    }

    private void openInstance(View v) {
        // Reads the instance and host saved by bind(), so a click before bind() throws
        // NullPointerException.
        InstanceTimelineIntent intent = new InstanceTimelineIntent(context,
            instance.getClient().getId(), instance.getId(), canEdit);
        // InstanceTimelineIntent.defaultLimit is passed as the request code.
        host.startActivityForResult(intent, InstanceTimelineIntent.defaultLimit);
    }

    private void bindLocation() {
        // The label goes through the translator before display, while the reference is shown as
        // stored.
        locationName.setText(translator.format(location.getLabel()));
        locationRef.setText(instance.getReference());
        bindIndicator();
    }

    private void bindIndicator() {
        // The same rotation number that labels the indicators on the body map identifies the
        // location here.
        indicator.setText(String.valueOf(location.getRotation()));
        // Front-visible locations get the purple background, and all others get the plain one.
        if (location.isFrontVisible()) {
            indicator.setBackgroundResource(R.drawable.form_submitted_text_background_purple_large);
        } else {
            indicator.setBackgroundResource(R.drawable.form_submitted_text_background_large);
        }
    }

    private void bindSpecificType() {
        // The wound type is shown only when the meta map has a "specific_type" entry that is not
        // empty; a missing key, or an empty value, falls through to the fixed message.
        if (instance.getMeta().containsKey("specific_type") && !StringUtils
                .isEmpty((CharSequence) instance.getMeta().get("specific_type"))) {

            String specificTypeValue =
                    translator.format(instance.getMeta().get("specific_type").toString());
            specificType.setText(specificTypeValue);

        } else {
            specificType.setText("No wound type set");
        }
    }

    /**
     * Not called by bind(), so rows are clickable only if the caller also calls this method.
     */
    public void setClickListener() {
        itemView.setOnClickListener(view -> openInstance(view));
    }

    /**
     * The fields must be assigned before bindLocation and bindSpecificType run, because both read
     * them.
     */
    public void bind(ActivityHost host, NourishInstance instance, SkinConditionLocation location) {
        this.host = host;
        this.instance = instance;
        this.location = location;
        this.archived = "archived".equals(instance.getState());
        bindLocation();
        bindSpecificType();
    }
}
