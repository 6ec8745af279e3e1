/*
 * Connects ParameterMultiView's @BindView fields and @OnClick handlers to views found in a source
 * view, and reverses this on unbind. The option buttons and the values and select layouts are both
 * fields and click targets. Each of these is located once, cast to its field type and given a
 * debounced listener that calls the matching handler. The remaining views are only looked up and
 * cast. The binding may be cleared once; a second unbind throws IllegalStateException.
 */
package uk.co.elladex.carerapp.ui.parameters.multisearch;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;

public class ParameterMultiView_ViewBinding extends ParameterView_ViewBinding {
  private ParameterMultiView target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View option1View;

  private View option2View;

  private View option3View;

  private View valuesLayoutView;

  private View selectLayoutView;

  public ParameterMultiView_ViewBinding(final ParameterMultiView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id.
    // findRequiredViewAsType also fails when the view is not of the given class.
    target.valuesChipGroup = Utils.findRequiredViewAsType(source, R.id.values_chip_group, "field 'valuesChipGroup'", ChipGroup.class);
    target.addedValuesChipGroup = Utils.findRequiredViewAsType(source, R.id.added_values_chip_group, "field 'addedValuesChipGroup'", ChipGroup.class);
    target.removedValuesChipGroup = Utils.findRequiredViewAsType(source, R.id.removed_values_chip_group, "field 'removedValuesChipGroup'", ChipGroup.class);
    target.paramName = Utils.findRequiredViewAsType(source, R.id.param_name, "field 'paramName'", TextView.class);
    // option_1 backs both a field and a click handler. It is found once as a plain View, cast
    // separately for the Button field, and that same instance gets the listener.
    option1View = Utils.findRequiredView(source, R.id.option_1, "field 'option1' and method 'onOption1Clicked'");
    // castView fails with the quoted description if the view is not a Button.
    target.option1 = Utils.castView(option1View, R.id.option_1, "field 'option1'", Button.class);
    // Debounced listener that ignores rapid repeat taps before forwarding to onOption1Clicked.
    option1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOption1Clicked();
      }
    });
    option2View = Utils.findRequiredView(source, R.id.option_2, "field 'option2' and method 'onOption2Clicked'");
    target.option2 = Utils.castView(option2View, R.id.option_2, "field 'option2'", Button.class);
    option2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOption2Clicked();
      }
    });
    option3View = Utils.findRequiredView(source, R.id.option_3, "field 'option3' and method 'onOption3Clicked'");
    target.option3 = Utils.castView(option3View, R.id.option_3, "field 'option3'", Button.class);
    option3View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOption3Clicked();
      }
    });
    target.allOptions = Utils.findRequiredViewAsType(source, R.id.all_options, "field 'allOptions'", LinearLayout.class);
    target.addedValuesTitle = Utils.findRequiredViewAsType(source, R.id.added_values_title, "field 'addedValuesTitle'", TextView.class);
    target.removedValuesTitle = Utils.findRequiredViewAsType(source, R.id.removed_values_title, "field 'removedValuesTitle'", TextView.class);
    // values_layout is both a field and a click target. ParameterMultiView.setLayoutsClickable
    // later toggles the clickability of this same view, which decides whether this listener can
    // fire.
    valuesLayoutView = Utils.findRequiredView(source, R.id.values_layout, "field 'valuesLayout' and method 'onValuesLayoutClicked'");
    target.valuesLayout = Utils.castView(valuesLayoutView, R.id.values_layout, "field 'valuesLayout'", LinearLayout.class);
    valuesLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValuesLayoutClicked();
      }
    });
    target.addedValuesLayout = Utils.findRequiredViewAsType(source, R.id.added_values_layout, "field 'addedValuesLayout'", LinearLayout.class);
    target.removedValuesLayout = Utils.findRequiredViewAsType(source, R.id.removed_values_layout, "field 'removedValuesLayout'", LinearLayout.class);
    // Same as values_layout: the select layout's listener calls onSelectLayoutClicked, which opens
    // the search.
    selectLayoutView = Utils.findRequiredView(source, R.id.select_layout, "field 'selectLayout' and method 'onSelectLayoutClicked'");
    target.selectLayout = Utils.castView(selectLayoutView, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    selectLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParameterMultiView target = this.target;
    // Capturing target and then nulling it means a second unbind fails here rather than reaching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the target is cleared, so it holds no views after unbinding.
    target.valuesChipGroup = null;
    target.addedValuesChipGroup = null;
    target.removedValuesChipGroup = null;
    target.paramName = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.allOptions = null;
    target.addedValuesTitle = null;
    target.removedValuesTitle = null;
    target.valuesLayout = null;
    target.addedValuesLayout = null;
    target.removedValuesLayout = null;
    target.selectLayout = null;

    // Click listeners are detached before the kept references are dropped, so these views stop
    // calling into the target.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
    valuesLayoutView.setOnClickListener(null);
    valuesLayoutView = null;
    selectLayoutView.setOnClickListener(null);
    selectLayoutView = null;

    // super.unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
