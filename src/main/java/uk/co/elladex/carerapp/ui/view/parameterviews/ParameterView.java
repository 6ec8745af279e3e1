/*
 * Base class for form parameter rows: bindParameter stores the parameter and display options and
 * redraws the label, description, unit and divider. It then hands the value to the subclass hooks
 * setupView and populateValue and routes taps to onParameterClicked. It also checks typed values
 * against the parameter's validation rule, notifies file listeners when made visible, and tracks
 * posted UI actions so they can be cancelled together. refreshValue reruns only setupView.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.forms.ParameterVisibilityController;
import app.forms.StringUtils;
import app.text.TooltipBuilder;
import butterknife.BindView;
import androidx.core.content.ContextCompat;
import widget.FontLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedChoice;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.ValidationRule;
import uk.co.elladex.carerapp.data.model.helper.ParameterUtils;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;
import uk.co.elladex.carerapp.ui.view.custom.ContextDescriptionBuilder;

public abstract class ParameterView extends BaseComponentView {

    @BindView(R.id.param)
    TextView param;
    @BindView(R.id.param_description)
    TextView paramDescriptionView;
    @BindView(R.id.divider)
    View dividerView;
    @BindView(R.id.param_validation_error)
    View paramValidationError;
    @BindView(R.id.param_validation_error_message)
    TextView paramValidationErrorMessage;
    ParameterVisibilityController controller;
    protected Person p;
    /**
     * Holds ParameterFileListener objects; addListener appends without checking for duplicates, so
     * a listener added twice is notified twice.
     */
    private List listeners = new ArrayList();
    /**
     * Wrappers posted by postAction that have not run yet; each wrapper removes itself when it
     * runs.
     */
    private final List<Runnable> pendingActions = new ArrayList<>();
    private boolean visible;
    private String label;
    private Parameter parameter;
    private boolean compact;
    /**
     * Protected editing flag, fixed by the constructor and visible to subclasses.
     */
    protected boolean forEditing;

    public ParameterView(Context context, boolean forEditing) {
        super(context);
        this.forEditing = forEditing;
    }

    private void updateDividerVisibility() {
        if (compact) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateDescription() {
        if (paramDescriptionView == null) {
            return;
        }
        if (parameter != null && StringUtils.isNotBlankText(parameter.getDescription())) {
            showDescription(parameter.getDescription());
        } else {
            paramDescriptionView.setVisibility(View.GONE);
        }
    }

    private void updateLabel() {
        // The replaced text is stored back into label, so the substitution also applies on later
        // calls.
        label = ParameterUtils.replaceTerms(label);

        // Required parameters get " *" appended, so "Weight" shows as "Weight *".
        if (parameter != null && parameter.isRequired()) {
            String parameterLabel = String.format("%s *", label);
            param.setText(parameterLabel);
        } else {
            param.setText(label);
        }

        if (compact) {
            widget.FontLoader.applyTypeface(param, getContext(), "fsmeweb_light.ttf");
        } else {
            widget.FontLoader.applyTypeface(param, getContext(), "fsmeweb_regular.ttf");
        }
    }

    private void updateUnit() {
        if (parameter != null && StringUtils.isNotBlankText(parameter.getUnit())) {
            // Appends to the text that updateLabel just set, so it must run after it: label
            // "Weight *" with unit "kg" shows "Weight * (kg)".
            param.setText(String.format("%s (%s)", param.getText(), parameter.getUnit()));
        }
    }

    /**
     * Redraws the static parts from the stored fields; bindParameter calls it before the value is
     * bound.
     */
    private void refreshView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background));
        updateLabel();
        updateDescription();
        updateUnit();
        updateDividerVisibility();
    }

    /**
     * setupView runs before populateValue, and the click listener is set again on each bind,
     * replacing any earlier one.
     */
    private void bindValue(ParameterValue2 parameterValue) {
        setupView(parameterValue);
        showTotalScoreDescription(parameterValue.getCoercedValue());
        populateValue(parameterValue);
        setOnClickListener(this::onViewClicked);
    }

    private void showTotalScoreDescription(CoercedValue coercedValue) {
        // Only an exact ParameterTotalScoreView instance, not a subclass, shows the selected
        // choice's label as its description.
        if (coercedValue != null && coercedValue.getValue() instanceof CoercedChoice &&
                getClass().getName().equals(ParameterTotalScoreView.class.getName())) {
            showDescription(((CoercedChoice) coercedValue.getValue()).getLabel());
        }
    }

    private void onViewClicked(View view) {
        onParameterClicked();
    }

    private void showDescription(String description) {
        // Skips when the description view is missing or already has text; clearDescription empties
        // it so that a later call can show a description again.
        if (paramDescriptionView != null && StringUtils.isNullOrEmpty(paramDescriptionView.getText())) {
            ContextDescriptionBuilder descriptionBuilder = new ContextDescriptionBuilder(getContext(), paramDescriptionView, null);
            TooltipBuilder.forView(paramDescriptionView)
                    .withText(description)
                    .withPosition(2)
                    .show(paramDescriptionView, descriptionBuilder.createCallback());
            paramDescriptionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * value must not be null. Does nothing when the parameter has no rule; otherwise
     * String.matches requires the whole value to match the pattern, and a mismatch shows the
     * rule's comment.
     */
    protected void validateValue(String value) {
        ValidationRule rule = getParameter().getValidationRule();
        if (rule == null) {
            return;
        }
        if (value.matches(rule.getValidationPattern())) {
            setValidationErrorView(View.GONE);
        } else {
            paramValidationErrorMessage.setText(rule.getValidationComment());
            setValidationErrorView(View.VISIBLE);
        }
    }

    public Parameter getParameter() {
        return parameter;
    }

    public void addListener(ParameterFileListener listener) {
        listeners.add(listener);
    }

    public void clearDescription() {
        if (paramDescriptionView != null) {
            paramDescriptionView.setText(null);
        }
    }

    /**
     * Shortcut for a full-size, non-compact row with no person.
     */
    public void bind(Parameter parameter, boolean visible, String label, ParameterValue2 parameterValue) {
        bindParameter(parameter, visible, label, false, parameterValue, null);
    }

    public void bindParameter(Parameter parameter, boolean visible, String label, boolean compact, ParameterValue2 parameterValue, Person p) {
        this.parameter = parameter;
        this.visible = visible;
        this.label = label;
        this.compact = compact;
        this.p = p;

        refreshView();
        bindValue(parameterValue);
    }

    public void setValidationErrorView(int validationErrorView) {
        this.paramValidationError.setVisibility(validationErrorView);
    }

    /**
     * Only setting the view visible notifies listeners, and each true call notifies again; hiding
     * only records the flag.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            notifyListeners();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    protected void notifyListeners() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ParameterFileListener listener = (ParameterFileListener) iterator.next();
            listener.onRefresh();
        }
    }

    /**
     * Queues the action on the view's UI thread; cancelPending drops the queued actions that have
     * not run yet.
     */
    public void postAction(Runnable action) {
        // An anonymous class rather than a lambda, so that this refers to the wrapper itself and
        // it can remove itself from pendingActions before running the action.
        Runnable pending = new Runnable() {
            @Override
            public void run() {
                pendingActions.remove(this);
                action.run();
            }
        };
        pendingActions.add(pending);
        post(pending);
    }

    /**
     * Removes each queued wrapper from the view's message queue, then forgets them all; actions
     * that have already run are unaffected.
     */
    public void cancelPending() {
        for (Runnable pending : pendingActions) {
            removeCallbacks(pending);
        }
        pendingActions.clear();
    }

    /**
     * Empty default that subclasses may override.
     */
    public void reset() {

    }

    /**
     * Reruns only setupView; unlike bindParameter, it does not redraw the label or call
     * populateValue.
     */
    public void refreshValue(ParameterValue2 parameterValue) {
        setupView(parameterValue);
    }

    protected abstract void populateValue(ParameterValue2 parameterValue);

    protected abstract void setupView(ParameterValue2 parameterValue);

    protected abstract void onParameterClicked();
}
