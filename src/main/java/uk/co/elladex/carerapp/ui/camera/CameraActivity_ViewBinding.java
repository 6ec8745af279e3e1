/*
 * Wires CameraActivity's views for Butter Knife: the constructor finds each required view by id,
 * casts it and assigns it to the matching field, after the parent binding has done its part.
 * unbind clears those fields, refuses a second call, and then lets the parent binding unbind.
 */
package uk.co.elladex.carerapp.ui.camera;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class CameraActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife fails with an error naming the quoted field if the id is missing from the
    // layout or the view has another type.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", PreviewView.class);
    target.captureButton = Utils.findRequiredViewAsType(source, R.id.captureButton, "field 'captureButton'", ImageView.class);
    target.flashButton = Utils.findRequiredViewAsType(source, R.id.flashButton, "field 'flashButton'", ImageView.class);
    target.swapCameraButton = Utils.findRequiredViewAsType(source, R.id.swapCameraButton, "field 'swapCameraButton'", ImageView.class);
    target.flashCard = Utils.findRequiredViewAsType(source, R.id.flashCard, "field 'flashCard'", CardView.class);
    target.swapCard = Utils.findRequiredViewAsType(source, R.id.swapCard, "field 'swapCard'", CardView.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.previewView = null;
    target.captureButton = null;
    target.flashButton = null;
    target.swapCameraButton = null;
    target.flashCard = null;
    target.swapCard = null;

    // Called last, so the parent clears its own bindings after this class's fields are gone.
    super.unbind();
  }
}
