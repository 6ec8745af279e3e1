/*
 * Icon plus text pill that shows a value pushed to it through ResultListener. onResult shows the
 * text and sets an accessibility description, and onDone hides the text. startTimer attaches this
 * view to the ViewContract timer and stopTimer stops it. Both act only while the whole view is
 * visible.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import ui.views.ViewContract;
import ui.views.ResultListener;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

import uk.co.elladex.carerapp.R;

public class CounterView extends BaseComponentView implements ResultListener {

  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.time)
  TextView counter;

  ViewContract timer;

  public CounterView(Context context) {
    super(context);
    setupComponent();
  }

  public CounterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupComponent();
  }

  private void setupComponent() {
    getViewComponent().handleCounterView(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.layout_counter;
  }

  @Override
  public void onResult(String result) {
    counter.setText(result);
    // The description joins the status prefix, the value and a trailing string directly, with no
    // separators added.
    setContentDescription(getContext().getString(R.string.status_pill_description)
        + result
        + getContext().getString(R.string.background_desc));
    counter.setVisibility(VISIBLE);
  }

  @Override
  public void onDone() {
    counter.setVisibility(GONE);
  }

  public void setIcon(@DrawableRes int icon, View.OnClickListener listener) {
    this.icon.setImageResource(icon);
    // MULTIPLY with white leaves the drawable's own colours unchanged.
    this.icon.setColorFilter(ContextCompat.getColor(this.icon.getContext(), R.color.white),
        PorterDuff.Mode.MULTIPLY);
    // The listener is set on the whole view, not only the icon.
    setOnClickListener(listener);
  }

  public void stopTimer() {
    if (getVisibility() == VISIBLE) {
      timer.stop();
    }
  }

  public void startTimer() {
    if (getVisibility() == VISIBLE) {
      timer.attachView(this);
    }
  }
}
