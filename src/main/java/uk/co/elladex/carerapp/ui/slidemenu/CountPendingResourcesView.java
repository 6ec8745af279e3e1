/*
 * Menu item view that shows pending resources and internet status, passing its presenter's text
 * into two bound TextViews. Each constructor ends in the three-argument one, which asks the view
 * component to handle this view. Becoming visible attaches the presenter and starts a new load,
 * and any other visibility detaches it.
 */
package uk.co.elladex.carerapp.ui.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

public class CountPendingResourcesView extends BaseComponentView implements PendingResourcesView {
  @BindView(R.id.internet_status) TextView internetStatusView;
  @BindView(R.id.countPendingResources) TextView countPendingResourcesView;

  CountPendingResourcesPresenter presenter;

  /**
   * Chains with null attributes and a default style of 0.
   */
  public CountPendingResourcesView(Context context) {
    this(context, null);
  }

  public CountPendingResourcesView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CountPendingResourcesView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initPresenter();
  }

  private void initPresenter() {
    getViewComponent().handleCountPendingResourcesView(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.item_pending_resources_menu;
  }

  @Override public void setPendingResourcesText(String text) {
    countPendingResourcesView.setText(text);
  }

  @Override public void setInternetStatusText(String status) {
    internetStatusView.setText(status);
  }

  /**
   * Lets the presenter resolve string resources without holding a Context.
   */
  @Override public String getString(int resId) {
    return getContext().getString(resId);
  }

  /**
   * Android also calls this when an ancestor's visibility changes, so showing or hiding a
   * containing menu reloads or detaches as well.
   */
  @Override protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);

    // Each time the view becomes visible, the count and sync time reset and load again.
    if (visibility == View.VISIBLE) {
      presenter.attach(this);
    } else {
      presenter.detach();
    }
  }
}
