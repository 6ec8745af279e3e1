/*
 * Abstract ConstraintLayout base for custom views. The constructor inflates the subclass's layout
 * into itself, creates a ViewHandler from the context and binds the root field. Subclasses then
 * use the ViewHandler to inject themselves, can animate a child's percent width or horizontal
 * bias, and can register lifecycle observers on the host activity.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.transition.TransitionManager;

import app.injection.ViewHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.datasource.ComponentBuilder;

import uk.co.elladex.carerapp.R;

public abstract class ConstraintBaseView extends ConstraintLayout {

  @BindView(R.id.root)
  protected ConstraintLayout root;

  private ViewHandler viewComponent;

  public ConstraintBaseView(Context context) {
    this(context, null);
  }

  public ConstraintBaseView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ConstraintBaseView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Runs during construction, before subclass field initialisers, so getLayoutRes must return a
    // constant and must not rely on subclass fields.
    inflateLayout(context);
  }

  private void inflateLayout(final Context context) {
    inflate(context, getLayoutRes(), this);
    bindViews();
  }

  protected abstract int getLayoutRes();

  private void bindViews() {
    viewComponent = new ComponentBuilder().fetchData(getContext());
    ButterKnife.bind(this);
  }

  protected void addLifecycleObserver(LifecycleObserver lifecycleObserver) {
    // The context is cast to AppCompatActivity. A wrapped context fails this cast with a
    // ClassCastException.
    AppCompatActivity activity = (AppCompatActivity) getContext();
    Lifecycle lifecycle = activity.getLifecycle();
    lifecycle.addObserver(lifecycleObserver);
  }

  protected void animateConstraintDimension(@IdRes int id, float dimension) {
    // The transition is started before the constraints change, so the applied change is animated
    // rather than instant.
    TransitionManager.beginDelayedTransition(root);
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(root);
    // dimension is a fraction of the parent width, for example 0.5 for half.
    constraintSet.constrainPercentWidth(id, dimension);
    constraintSet.applyTo(root);
  }

  protected void animateConstraintBias(@IdRes int id, float bias) {
    TransitionManager.beginDelayedTransition(root);
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(root);
    // bias runs from 0 to 1, from pinned left to pinned right, with 0.5 centred between the
    // constraints.
    constraintSet.setHorizontalBias(id, bias);
    constraintSet.applyTo(root);
  }

  protected ViewHandler getViewComponent() {
    return viewComponent;
  }
}
