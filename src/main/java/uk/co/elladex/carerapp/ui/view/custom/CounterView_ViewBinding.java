/*
 * Butter Knife binding that sets CounterView's icon and counter fields from the layout's icon and
 * time ids, checking each for presence and type. unbind clears both fields, and a repeat unbind
 * throws since target is already null.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class CounterView_ViewBinding implements Unbinder {
  private CounterView target;

  public CounterView_ViewBinding(CounterView target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.time, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    CounterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.counter = null;
  }
}
