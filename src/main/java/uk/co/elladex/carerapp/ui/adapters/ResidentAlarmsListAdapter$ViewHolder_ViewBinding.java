/*
 * Binds the seventeen views of a resident alarm row into a ResidentAlarmsListAdapter.ViewHolder
 * and releases them. The constructor finds each view by id under the row's root view and throws if
 * one is missing or not of the declared type, such as BadgeView for the eight badges or
 * RoundedImageWithBorder for the photo. unbind nulls the same fields and works only once, because
 * it clears its stored target first.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

public class ResidentAlarmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ResidentAlarmsListAdapter.ViewHolder target;

    public ResidentAlarmsListAdapter$ViewHolder_ViewBinding(ResidentAlarmsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order, so the first missing view stops the constructor and leaves
        // the later fields unset.
        target.wholeContainer = Utils.findRequiredViewAsType(source, R.id.whole_container, "field 'wholeContainer'", ConstraintLayout.class);
        target.alarmStatus = Utils.findRequiredViewAsType(source, R.id.alarm_status, "field 'alarmStatus'", ImageView.class);
        target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badge_layout, "field 'badgeLayout'", ConstraintLayout.class);
        target.residentName = Utils.findRequiredViewAsType(source, R.id.resident_name, "field 'residentName'", TextView.class);
        target.awi = Utils.findRequiredViewAsType(source, R.id.awi, "field 'awi'", BadgeView.class);
        target.respect = Utils.findRequiredViewAsType(source, R.id.respect, "field 'respect'", BadgeView.class);
        target.dnacpr = Utils.findRequiredViewAsType(source, R.id.dnacpr, "field 'dnacpr'", BadgeView.class);
        target.dols = Utils.findRequiredViewAsType(source, R.id.dols, "field 'dols'", BadgeView.class);
        target.covid19 = Utils.findRequiredViewAsType(source, R.id.covid19, "field 'covid19'", BadgeView.class);
        target.diet = Utils.findRequiredViewAsType(source, R.id.diet, "field 'diet'", BadgeView.class);
        target.allergies = Utils.findRequiredViewAsType(source, R.id.allergies, "field 'allergies'", BadgeView.class);
        target.abilities = Utils.findRequiredViewAsType(source, R.id.abilities, "field 'abilities'", BadgeView.class);
        target.residentFullName = Utils.findRequiredViewAsType(source, R.id.resident_full_name, "field 'residentFullName'", TextView.class);
        target.residentPhoto = Utils.findRequiredViewAsType(source, R.id.resident_photo, "field 'residentPhoto'", RoundedImageWithBorder.class);
        // The serviceName field is filled from the view whose id is title, so the row layout must
        // hold that view under this id.
        target.serviceName = Utils.findRequiredViewAsType(source, R.id.title, "field 'serviceName'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        target.alarmCount = Utils.findRequiredViewAsType(source, R.id.alarm_count, "field 'alarmCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ResidentAlarmsListAdapter.ViewHolder target = this.target;
        // Calling unbind twice reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's view fields are all null, so the adapter's bind must not run on
        // this holder again.
        target.wholeContainer = null;
        target.alarmStatus = null;
        target.badgeLayout = null;
        target.residentName = null;
        target.awi = null;
        target.respect = null;
        target.dnacpr = null;
        target.dols = null;
        target.covid19 = null;
        target.diet = null;
        target.allergies = null;
        target.abilities = null;
        target.residentFullName = null;
        target.residentPhoto = null;
        target.serviceName = null;
        target.note = null;
        target.alarmCount = null;
    }
}
