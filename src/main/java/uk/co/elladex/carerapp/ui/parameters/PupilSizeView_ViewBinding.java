/*
 * Finds the required image and label views of a PupilSizeView in its layout and assigns them to
 * its fields. unbind clears both fields and throws if it is called a second time.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class PupilSizeView_ViewBinding implements Unbinder {
  private PupilSizeView target;

  public PupilSizeView_ViewBinding(PupilSizeView target, View source) {
    this.target = target;

    target.pupilView = Utils.findRequiredViewAsType(source, R.id.pupils_view, "field 'pupilView'", ImageView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.pupils_label_view, "field 'labelView'", TextView.class);
  }

  @Override
  public void unbind() {
    PupilSizeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pupilView = null;
    target.labelView = null;
  }
}
