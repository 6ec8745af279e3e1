/*
 * Custom view showing the prefill switch and its label, acting as the view side of
 * PrefillInteractionPresenter. Construction passes it to the view component, and bind hands it and
 * the interaction data to the presenter. Attach and detach register and unregister the presenter
 * on the event bus, so fetch results reach it only while the view is in a window. The presenter
 * then sets the label, shows the view and installs listeners through the contract methods.
 */
package uk.co.elladex.carerapp.ui.prefill;

import widget.SnackbarMaker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Interaction;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;

/**
 * The contract's setOnClickListener is met by the inherited View method, so the presenter's click
 * listener covers the whole view.
 */
public class PrefillInteractionView extends BaseComponentView implements PrefillInteractionContract {

	@Inject PrefillInteractionPresenter presenter;
	@Inject SnackbarMaker snackbarFactory;
	@BindView(R.id.cb_prefill) Switch checkBoxView;
	@BindView(R.id.prefill_message) TextView labelView;

	public PrefillInteractionView(Context context) {
		this(context, null);
	}

	public PrefillInteractionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PrefillInteractionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// All constructors chain here, so every creation path goes through the view component.
		getViewComponent().handlePrefillInteractionView(this);
	}

	public void bind(Interaction interaction, String personId, InteractionCheckListener listener) {
		presenter.bind(this, interaction, personId, listener);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.view_prefill_interaction;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.register();
	}

	@Override
	protected void onDetachedFromWindow() {
		presenter.unregister();
		super.onDetachedFromWindow();
	}

	@Override
	public void clickCheckBox() {
		// performClick on a Switch toggles it, which fires the presenter's checked-change
		// listener, so a click anywhere on the view reports the new state.
		checkBoxView.performClick();
	}

	@Override
	public void show() {
		setVisibility(VISIBLE);
	}

	@Override
	public void setLabel(@StringRes int message) {
		labelView.setText(message);
	}

	@Override
	public void showSnackbar(int message) {
		// The snackbar is anchored to the parent, which is cast to ViewGroup.
		ViewGroup v = (ViewGroup) getParent();
		snackbarFactory.makeSnackbar(v, message, Snackbar.LENGTH_LONG).show();
	}

	@Override
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBoxView.setOnCheckedChangeListener(listener);
	}
}
