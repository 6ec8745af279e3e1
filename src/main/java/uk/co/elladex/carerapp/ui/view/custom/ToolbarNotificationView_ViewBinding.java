/*
 * Binds ToolbarNotificationView's notification icon from the source view and clears it on unbind;
 * the binding can be cleared only once.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToolbarNotificationView_ViewBinding implements Unbinder
{
	private ToolbarNotificationView target;

	public ToolbarNotificationView_ViewBinding(ToolbarNotificationView target, View source)
	{
		this.target = target;

		// Throws if the source has no view with this id or the view is not an ImageView.
		target.notificationIcon = Utils.findRequiredViewAsType(source, 2131362809, "field 'notificationIcon'",
			ImageView.class);
	}

	@Override
	public void unbind()
	{
		ToolbarNotificationView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.notificationIcon = null;
	}
}
