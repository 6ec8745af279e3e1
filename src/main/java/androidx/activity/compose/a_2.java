/*
 * Holds one activity-result launcher set through b, then forwards launch requests to it in a and
 * unregistration in c. Both a and c throw IllegalStateException when no launcher is held, so b
 * must be called with a non-null launcher first. c leaves the field set after unregistering.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;

public final class a_2 {

  private ActivityResultLauncher a;

  public final void a(Object input, ActivityOptionsCompat options) {
    ActivityResultLauncher launcher = this.a;
    Unit unit;
    if (launcher != null) {
      launcher.launch(input, options);
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      throw new IllegalStateException(
          "Launcher has not been initialized"
      );
    }
  }

  public final void b(ActivityResultLauncher launcher) {
    this.a = launcher;
  }

  public final void c() {
    ActivityResultLauncher launcher = this.a;
    Unit unit;
    if (launcher != null) {
      launcher.unregister();
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }
    if (unit == null) {
      throw new IllegalStateException(
          "Launcher has not been initialized"
      );
    }
  }
}
