package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

/**
 * Binds the table_rows container of NourishTableView.
 */
public class NourishTableView_ViewBinding implements Unbinder {
  private NourishTableView target;

  public NourishTableView_ViewBinding(NourishTableView target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no LinearLayout with this id.
    target.table = Utils.findRequiredViewAsType(source, R.id.table_rows, "field 'table'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NourishTableView target = this.target;
    // This is a one-shot unbinder: calling it a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.table = null;
  }
}
