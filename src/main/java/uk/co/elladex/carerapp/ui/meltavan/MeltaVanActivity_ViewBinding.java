/*
 * Butter Knife binding for MeltaVanActivity. The constructor finds each annotated view in the
 * inflated layout, stores it in the activity's fields and wires the action view's click to
 * onLogoutClicked; unbind reverses all of this. The superclass binding handles the inherited
 * sign-in views first and is cleared last in unbind.
 */
package uk.co.elladex.carerapp.ui.meltavan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.common.signin.SignInBaseActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class MeltaVanActivity_ViewBinding extends SignInBaseActivity_ViewBinding {
  private MeltaVanActivity target;

  private View actionView;

  public MeltaVanActivity_ViewBinding(final MeltaVanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.carerPhotoView = Utils.findRequiredViewAsType(source, R.id.carer_photo, "field 'carerPhotoView'", ImageView.class);
    target.helloView = Utils.findRequiredViewAsType(source, R.id.hello_view, "field 'helloView'", TextView.class);
    target.blueDivider = Utils.findRequiredView(source, R.id.blue_divider, "field 'blueDivider'");
    target.showPasswordView = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPasswordView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action, "field 'action' and method 'onLogoutClicked'");
    target.action = Utils.castView(view, R.id.action, "field 'action'", MyTextView.class);
    actionView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onLogoutClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked();
      }
    });
    target.forgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_password, "field 'forgotPassword'", MyTextView.class);
    target.termOfUseButton = Utils.findRequiredViewAsType(source, R.id.btn_privacy_policy_term_of_use, "field 'termOfUseButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    MeltaVanActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carerPhotoView = null;
    target.helloView = null;
    target.blueDivider = null;
    target.showPasswordView = null;
    target.action = null;
    target.forgotPassword = null;
    target.termOfUseButton = null;

    // actionView keeps the clickable view, so its listener can still be detached here after
    // target.action has been nulled.
    actionView.setOnClickListener(null);
    actionView = null;

    super.unbind();
  }
}
