/*
 * Android widget that edits a duration as three two-digit fields, each with up and down arrows.
 * Arrow taps go to the presenter's step methods, and typed text goes through one
 * DurationFieldWatcher per field. The presenter writes formatted values back through setHour,
 * setMinute and setSecond, after which the watchers notify listeners. When forEditing is true,
 * every field is disabled and the arrows are hidden, so the widget only displays.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

import app.forms.ViewUtils;

public class ParameterDurationView extends ParameterView implements DurationView {

  @BindView(R.id.hour)          EditText     hour;
  @BindView(R.id.hour_up)       View         hourUp;
  @BindView(R.id.hour_down)     View         hourDown;
  @BindView(R.id.minute)        EditText     minute;
  @BindView(R.id.minute_up)     View         minuteUp;
  @BindView(R.id.minute_down)   View         minuteDown;
  @BindView(R.id.second)        EditText     second;
  @BindView(R.id.second_up)     View         secondUp;
  @BindView(R.id.second_down)   View         secondDown;
  DurationPresenter duration;
  ViewUtils         inputController;

  public ParameterDurationView(Context context, boolean forEditing) {
    super(context, forEditing);
    initView();
  }
  
  /**
   * Each watcher captures duration at this point, so it must already be injected; hours are
   * uncapped (0), while minutes and seconds are capped at 59.
   */
  private void bindTextWatchers() {
    hour.addTextChangedListener(new DurationFieldWatcher(hour, duration, 0, this));
    minute.addTextChangedListener(new DurationFieldWatcher(minute, duration, 59, this));
    second.addTextChangedListener(new DurationFieldWatcher(second, duration, 59, this));
  }

  /**
   * Runs before every arrow step; typed edits are forwarded only from a focused field.
   */
  private void configureInputs() {
    inputController.clearFocus(hour, minute, second);
  }
  
  private void initView() {
    getViewComponent().handleParameterDurationView(this);
    bindTextWatchers();
    if(forEditing){
      disableEditing(hour);
      disableEditing(minute);
      disableEditing(second);
      hourUp.setVisibility(GONE);
      minuteUp.setVisibility(GONE);
      secondUp.setVisibility(GONE);
      hourDown.setVisibility(GONE);
      minuteDown.setVisibility(GONE);
      secondDown.setVisibility(GONE);
    }
  }
  
  /**
   * TYPE_NULL keeps the keyboard away, and disabling blocks editing.
   */
  private void disableEditing(final EditText editText) {
    editText.setHint(null);
    editText.setInputType(InputType.TYPE_NULL);
    editText.setBackground(null);
    editText.setEnabled(false);
  }
  
  /**
   * Each arrow handler clears focus and then steps the total in the presenter.
   */
  @OnClick(R.id.hour_down)
  public void clickedHourDown() {
    configureInputs();
    duration.subtractHour();
  }
  
  @OnClick(R.id.hour_up)
  public void clickedHourUp() {
    configureInputs();
    duration.addHour();
  }
  
  @OnClick(R.id.minute_down)
  public void clickedMinutesDown() {
    configureInputs();
    duration.subtractMinute();
  }
  
  @OnClick(R.id.minute_up)
  public void clickedMinutesUp() {
    configureInputs();
    duration.addMinute();
  }
  
  @OnClick(R.id.second_down)
  public void clickedSecondDown() {
    configureInputs();
    duration.subtractSecond();
  }
  
  @OnClick(R.id.second_up)
  public void clickedSecondUp() {
    configureInputs();
    duration.addSecond();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.parameter_duration;
  }

  @Override
  protected void populateValue(ParameterValue2 parameter) {
    // Only notifies listeners; the values themselves arrive through setupView.
    notifyListeners();
  }

  @Override
  protected void setupView(ParameterValue2 parameter) {
    duration.bind(this, parameter);
  }

  /**
   * The resulting text change reaches that field's watcher, which notifies listeners.
   */
  @Override
  public void setHour(String hours) {
    hour.setText(hours);
  }

  @Override
  public void setMinute(String minutes) {
    minute.setText(minutes);
  }

  @Override
  public void setSecond(String seconds) {
    second.setText(seconds);
  }

  @Override
  public void onValueChanged() {
    notifyListeners();
  }

  /**
   * Taps on the widget itself do nothing; only the arrows act.
   */
  @Override
  protected void onParameterClicked() {

  }
}
