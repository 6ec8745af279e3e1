/*
 * Binds SplashActivity's navigateToSignIn field to the required ImageView with id
 * navigate_to_sign_in after the parent binding has bound its own views. On unbind it clears that
 * field before delegating to the parent, and throws if the binding was already cleared.
 */
package uk.co.elladex.carerapp.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public final class SplashActivity_ViewBinding extends ParentActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navigateToSignIn = Utils.findRequiredViewAsType(source, R.id.navigate_to_sign_in, "field 'navigateToSignIn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigateToSignIn = null;

    super.unbind();
  }
}
