/*
 * Wires CancelInteractionActivity's views for Butter Knife: the constructor finds and casts each
 * required view and attaches a click listener that calls onSaveClicked on the save button. The
 * button is also kept in its own field so unbind can remove that listener. unbind clears the
 * activity's view fields, detaches the listener, refuses a second call, and then lets the parent
 * binding unbind.
 */
package uk.co.elladex.carerapp.ui.cancelinteraction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.DefaultNotesView;

public class CancelInteractionActivity_ViewBinding extends ParentActivity_ViewBinding {
  private CancelInteractionActivity target;

  /**
   * Kept separately from target.saveButton so the listener can still be removed after the
   * activity's field is nulled.
   */
  private View saveButtonView;

  public CancelInteractionActivity_ViewBinding(CancelInteractionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", CategoryView.class);
    target.cancelJustification = Utils.findRequiredViewAsType(source, R.id.cancelJustification, "field 'cancelJustification'", EditText.class);
    target.cancelDefaultNotes = Utils.findRequiredViewAsType(source, R.id.cancelDefaultNotes, "field 'cancelDefaultNotes'", DefaultNotesView.class);
    // The lookup is generic here and the cast follows, because this one view carries both a field
    // and a click method; the message names both for the error.
    View view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps, so a double tap does not send
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's target parameter, not the field, so it does not depend
        // on this.target.
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelInteractionActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.category = null;
    target.cancelJustification = null;
    target.cancelDefaultNotes = null;
    target.saveButton = null;

    // Detaching the listener stops taps from reaching the activity once its bindings are gone.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    // Called last, so the parent clears its own bindings after this class's fields and listener
    // are gone.
    super.unbind();
  }
}
