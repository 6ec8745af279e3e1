/*
 * Binding that fills LogoutActivity's five view fields from the inflated layout after the parent
 * binding has run. unbind nulls them and then calls the parent, and a second unbind throws because
 * the target is gone.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

public class LogoutActivity_ViewBinding extends ParentActivity_ViewBinding {
	/**
	 * Set in the constructor and cleared by unbind.
	 */
	private LogoutActivity target;

	public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
		super(target, source);
		this.target = target;

		// Each lookup throws if the id is missing or has a different view type.
		target.carerPhoto = Utils.findRequiredViewAsType(source, 2131362059, "field 'carerPhoto'", ImageView.class);
		target.messageView = Utils.findRequiredViewAsType(source, 2131362700, "field 'messageView'", TextView.class);
		target.carerName = Utils.findRequiredViewAsType(source, 2131362058, "field 'carerName'", TextView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, 2131362942, "field 'progressBar'", ProgressBar.class);
		target.loadingMessage = Utils.findRequiredViewAsType(source, 2131362651, "field 'loadingMessage'", TextView.class);
	}

	@Override
	public void unbind() {
		LogoutActivity target = this.target;
		// A repeated unbind throws instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.carerPhoto = null;
		target.messageView = null;
		target.carerName = null;
		target.progressBar = null;
		target.loadingMessage = null;
		// Parent cleanup runs after this class's fields are nulled.
		super.unbind();
	}
}
