/*
 * Looks up each of Toolbar's sixteen annotated views in the source view by id, casting each to its
 * field's type, and nulls them all on unbind. The binding keeps the target only until unbind, and
 * a second unbind throws because the target is already gone.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Toolbar_ViewBinding implements Unbinder
{
	private Toolbar target;

	public Toolbar_ViewBinding(Toolbar target, View source)
	{
		this.target = target;

		// Each lookup throws as soon as an id is missing or a view has another type, naming the
		// field in the message. The Toolbar layout must therefore contain all sixteen views.
		target.action = Utils.findRequiredViewAsType(source, 2131361851, "field 'action'", TextView.class);
		target.abilities = Utils.findRequiredViewAsType(source, 2131361807, "field 'abilities'", BadgeView.class);
		target.allergies = Utils.findRequiredViewAsType(source, 2131361928, "field 'allergies'", BadgeView.class);
		target.awi = Utils.findRequiredViewAsType(source, 2131361980, "field 'awi'", BadgeView.class);
		target.badgeLayout = Utils.findRequiredViewAsType(source, 2131361989, "field 'badgeLayout'",
			ConstraintLayout.class);
		target.covid19 = Utils.findRequiredViewAsType(source, 2131362180, "field 'covid19'", BadgeView.class);
		target.diet = Utils.findRequiredViewAsType(source, 2131362227, "field 'diet'", BadgeView.class);
		target.respect = Utils.findRequiredViewAsType(source, 2131362999, "field 'respect'", BadgeView.class);
		target.dnacpr = Utils.findRequiredViewAsType(source, 2131362237, "field 'dnacpr'", BadgeView.class);
		target.dols = Utils.findRequiredViewAsType(source, 2131362241, "field 'dols'", BadgeView.class);
		target.counterView = Utils.findRequiredViewAsType(source, 2131362843, "field 'counterView'",
			CounterView.class);
		target.editItem = Utils.findRequiredViewAsType(source, 2131362093, "field 'editItem'", ImageView.class);
		target.archive = Utils.findRequiredViewAsType(source, 2131361943, "field 'archive'", ImageView.class);
		target.edit = Utils.findRequiredViewAsType(source, 2131362276, "field 'edit'", ImageView.class);
		target.profile = Utils.findRequiredViewAsType(source, 2131362938, "field 'profile'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, 2131363273, "field 'title'", TextView.class);
	}

	@Override
	public void unbind()
	{
		Toolbar target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is dropped before its fields are cleared, so a repeated call hits the null
		// check above.
		this.target = null;

		// After this the Toolbar's view fields are null, and among its methods only stopCounter
		// and startCounter check for that.
		target.action = null;
		target.abilities = null;
		target.allergies = null;
		target.awi = null;
		target.badgeLayout = null;
		target.covid19 = null;
		target.diet = null;
		target.respect = null;
		target.dnacpr = null;
		target.dols = null;
		target.counterView = null;
		target.editItem = null;
		target.archive = null;
		target.edit = null;
		target.profile = null;
		target.title = null;
	}
}
