/*
 * Fills ParameterFileView's seven view fields from the inflated source view after the base
 * ParameterView binding, and nulls them again on unbind before the base fields are cleared. Each
 * lookup is by id and type, so the layout must contain each of these ids with a matching view
 * class or construction fails.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class ParameterFileView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterFileView target;

  public ParameterFileView_ViewBinding(ParameterFileView target, View source) {
    super(target, source);

    this.target = target;

    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", ImageView.class);
    target.fileDataContainer = Utils.findRequiredViewAsType(source, R.id.file_data_container, "field 'fileDataContainer'", LinearLayout.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", EditText.class);
    target.fileCreatedAt = Utils.findRequiredViewAsType(source, R.id.file_created_at, "field 'fileCreatedAt'", TextView.class);
    target.deleteFile = Utils.findRequiredViewAsType(source, R.id.delete_file, "field 'deleteFile'", ImageView.class);
    target.uploadFile = Utils.findRequiredViewAsType(source, R.id.upload_file, "field 'uploadFile'", FrameLayout.class);
    target.downloadFile = Utils.findRequiredViewAsType(source, R.id.download_file, "field 'downloadFile'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParameterFileView target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fileImage = null;
    target.fileDataContainer = null;
    target.fileName = null;
    target.fileCreatedAt = null;
    target.deleteFile = null;
    target.uploadFile = null;
    target.downloadFile = null;

    // Base fields are cleared last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
