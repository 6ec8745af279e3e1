/*
 * Links an ImageViewHolder's five view fields to views found by id under a given root view, and
 * later clears them. The constructor looks up each view and casts it to its field's type, and
 * fails if an id is absent or a view has the wrong type. unbind nulls the same fields and can run
 * once; a second call throws.
 */
package uk.co.elladex.carerapp.ui.showfile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.TouchImageView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
    this.target = target;

    target.currentImage = Utils.findRequiredViewAsType(source, R.id.currentImage, "field 'currentImage'", TouchImageView.class);
    target.currentProgress = Utils.findRequiredViewAsType(source, R.id.currentProgress, "field 'currentProgress'", ProgressBar.class);
    target.currentDescription = Utils.findRequiredViewAsType(source, R.id.currentDescription, "field 'currentDescription'", MyTextView.class);
    target.currentDescriptionScroll = Utils.findRequiredViewAsType(source, R.id.currentDescriptionScroll, "field 'currentDescriptionScroll'", ScrollView.class);
    // The divider is only needed as a plain View, so its lookup has no type check.
    target.currentDescriptionDivider = Utils.findRequiredView(source, R.id.currentDescriptionDivider, "field 'currentDescriptionDivider'");
  }

  @Override
  public void unbind() {
    ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind call hits the check
    // above and throws.
    this.target = null;

    target.currentImage = null;
    target.currentProgress = null;
    target.currentDescription = null;
    target.currentDescriptionScroll = null;
    target.currentDescriptionDivider = null;
  }
}
