/*
 * ButterKnife binder for MessagesListView: the constructor finds the recycler, loader, empty text
 * and floating button by id under source, checks each against its expected type and writes it into
 * the target's package-private field. It fails if any view is absent or has the wrong type. unbind
 * clears all four references.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import uk.co.elladex.carerapp.R;

public class MessagesListView_ViewBinding implements Unbinder {
  private MessagesListView target;

  public MessagesListView_ViewBinding(MessagesListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MessagesListView target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loader = null;
    target.emptyView = null;
    target.fab = null;
  }
}
