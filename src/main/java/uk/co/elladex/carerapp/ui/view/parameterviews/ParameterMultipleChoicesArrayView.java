/*
 * Shows a multiple-choice parameter as a ListView whose adapter ParameterArrayPresenter supplies
 * through setMultipleChoicesArrayViewAdapter. The presenter is attached in the constructor and
 * setupView hands it the value. Each item tap passes the row position to presenter.onChoiceClicked
 * and then notifies listeners.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import javax.inject.Inject;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

public class ParameterMultipleChoicesArrayView
    extends ParameterView
    implements ParameterArrayContract {

  @BindView(R.id.list_view_multiple_choices_array)
  ListView multipleChoicesArrayView;

  @Inject ParameterArrayPresenter presenter;

  public ParameterMultipleChoicesArrayView(Context context, boolean isReadOnly) {
    super(context, isReadOnly);
    injectAndAttach();
  }

  private void injectAndAttach() {
    getViewComponent().handleParameterMultipleChoicesArrayView(this);
    // Attaching must follow injection, because presenter stays null until the view component fills
    // it.
    presenter.attachView(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.view_parameter_multiple_choices_array;
  }

  private void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
    // position is the adapter row index; for example, tapping the third row passes 2.
    presenter.onChoiceClicked(position);
    notifyListeners();
  }

  /**
   * Exposes forEditing to the presenter under the name getReadOnly.
   */
  @Override public boolean getReadOnly() {
    return forEditing;
  }

  @Override public ListView getMultipleChoicesArrayView() {
    return multipleChoicesArrayView;
  }

  @Override
  public void setMultipleChoicesArrayViewAdapter(ListAdapter adapter) {
    this.multipleChoicesArrayView.setAdapter(adapter);
  }

  @Override
  protected void populateValue(ParameterValue2 value) {
    multipleChoicesArrayView.setOnItemClickListener(
        (adapterView, view, position, id) -> onItemSelected(adapterView, view, position, id));
  }

  @Override
  protected void setupView(ParameterValue2 value) {
    presenter.bind(value);
  }

  @Override
  protected void onParameterClicked() {
    //no-op
  }
}
