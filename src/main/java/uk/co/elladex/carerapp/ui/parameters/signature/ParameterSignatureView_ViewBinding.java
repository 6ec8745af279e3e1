/*
 * Butter Knife binding that runs the ParameterView binding, then assigns six required views from
 * the source to the signature view's fields. unbind clears those fields and then unbinds the
 * parent.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ParameterSignatureView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterSignatureView target;

  public ParameterSignatureView_ViewBinding(ParameterSignatureView target, View source) {
    // The parent is bound first so the inherited views exist before these fields are set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from shared_parameter_signature or the view has the
    // wrong type; signedBy must be a MyTextView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.createSignatureIcon = Utils.findRequiredViewAsType(source, R.id.create_icon, "field 'createSignatureIcon'", ImageView.class);
    target.paramTitle = Utils.findRequiredViewAsType(source, R.id.param_title, "field 'paramTitle'", TextView.class);
    target.paramDescription = Utils.findRequiredViewAsType(source, R.id.param_description, "field 'paramDescription'", TextView.class);
    target.signedBy = Utils.findRequiredViewAsType(source, R.id.signed_by, "field 'signedBy'", MyTextView.class);
    target.tapToSignLayout = Utils.findRequiredViewAsType(source, R.id.tapToSign, "field 'tapToSignLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParameterSignatureView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the binding counts as released from here on.
    this.target = null;

    target.imageView = null;
    target.createSignatureIcon = null;
    target.paramTitle = null;
    target.paramDescription = null;
    target.signedBy = null;
    target.tapToSignLayout = null;

    // The parent is unbound after the child's own fields.
    super.unbind();
  }
}
