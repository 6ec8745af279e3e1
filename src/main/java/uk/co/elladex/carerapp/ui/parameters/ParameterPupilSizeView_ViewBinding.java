/*
 * Extends the base parameter-view binding by also finding the required RecyclerView that holds the
 * pupil grid. unbind clears its own field first and then lets the base binding clear the rest;
 * calling it a second time throws.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;

public class ParameterPupilSizeView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterPupilSizeView target;

  public ParameterPupilSizeView_ViewBinding(ParameterPupilSizeView target, View source) {
    super(target, source);

    this.target = target;

    target.pupilSizesContainerView = Utils.findRequiredViewAsType(source, R.id.parameter_pupils_container, "field 'pupilSizesContainerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ParameterPupilSizeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pupilSizesContainerView = null;

    super.unbind();
  }
}
