/*
 * Butter Knife binding that runs the parent binding, then looks up five required views in the
 * source and assigns them to the activity's fields. unbind clears those fields and then unbinds
 * the parent.
 */
package uk.co.elladex.carerapp.ui.parameters.signature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class CreateSignatureActivity_ViewBinding extends ParentActivity_ViewBinding {
  private CreateSignatureActivity target;

  public CreateSignatureActivity_ViewBinding(CreateSignatureActivity target, View source) {
    // The parent binding runs first, so the inherited views are bound before these ones.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.savebuttonLl, "field 'saveButton'", ImageView.class);
    target.canvasLinear = Utils.findRequiredViewAsType(source, R.id.canvasLinear2, "field 'canvasLinear'", LinearLayout.class);
    target.printName = Utils.findRequiredViewAsType(source, R.id.printName, "field 'printName'", EditText.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clearbuttonLl, "field 'clearButton'", ImageView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.decription, "field 'descriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateSignatureActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are reset.
    this.target = null;

    target.saveButton = null;
    target.canvasLinear = null;
    target.printName = null;
    target.clearButton = null;
    target.descriptionView = null;

    // The parent is unbound last, the reverse of the order in the constructor.
    super.unbind();
  }
}
