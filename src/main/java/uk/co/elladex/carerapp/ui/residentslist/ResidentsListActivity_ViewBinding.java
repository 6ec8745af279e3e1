/*
 * Binds ResidentsListActivity's search, filters, selector and password banner views from source
 * after the parent binding has bound its own fields. It also attaches a debouncing click on
 * filters that calls onFiltersClicked. Any missing or mistyped view makes the constructor throw.
 * unbind may run only once: it clears these fields and the filters listener, then releases the
 * parent's bindings.
 */
package uk.co.elladex.carerapp.ui.residentslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.BaseRecyclerViewActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.residentsectionselector.ResidentSectionSelectorView;

public class ResidentsListActivity_ViewBinding extends BaseRecyclerViewActivity_ViewBinding {
  private ResidentsListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the filters view.
   */
  private View filtersView;

  public ResidentsListActivity_ViewBinding(final ResidentsListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    // One lookup feeds both the filters field and its click handler.
    view = Utils.findRequiredView(source, R.id.filters, "field 'filters' and method 'onFiltersClicked'");
    target.filters = Utils.castView(view, R.id.filters, "field 'filters'", TextView.class);
    filtersView = view;
    // Rapid repeated taps on filters reach onFiltersClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersClicked();
      }
    });
    target.selector = Utils.findRequiredViewAsType(source, R.id.selector, "field 'selector'", ResidentSectionSelectorView.class);
    target.passwordStrengthClose = Utils.findRequiredViewAsType(source, R.id.password_strength_close, "field 'passwordStrengthClose'", ImageView.class);
    target.passwordStrengthView = Utils.findRequiredViewAsType(source, R.id.password_strength_view, "field 'passwordStrengthView'", ConstraintLayout.class);
    target.passwordBannerView = Utils.findRequiredViewAsType(source, R.id.password_banner_view, "field 'passwordBannerView'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    ResidentsListActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.searchView = null;
    target.filters = null;
    target.selector = null;
    target.passwordStrengthClose = null;
    target.passwordStrengthView = null;
    target.passwordBannerView = null;

    filtersView.setOnClickListener(null);
    filtersView = null;

    // The parent is unbound last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
