/*
 * Binding that fills AssignCarerActivity's six view fields from the inflated layout after the
 * parent binding has run. unbind nulls those same fields and then defers to the parent. Because
 * the target is cleared on the first call, a second call throws.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

public class AssignCarerActivity_ViewBinding extends ParentActivity_ViewBinding {
	/**
	 * Null after unbind; a null value makes any later unbind fail.
	 */
	private AssignCarerActivity target;

	public AssignCarerActivity_ViewBinding(AssignCarerActivity target, View source) {
		super(target, source);
		this.target = target;

		// Each lookup throws if the id is missing or the view is not of the requested class.
		target.mListViewContainer = Utils.findRequiredViewAsType(source, 2131363217, "field 'mListViewContainer'", SwipeRefreshLayout.class);
		target.mEmptyViewContainer = Utils.findRequiredViewAsType(source, 2131363216, "field 'mEmptyViewContainer'", SwipeRefreshLayout.class);
		target.noCarers = Utils.findRequiredViewAsType(source, 2131362787, "field 'noCarers'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, 2131362974, "field 'recyclerView'", RecyclerView.class);
		target.progressBarView = Utils.findRequiredViewAsType(source, 2131362943, "field 'progressBarView'", LinearLayout.class);
		target.searchView = Utils.findRequiredViewAsType(source, 2131363070, "field 'searchView'", SearchView.class);
	}

	@Override
	public void unbind() {
		AssignCarerActivity target = this.target;
		// Detects a repeated unbind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mListViewContainer = null;
		target.mEmptyViewContainer = null;
		target.noCarers = null;
		target.recyclerView = null;
		target.progressBarView = null;
		target.searchView = null;
		// Runs the parent's cleanup only after this class's fields are nulled.
		super.unbind();
	}
}
