/*
 * Looks up the required deep-link message TextView in the source view and stores it on the
 * activity, after the parent binding has bound its own views. unbind clears it before releasing
 * the parent's bindings.
 */
package uk.co.elladex.carerapp.ui.deeplink;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class DeepLinkActivity_ViewBinding extends ParentActivity_ViewBinding {
  private DeepLinkActivity target;

  public DeepLinkActivity_ViewBinding(DeepLinkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.deep_link_message, "field 'messageView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeepLinkActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;

    super.unbind();
  }
}
