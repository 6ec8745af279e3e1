/*
 * Binds the selector view's tab indicators, tab texts and pager by id, and routes clicks on the
 * front and back tabs to their handlers. It uses debouncing listeners so rapid repeat clicks are
 * filtered. Both clickable views are kept so unbind can remove their listeners before the parent
 * bindings are released.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.WrappingViewPager;

public class BodyMapSelectorView_ViewBinding extends ConstraintBaseView_ViewBinding {
  private BodyMapSelectorView target;

  /**
   * Kept only so unbind can remove the front tab's click listener.
   */
  private View view2;

  private View view3;

  /**
   * The target is final because the anonymous click listeners capture it.
   */
  public BodyMapSelectorView_ViewBinding(final BodyMapSelectorView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.backCircleIndicator = Utils.findRequiredView(source, R.id.body_map_back_circle, "field 'backCircleIndicator'");
    target.backIndicator = Utils.findRequiredView(source, R.id.body_map_back_tab_indicator, "field 'backIndicator'");
    target.backText = Utils.findRequiredViewAsType(source, R.id.body_map_back_tab_text, "field 'backText'", TextView.class);
    target.frontCircleIndicator = Utils.findRequiredView(source, R.id.body_map_front_circle, "field 'frontCircleIndicator'");
    target.frontIndicator = Utils.findRequiredView(source, R.id.body_map_front_tab_indicator, "field 'frontIndicator'");
    target.frontText = Utils.findRequiredViewAsType(source, R.id.body_map_front_tab_text, "field 'frontText'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", WrappingViewPager.class);
    view = Utils.findRequiredView(source, R.id.body_map_front_tab, "method 'frontTabClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frontTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.body_map_back_tab, "method 'backTabClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BodyMapSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backCircleIndicator = null;
    target.backIndicator = null;
    target.backText = null;
    target.frontCircleIndicator = null;
    target.frontIndicator = null;
    target.frontText = null;
    target.pager = null;

    // Detaching the listeners stops the tabs from calling back into an unbound view.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;

    // The parent bindings are released last, after this class's own bindings.
    super.unbind();
  }
}
