/*
 * Compound view with an about tab and a dropdown tab for a resident's sections, which hands its
 * decisions to ResidentSectionSelectorPresenter. Construction passes the view to the view
 * component and binds child views and click handlers with ButterKnife. Hosts call selectSection to
 * attach the presenter and reveal the selector, and setDropdownItem to supply the dropdown
 * listener. Clicks go to the presenter, which calls back into this view to tint the selected tab,
 * flip the caret, notify the listener, or start the profile or interaction-list activity.
 */
package uk.co.elladex.carerapp.ui.residentsectionselector;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import clientdashboard.careplan.ClientDashboardIntent;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.interactionlist.InteractionListIntent;
import uk.co.elladex.carerapp.ui.residentsectionselector.residentsectiondropdown.ResidentSectionDropdownListener;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

public class ResidentSectionSelectorView extends ConstraintBaseView implements ResidentSectionSelectorContract {

	@Inject ResidentSectionSelectorPresenter presenter;

	@BindView(R.id.section_selector_root) View root;
	@BindView(R.id.about_me_gl) Guideline guideline;
	@BindView(R.id.about_me_text_container) ConstraintLayout aboutTextContainer;
	@BindView(R.id.section_selector_about_me_selected_view) View aboutMeSelected;
	@BindView(R.id.section_selector_dropdown_selected_item) View dropdownSelected;
	@BindView(R.id.section_selector_dropdown_item_text) TextView dropdownText;
	@BindView(R.id.section_selector_dropdown_caret) ImageView dropdownCaret;

	private ResidentSectionDropdownListener dropdownListener;

	private boolean isLocked;

    /**
     * Kept from the constructor and used to start activities and to resolve strings and drawables.
     */
    private final Context context;

	public ResidentSectionSelectorView(Context context) {
		this(context, null);
	}

	public ResidentSectionSelectorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ResidentSectionSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        this.context = context;
		initialise();
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.view_resident_section_selector;
	}

	@Override
	public void logError(String message, Throwable throwable) {

	}

    /**
     * Resolves the colour resource against this view's context before applying it as a solid
     * background.
     */
    private void tintBackground(View view, @ColorRes int colorRes) {
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), colorRes));
    }

    private void initialise() {
        getViewComponent().handleResidentSectionSelectorView(this);
        // Fills the @BindView fields and click handlers; every method that touches child views
        // relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void openResidentProfile(final int viewId) {
	    // The intent uses the constructor's context and the viewId the presenter received in
	    // attach.
	    final Intent i = new ClientDashboardIntent(context, viewId);
	    context.startActivity(i);
    }

	@Override
	public void showAboutSelected() {
        // These tints are the reverse of setDropdownSelected, so after either call one tab is grey
        // and the other transparent.
        tintBackground(dropdownSelected, android.R.color.transparent);
        tintBackground(aboutMeSelected, R.color.grey_lightest);
	}

	public void hideAboutText() {
		aboutTextContainer.setVisibility(View.GONE);
		// A guideline at 0 percent sits at the start, and onDropdownToggled later reads the
		// container's GONE state.
		guideline.setGuidelinePercent(0f);
	}

	public void setDropdownItem(ResidentSectionDropdownListener listener) {
		// When the dropdown feature is off the listener is not stored, so onDropdownToggled does
		// nothing.
		if (presenter.isDropdownAvailable()) {
			dropdownCaret.setVisibility(View.VISIBLE);
			dropdownListener = listener;
		} else {
			dropdownCaret.setVisibility(View.GONE);
		}
	}

	public void selectSection(String section, int viewId) {
		// Nothing happens when the about feature is off or isLocked is set; otherwise attach runs
		// first, because the presenter's selectSection calls back into the view.
		if (presenter.isAboutAvailable() && !isLocked) {
			presenter.attach(this, viewId);
			root.setVisibility(View.VISIBLE);
			presenter.selectSection(section);
		}
	}

	public void updateCaret() {
		int id;

		// The caret's tag holds the drawable it currently shows
		if (dropdownCaret.getTag() != null) {
			// setTag below stores an Integer, so its string form parses back to the same id.
			id = Integer.parseInt(dropdownCaret.getTag().toString());
		} else {
			id = R.drawable.resident_caret_down;
		}

		// Example: with no tag the id defaults to caret_down, the presenter returns caret_up and
		// the tag becomes caret_up's id; the next call reads that back and switches to caret_down.
		id = presenter.caretDrawableFor(id);
		dropdownCaret.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, id));
		dropdownCaret.setTag(id);
	}

	@Override
	public void onDropdownToggled() {
		if (dropdownListener != null) {
			updateCaret();
			// Passes true when the about text container is GONE, as hideAboutText leaves it.
			dropdownListener.onExpandedChanged(aboutTextContainer.getVisibility() == View.GONE);
		}
	}

    @OnClick(R.id.section_selector_about_me_view)
    public void aboutClicked(View view) {
        presenter.onAboutClicked();
    }

	@Override
	public void openInteractionList(int viewId) {
        final Intent i = new InteractionListIntent(context, viewId);
        context.startActivity(i);
	}

	@OnClick(R.id.section_selector_dropdown_toggle)
	public void dropdownToggleClicked(View view) {
		presenter.onDropdownClicked();
	}

	@Override
	public String getString(@StringRes int resId) {
        return context.getString(resId);
	}

	@Override
	public void setDropdownSelected(String section) {
        tintBackground(aboutMeSelected, android.R.color.transparent);
        tintBackground(dropdownSelected, R.color.grey_lightest);

		// Only these three keys change the label; any other section keeps the previous text but
		// still gets the selected tint.
		switch (section) {
			case "timeline":
				dropdownText.setText(getString(R.string.screen_timeline));
				break;
			case "events":
				dropdownText.setText(getString(R.string.interactions));
				break;
			case "bodyMap":
				dropdownText.setText(getString(R.string.body_map));
				break;
		}
	}
}
