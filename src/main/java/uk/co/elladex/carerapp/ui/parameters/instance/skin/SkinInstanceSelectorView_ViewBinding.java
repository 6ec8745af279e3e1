/*
 * Binds SkinInstanceSelectorView's @BindView fields and tab click handlers to views found in a
 * source view, and undoes this on unbind. The constructor looks up each required id, casting where
 * a typed field needs it. It wires the front and back tabs to frontTabClicked and backTabClicked
 * through debounced listeners. unbind may run only once; a second call throws.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageView;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class SkinInstanceSelectorView_ViewBinding extends ConstraintBaseView_ViewBinding {
  private SkinInstanceSelectorView target;

  /**
   * Kept only so unbind can detach the click listener; the tab views are not fields of the target.
   */
  private View frontTabView;

  private View backTabView;

  public SkinInstanceSelectorView_ViewBinding(final SkinInstanceSelectorView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException when the id is missing from source, and puts
    // the quoted description in the message. The AsType variant also fails if the view is of
    // another class.
    target.backCircleIndicator = Utils.findRequiredView(source, R.id.back_circle, "field 'backCircleIndicator'");
    target.backIndicator = Utils.findRequiredView(source, R.id.back_indicator, "field 'backIndicator'");
    target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
    target.frontCircleIndicator = Utils.findRequiredView(source, R.id.front_circle, "field 'frontCircleIndicator'");
    target.frontIndicator = Utils.findRequiredView(source, R.id.front_indicator, "field 'frontIndicator'");
    target.frontText = Utils.findRequiredViewAsType(source, R.id.front_text, "field 'frontText'", TextView.class);
    target.touchMapImageView = Utils.findRequiredView(source, R.id.skin_touch_map, "field 'touchMapImageView'");
    target.skinInstanceImageView = Utils.findRequiredViewAsType(source, R.id.skin_instance_overlay, "field 'skinInstanceImageView'", SkinInstanceImageView.class);
    frontTabView = Utils.findRequiredView(source, R.id.front_tab, "method 'frontTabClicked'");
    // Debounced listener that drops rapid repeat taps before forwarding to the target's handler.
    frontTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frontTabClicked();
      }
    });
    backTabView = Utils.findRequiredView(source, R.id.back_tab, "method 'backTabClicked'");
    backTabView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SkinInstanceSelectorView target = this.target;
    // Capturing target and then nulling it makes a second unbind fail here instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCircleIndicator = null;
    target.backIndicator = null;
    target.backText = null;
    target.frontCircleIndicator = null;
    target.frontIndicator = null;
    target.frontText = null;
    target.touchMapImageView = null;
    target.skinInstanceImageView = null;

    // Listeners are removed before the references are dropped, so the tab views no longer call
    // into the unbound target.
    frontTabView.setOnClickListener(null);
    frontTabView = null;
    backTabView.setOnClickListener(null);
    backTabView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
