/*
 * Binds the alarms screen's views and routes taps on the filter view to onFiltersClicked. Every
 * lookup here is required, so a layout missing any of these views fails at bind time. The toolbar
 * fields are left to ParentActivity_ViewBinding through the super constructor. unbind clears this
 * class's fields and click listener before handing over to the parent binding.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

public class ResidentsAlarmsListActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ResidentsAlarmsListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view19;

  public ResidentsAlarmsListActivity_ViewBinding(ResidentsAlarmsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listViewContainer = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'listViewContainer'", SwipeRefreshLayout.class);
    target.emptyViewContainer = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayoutEmpty, "field 'emptyViewContainer'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_alarm, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'progressBarView'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    // One lookup serves both as the filters field and as the click target.
    view19 = Utils.findRequiredView(source, R.id.filter_layout, "field 'filters' and method 'onFiltersClicked'");
    target.filters = Utils.castView(view19, R.id.filter_layout, "field 'filters'", TextView.class);
    // ButterKnife's debouncing listener guards against repeated taps before calling
    // onFiltersClicked.
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFiltersClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ResidentsAlarmsListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewContainer = null;
    target.emptyViewContainer = null;
    target.recyclerView = null;
    target.progressBarView = null;
    target.search = null;
    target.searchView = null;
    target.filters = null;

    view19.setOnClickListener(null);
    view19 = null;

    // The parent's toolbar fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
