/*
 * Binding for the filters header holder. The constructor finds each field view by id, failing
 * through Utils if one is missing or has the wrong type, and wires the three tab containers to the
 * holder's click methods. unbind clears those fields and listeners, and only the first call
 * succeeds.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;

public class SkinInstanceHeaderFiltersViewHolder_ViewBinding implements Unbinder {

    private SkinInstanceHeaderFiltersViewHolder target;
    /**
     * The tab containers are kept so that unbind can remove their listeners.
     */
    private View allTabView;
    private View frontTabView;
    private View backTabView;

    public SkinInstanceHeaderFiltersViewHolder_ViewBinding(final SkinInstanceHeaderFiltersViewHolder target, View source) {
        this.target = target;

        target.backCircleIndicator = Utils.findRequiredView(source, R.id.back_circle_indicator, "field 'backCircleIndicator'");
        target.backIndicator = Utils.findRequiredView(source, R.id.back_indicator, "field 'backIndicator'");
        target.backText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'backText'", TextView.class);
        target.frontCircleIndicator = Utils.findRequiredView(source, R.id.front_circle_indicator, "field 'frontCircleIndicator'");
        target.frontIndicator = Utils.findRequiredView(source, R.id.front_indicator, "field 'frontIndicator'");
        target.frontText = Utils.findRequiredViewAsType(source, R.id.front_text, "field 'frontText'", TextView.class);
        target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
        target.allIndicator = Utils.findRequiredView(source, R.id.all_indicator, "field 'allIndicator'");
        target.stateFilterSpinner = Utils.findRequiredViewAsType(source, R.id.state_filter_spinner, "field 'stateFilterSpinner'", Spinner.class);
        target.subTypeFilterSpinner = Utils.findRequiredViewAsType(source, R.id.sub_type_filter_spinner, "field 'subTypeFilterSpinner'", Spinner.class);
        allTabView = Utils.findRequiredView(source, R.id.all_tab, "method 'allTabClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        allTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allTabClicked();
            }
        });
        frontTabView = Utils.findRequiredView(source, R.id.front_tab, "method 'frontTabClicked'");
        frontTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.frontTabClicked();
            }
        });
        backTabView = Utils.findRequiredView(source, R.id.back_tab, "method 'backTabClicked'");
        backTabView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backTabClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SkinInstanceHeaderFiltersViewHolder target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backCircleIndicator = null;
        target.backIndicator = null;
        target.backText = null;
        target.frontCircleIndicator = null;
        target.frontIndicator = null;
        target.frontText = null;
        target.allText = null;
        target.allIndicator = null;
        target.stateFilterSpinner = null;
        target.subTypeFilterSpinner = null;

        // Clearing the listeners stops the tab views from holding the holder.
        allTabView.setOnClickListener(null);
        allTabView = null;
        frontTabView.setOnClickListener(null);
        frontTabView = null;
        backTabView.setOnClickListener(null);
        backTabView = null;
    }
}
