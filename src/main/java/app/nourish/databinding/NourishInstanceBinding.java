/*
 * Gives typed access to the six text views of the nourish_instance layout. inflate creates the
 * layout and hands its root to bind, which looks up every view by id before checking any of them
 * and stores them with the root. Callers fill a row through the public fields and place it with
 * getRoot.
 */
package app.nourish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import uk.co.elladex.carerapp.R;

/**
 * View binding for the nourish_instance layout: the texts of one nourish instance.
 */
public final class NourishInstanceBinding implements ViewBinding {

    private final View rootView;

    public final TextView subTypeText;

    public final TextView specificTypeText;

    public final TextView severityText;

    public final TextView dayMonthText;

    public final TextView referenceText;

    public final TextView timeText;

    private NourishInstanceBinding(View rootView, TextView subTypeText, TextView specificTypeText, TextView severityText, TextView dayMonthText, TextView referenceText, TextView timeText) {
        this.rootView = rootView;
        this.subTypeText = subTypeText;
        this.specificTypeText = specificTypeText;
        this.severityText = severityText;
        this.dayMonthText = dayMonthText;
        this.referenceText = referenceText;
        this.timeText = timeText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NourishInstanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without the view being attached. addView follows
        // only when attachToParent is true, so a null parent works only with false.
        View root = inflater.inflate(R.layout.nourish_instance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if the layout lacks one of the views.
     */
    public static NourishInstanceBinding bind(View rootView) {
        TextView subTypeText = rootView.findViewById(R.id.nourish_instance_sub_type);
        TextView specificTypeText = rootView.findViewById(R.id.nourish_instance_specific_type);
        TextView severityText = rootView.findViewById(R.id.nourish_instance_severity);
        TextView dayMonthText = rootView.findViewById(R.id.nourish_instance_day_month);
        TextView referenceText = rootView.findViewById(R.id.nourish_instance_reference);
        TextView timeText = rootView.findViewById(R.id.nourish_instance_time);
        if (subTypeText == null || specificTypeText == null || severityText == null || dayMonthText == null || referenceText == null || timeText == null) {
            // The nested conditions name the first missing view in field order: if severity and
            // time are both absent, the message names nourish_instance_severity, and time is named
            // only when every view before it was found.
            throw new NullPointerException("Missing required view in nourish_instance: "
                    + rootView.getResources().getResourceName(subTypeText == null ? R.id.nourish_instance_sub_type : specificTypeText == null ? R.id.nourish_instance_specific_type : severityText == null ? R.id.nourish_instance_severity : dayMonthText == null ? R.id.nourish_instance_day_month : referenceText == null ? R.id.nourish_instance_reference : R.id.nourish_instance_time));
        }
        return new NourishInstanceBinding(rootView, subTypeText, specificTypeText, severityText, dayMonthText, referenceText, timeText);
    }
}
