/*
 * Shows a parameter's round name as text. setupView hands this view and the value to presenter,
 * which can call setRoundName to fill the text. populateValue adds a watcher that notifies
 * listeners on every text change, so if it is attached before setRoundName runs, that programmatic
 * update notifies too.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import watchers.SimpleTextWatcher;

public class ParameterRoundView extends ParameterView implements RoundNameView {

    /**
     * Not assigned in this class; setupView calls it, so it must be set beforehand.
     */
    RoundSelectionListener presenter;
    @BindView(R.id.round_value_text) TextView roundValueText;

    public ParameterRoundView(Context context, boolean forEditing) {
        super(context, forEditing);
        injectDependencies();
    }

    private void injectDependencies() {
        getViewComponent().handleParameterRoundView(this);
    }

    @Override protected void populateValue(ParameterValue2 value) {
        roundValueText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextUpdated(String s) {
                notifyListeners();
            }
        });
    }

    /**
     * Tapping this parameter has no effect.
     */
    @Override protected void onParameterClicked() {

    }

    @Override protected int getLayoutRes() {
        return R.layout.parameter_view_round;
    }

    @Override protected void setupView(ParameterValue2 value) {
        presenter.onRoundChanged(this, value);
    }

    @Override public void setRoundName(String name) {
        roundValueText.setText(name);
    }
}
