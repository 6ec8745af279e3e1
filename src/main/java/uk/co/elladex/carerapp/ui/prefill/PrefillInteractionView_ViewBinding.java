/*
 * ButterKnife binding that looks up the prefill view's label and switch by id, with type checks,
 * and clears those fields again on unbind.
 */
package uk.co.elladex.carerapp.ui.prefill;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class PrefillInteractionView_ViewBinding implements Unbinder {
	private PrefillInteractionView view;

	@UiThread
	public PrefillInteractionView_ViewBinding(PrefillInteractionView target, View source) {
		this.view = target;
		
		// findRequiredViewAsType throws when the id is absent or the view has another type, naming
		// the field in the message.
		target.labelView = Utils.findRequiredViewAsType(source, R.id.prefill_message, "field 'labelView'", TextView.class);
		target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.cb_prefill, "field 'checkBoxView'", Switch.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PrefillInteractionView target = view;
		// A second unbind throws, because view is nulled on the first.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		view = null;

		target.labelView = null;
		target.checkBoxView = null;
	}
}
