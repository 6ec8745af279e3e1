/*
 * ButterKnife binding for the section selector view, layered on ConstraintBaseView_ViewBinding.
 * The constructor calls the parent first, looks up seven child views by id into the target's
 * fields, and attaches debouncing click listeners that forward to aboutClicked and
 * dropdownToggleClicked. unbind reverses this: it clears the fields, removes both listeners and
 * then calls the parent's unbind.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView_ViewBinding;

public class ResidentSectionSelectorView_ViewBinding extends ConstraintBaseView_ViewBinding {
	private ResidentSectionSelectorView target;

	/**
	 * Holds the about-me click view so unbind can detach its listener.
	 */
	private View view2131361813;
	/**
	 * Holds the dropdown toggle view, kept for the same reason.
	 */
	private View view2131362263;

	@UiThread
	public ResidentSectionSelectorView_ViewBinding(final ResidentSectionSelectorView target, View source) {
		// Parent bindings are set up before this class's own fields.
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the source, naming the field in the
		// message.
		target.root = Utils.findRequiredView(source, R.id.section_selector_root, "field 'root'");
		target.guideline = Utils.findRequiredViewAsType(source, R.id.about_me_gl, "field 'guideline'", Guideline.class);
		target.aboutTextContainer = Utils.findRequiredViewAsType(source, R.id.about_me_text_container, "field 'aboutTextContainer'", ConstraintLayout.class);
		target.aboutMeSelected = Utils.findRequiredView(source, R.id.section_selector_about_me_selected_view, "field 'aboutMeSelected'");
		target.dropdownSelected = Utils.findRequiredView(source, R.id.section_selector_dropdown_selected_item, "field 'dropdownSelected'");
		target.dropdownText = Utils.findRequiredViewAsType(source, R.id.section_selector_dropdown_item_text, "field 'dropdownText'", TextView.class);
		target.dropdownCaret = Utils.findRequiredViewAsType(source, R.id.section_selector_dropdown_caret, "field 'dropdownCaret'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.section_selector_about_me_view, "method 'aboutClicked'");
		view2131361813 = view;
		// DebouncingOnClickListener suppresses rapid repeat clicks before they reach aboutClicked;
		// the dropdown toggle below is wired the same way.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.aboutClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.section_selector_dropdown_toggle, "method 'dropdownToggleClicked'");
		view2131362263 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.dropdownToggleClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ResidentSectionSelectorView target = this.target;
		// Calling unbind twice throws, because target is nulled on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.root = null;
		target.guideline = null;
		target.aboutTextContainer = null;
		target.aboutMeSelected = null;
		target.dropdownSelected = null;
		target.dropdownText = null;
		target.dropdownCaret = null;

		// Removing the listeners drops their captured references to the target view.
		view2131361813.setOnClickListener(null);
		view2131361813 = null;
		view2131362263.setOnClickListener(null);
		view2131362263 = null;

		// The parent unbinds last, after this class has cleared its own state.
		super.unbind();
	}
}
