/*
 * Puts composable content into a ComponentActivity's content area. a looks at the first child of
 * the android.R.id.content container. An existing ComposeView is reused and just given the new
 * parent context and content. Otherwise a new ComposeView is built, the decor view gets lifecycle,
 * view-model-store and saved-state owners where missing, and the view becomes the content view. b
 * maps a default-argument mask onto a.
 */
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import kotlin.jvm.functions.Function2;

public abstract class c_2 {

  /**
   * WRAP_CONTENT (-2) in both directions, used only when a new ComposeView is set as content.
   */
  private static final ViewGroup.LayoutParams a;

  public static final void a(ComponentActivity componentActivity, CompositionContext parent,
      Function2 content) {
    Window decorWindow = componentActivity.getWindow();
    ViewGroup contentViewGroup = decorWindow.getDecorView().findViewById(android.R.id.content);
    View contentView = contentViewGroup.getChildAt(0);
    if (contentView instanceof ComposeView) {
      ((ComposeView) contentView).setParentCompositionContext(parent);
      ((ComposeView) contentView).setContent(content);
    } else {
      ComposeView composeView = new ComposeView(componentActivity, null, 0);
      composeView.setParentCompositionContext(parent);
      composeView.setContent(content);
      // Owners are installed before setContentView so the ComposeView can find them in the view
      // tree when it attaches; owners already present on the decor view are kept.
      c(componentActivity);
      componentActivity.setContentView(composeView, a);
    }
  }

  // Default-argument variant: bit 0 of the mask leaves the parent context unset
  public static void b(ComponentActivity activity, CompositionContext parent, Function2 content, int mask,
      Object marker) {
    // marker is ignored. With mask 1 or 3 the caller's parent is dropped and null is passed on;
    // with mask 2 the parent is kept, since only bit 0 is tested.
    if ((mask & 1) != 0) {
      parent = null;
    }

    a(activity, parent, content);
  }

  private static final void c(ComponentActivity componentActivity) {
    Window window = componentActivity.getWindow();
    View decorView = window.getDecorView();
    Object lifecycleOwner = ViewTreeLifecycleOwner.get(decorView);
    if (lifecycleOwner == null) {
      ViewTreeLifecycleOwner.set(decorView, componentActivity);
    }

    if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
      ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
    }
    if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
      ViewTreeSavedStateRegistryOwner.set(decorView, componentActivity);
    }
  }

  static {
    a = new ViewGroup.LayoutParams(-2, -2);
  }
}
