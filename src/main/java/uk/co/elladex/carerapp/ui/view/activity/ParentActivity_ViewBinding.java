/*
 * Finds the toolbar and notification views in the given root and assigns them to the activity's
 * fields, then clears them again on unbind. Both lookups are optional, so a missing view leaves
 * its field null.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.Toolbar;
import uk.co.elladex.carerapp.ui.view.custom.ToolbarNotificationView;

public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  public ParentActivity_ViewBinding(ParentActivity target, View source) {
    this.target = target;

    target.toolbarNotificationView = Utils.findOptionalViewAsType(source, R.id.message_notification_icon, "field 'toolbarNotificationView'", ToolbarNotificationView.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ParentActivity target = this.target;
    // A second unbind throws, since the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNotificationView = null;
    target.toolbar = null;
  }
}
