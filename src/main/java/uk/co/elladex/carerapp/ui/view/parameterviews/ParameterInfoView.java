/*
 * Small toggle that stays invisible until bindSelector shows it with an initial selected state.
 * Each tap then flips the ImageView's selected state and reports the new state to the
 * SelectionListener from the latest bindSelector call.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public class ParameterInfoView extends BaseComponentView {

  @BindView(R.id.info_selector) ImageView infoSelectorView;

  public ParameterInfoView(Context context) {
    this(context, null);
  }

  public ParameterInfoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ParameterInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // INVISIBLE rather than GONE, so the toggle keeps its space in the layout while hidden.
    setVisibility(View.INVISIBLE);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_info;
  }

  private void onSelectorClicked(SelectionListener selectionListener, View view) {
    // view is infoSelectorView itself, so this flips its own state; for example, unselected
    // becomes selected and the listener then receives true.
    infoSelectorView.setSelected(!view.isSelected());
    selectionListener.onSelectionChanged(infoSelectorView.isSelected());
  }

  public void bindSelector(boolean isSelected, final SelectionListener selectionListener) {
    setVisibility(View.VISIBLE);
    infoSelectorView.setSelected(isSelected);
    infoSelectorView.setOnClickListener(v -> onSelectorClicked(selectionListener, v));
  }

  public boolean isInfoSelected() {
    return infoSelectorView.isSelected();
  }

  public interface SelectionListener {
    void onSelectionChanged(boolean isSelected);
  }
}
