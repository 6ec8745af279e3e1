/*
 * Connects ServiceViewHolder's badge list, checkbox and eight badge fields to views looked up by
 * id in the row layout, after the base binding has bound the inherited fields. unbind clears them
 * again.
 */
package uk.co.elladex.carerapp.ui.timeline.servicesview;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionViewHolder_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;

public class ServiceViewHolder_ViewBinding extends InteractionViewHolder_ViewBinding {

    private ServiceViewHolder target;

    /**
     * Each lookup names its field in the description, which ButterKnife puts in the error raised
     * when the view is missing or has another type.
     */
    public ServiceViewHolder_ViewBinding(ServiceViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.badgeList = Utils.findRequiredViewAsType(source, R.id.badge_list, "field 'badgeList'", ConstraintLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.abilities = Utils.findRequiredViewAsType(source, R.id.abilities, "field 'abilities'", BadgeView.class);
        target.allergies = Utils.findRequiredViewAsType(source, R.id.allergies, "field 'allergies'", BadgeView.class);
        target.awi = Utils.findRequiredViewAsType(source, R.id.awi, "field 'awi'", BadgeView.class);
        target.covid19 = Utils.findRequiredViewAsType(source, R.id.covid19, "field 'covid19'", BadgeView.class);
        target.diet = Utils.findRequiredViewAsType(source, R.id.diet, "field 'diet'", BadgeView.class);
        target.respect = Utils.findRequiredViewAsType(source, R.id.respect, "field 'respect'", BadgeView.class);
        target.dnacpr = Utils.findRequiredViewAsType(source, R.id.dnacpr, "field 'dnacpr'", BadgeView.class);
        target.dols = Utils.findRequiredViewAsType(source, R.id.dols, "field 'dols'", BadgeView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field nulled before the views are released, so a
        // second unbind throws instead of clearing twice.
        ServiceViewHolder target = this.target;


        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.badgeList = null;
        target.checkbox = null;
        target.abilities = null;
        target.allergies = null;
        target.awi = null;
        target.covid19 = null;
        target.diet = null;
        target.respect = null;
        target.dnacpr = null;
        target.dols = null;

        // The base class's fields are released last, after this class's own.
        super.unbind();

    }
}
