/*
 * Shows the context-history summary grid as a custom component and implements
 * ContextHistoryDisplay for its presenter. The constructor triggers injection, loadInteraction
 * hands this view and the interaction to the presenter, and the presenter then drives rows, cells,
 * visibility and the update time through the display methods. Event-bus registration follows
 * window attachment.
 */
package uk.co.elladex.carerapp.ui.contexthistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public class ContextHistoryView extends BaseComponentView implements ContextHistoryDisplay {
  /**
   * Package-private so that ContextHistoryInjector can assign it; loadInteraction and the attach
   * and detach hooks use it, so it must be set by then.
   */
  ContextHistoryPresenter presenter;

  @BindView(R.id.last_time_updated) TextView lastTimeUpdated;
  @BindView(R.id.summaries_table) LinearLayout tableView;

  public ContextHistoryView(Context context) {
    this(context, null);
  }

  public ContextHistoryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContextHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Injection runs during construction, before any attach or loadInteraction call can reach the
    // presenter.
    injectDependencies();
  }

  private void injectDependencies() {
    getViewComponent().handleContextHistoryView(this);
  }

  @Override public void clearRows() {
    tableView.removeAllViews();
  }

  @Override public ViewGroup createSummaryRow(ContextHistoryRow contextHistoryRow) {
    ViewGroup groupView =
        (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_context_history_row, null);
    TextView label = (TextView) groupView.findViewById(R.id.context_history_row_label);
    TextView value = (TextView) groupView.findViewById(R.id.context_history_row_value);
    TextView unit = (TextView) groupView.findViewById(R.id.context_history_row_unit);
    label.setText(contextHistoryRow.getLabel());
    value.setText(contextHistoryRow.getValue());
    unit.setText(contextHistoryRow.getUnit());
    return groupView;
  }

  @Override protected int getLayoutRes() {
    return R.layout.layout_context_history;
  }

  @Override public void show() {
    setVisibility(VISIBLE);
  }

  /**
   * GONE removes the component from layout entirely, so an empty history takes no space.
   */
  @Override public void hide() {
    setVisibility(GONE);
  }

  @Override public String getString(int stringRes) {
    return getContext().getString(stringRes);
  }

  public void loadInteraction(Interaction interaction, String id) {
    presenter.start(this, interaction, id);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter is registered only while attached and unregistered on detach, so events are
    // not delivered to a detached view.
    presenter.register();
  }

  @Override protected void onDetachedFromWindow() {
    presenter.unregister();
    super.onDetachedFromWindow();
  }

  @Override public void addCell(final ViewGroup record, final ViewGroup cell) {
    record.addView(cell);
    // Params are set after adding: the cell width comes from resources, the height fills the row
    // and the weight is 1, so the cells in a row share leftover width equally.
    cell.setLayoutParams(new LinearLayout.LayoutParams(
        getResources().getDimensionPixelSize(R.dimen.context_history_cell_width),
        LinearLayout.LayoutParams.MATCH_PARENT, 1f));
  }

  @Override public ViewGroup addRow() {
    final ViewGroup record =
        (ViewGroup) LayoutInflater.from(getContext())
            .inflate(R.layout.layout_context_history_table_row, tableView, false);
    record.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    tableView.addView(record);
    return record;
  }

  @Override public void setLastTimeUpdated(String timeUpdated) {
    lastTimeUpdated.setText(timeUpdated);
  }
}
