/*
 * Butter Knife view binding for an UpdateInteractionTimeActivity. The constructor finds the start
 * container, the start label, and the start and finish date and time text views in the source
 * view, stores them in the activity's fields, and routes submit button clicks to onSaveClicked.
 * unbind reverses this: it nulls each field, detaches the click listener and then lets the
 * ParentActivity_ViewBinding superclass clear its own bindings. Because the superclass constructor
 * runs first, its views are bound before these.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class UpdateInteractionTimeActivity_ViewBinding extends ParentActivity_ViewBinding {
  private UpdateInteractionTimeActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's submitButton
   * field has been nulled.
   */
  private View submitButtonView;

  public UpdateInteractionTimeActivity_ViewBinding(final UpdateInteractionTimeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.startContainer = Utils.findRequiredViewAsType(source, R.id.container_start, "field 'startContainer'", RelativeLayout.class);
    target.startLabel = Utils.findRequiredViewAsType(source, R.id.lbl_start, "field 'startLabel'", TextView.class);
    target.startAtDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'startAtDate'", TextView.class);
    target.startAtTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startAtTime'", TextView.class);
    target.finishAtDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'finishAtDate'", TextView.class);
    target.finishAtTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'finishAtTime'", TextView.class);
    // Fetched as a plain View first, so the same reference serves both the cast field and the
    // listener. A missing id makes the helper throw, and the message quotes this description.
    view = Utils.findRequiredView(source, R.id.submit_action, "field 'submitButton' and method 'onSaveClicked'");
    target.submitButton = Utils.castView(view, R.id.submit_action, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onSaveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateInteractionTimeActivity target = this.target;
    // A second unbind call throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startContainer = null;
    target.startLabel = null;
    target.startAtDate = null;
    target.startAtTime = null;
    target.finishAtDate = null;
    target.finishAtTime = null;
    target.submitButton = null;

    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    // Runs last, so the superclass clears its bindings only after this class has cleared its own.
    super.unbind();
  }
}
