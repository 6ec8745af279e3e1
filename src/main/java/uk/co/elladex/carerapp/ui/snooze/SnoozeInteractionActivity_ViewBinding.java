/*
 * Connects SnoozeInteractionActivity's annotated fields and click handlers to views found in the
 * source view, and undoes this on unbind. The constructor looks up each required view and fails,
 * naming the quoted field or method, if a view is missing or of the wrong type. It also attaches
 * debouncing click listeners that call onReasonClicked and onSaveViewClicked. unbind may run only
 * once: it clears the activity's fields, removes both listeners and then lets the parent binding
 * clear its own.
 */
package uk.co.elladex.carerapp.ui.snooze;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;

public class SnoozeInteractionActivity_ViewBinding extends ParentActivity_ViewBinding {
  private SnoozeInteractionActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View saveClickView;

  private View reasonClickView;

  public SnoozeInteractionActivity_ViewBinding(final SnoozeInteractionActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.category_view, "field 'categoryView'", CategoryView.class);
    target.serviceNameView = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceNameView'", TextView.class);
    target.snoozeOptionsView = Utils.findRequiredViewAsType(source, R.id.snooze_options, "field 'snoozeOptionsView'", LinearLayout.class);
    // The reason box is both a bound field and a click target, so it is looked up once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.type_in_reason, "field 'reasonView' and method 'onReasonClicked'");
    target.reasonView = Utils.castView(view, R.id.type_in_reason, "field 'reasonView'", EditText.class);
    reasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReasonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_cancel_view, "method 'onSaveViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SnoozeInteractionActivity target = this.target;
    // A second unbind throws here because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.categoryView = null;
    target.serviceNameView = null;
    target.snoozeOptionsView = null;
    target.reasonView = null;

    reasonClickView.setOnClickListener(null);
    reasonClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;

    super.unbind();
  }
}
