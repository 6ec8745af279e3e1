/*
 * Exposes an ActivityResultLauncher whose launch goes through the a_2 holder, so it works only
 * after the holder has a real launcher. unregister always throws, and getContract reads the
 * current value of the compose State on each call.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import androidx.core.app.ActivityOptionsCompat;

public final class d_2 extends ActivityResultLauncher {

  public static final int c;
  private final a_2 a;
  private final State b;

  public d_2(
      a_2 holder,
      State composeState) {
    this.a = holder;
    this.b = composeState;
  }

  @Override
  public void launch(Object input, ActivityOptionsCompat options) {
    this.a.a(input, options);
  }

  @Override
  public void unregister() {
    // Unregistering goes through the holder's c method instead of this wrapper.
    throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
  }

  @Override
  public ActivityResultContract getContract() {
    // The contract is held in composition state, so this returns the one currently remembered.
    return (ActivityResultContract) this.b.getValue();
  }

  static {
    c = 8;
  }
}
