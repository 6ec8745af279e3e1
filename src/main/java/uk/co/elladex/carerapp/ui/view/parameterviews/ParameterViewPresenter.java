/*
 * Drives a ParameterViewContract from a value and its parameter. Read-only text gets config-based
 * styling only. Every other parameter gets edit-state styling, has its value shown, and is locked
 * when the view reports itself read-only.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

import android.graphics.Color;

import java.util.HashMap;

import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue2;

import app.forms.StringUtils;

public class ParameterViewPresenter implements ParameterViewBinder{

    private ParameterValue2 model;
    private ParameterViewContract view;

    private void updateEditState(ParameterValue2 parameterValue) {
        if (parameterValue.isComputed()) {
            view.setComputedStyle();
        } else {
            view.setEditableStyle();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse. Non-String or
     * empty entries are skipped.
     */
    private void applyBackgroundColor(HashMap config) {
        if (config.get("background_color") instanceof String) {
            String bgColor = config.get("background_color").toString();
            if (StringUtils.isNotEmptyText(bgColor)) {
                view.setParameterViewBackgroundColor(Color.parseColor(bgColor));
            }
        }
    }

    /**
     * Only a Boolean true makes the text bold, so a String holding true is ignored.
     */
    private void applyBoldStyle(HashMap config) {
        if (config.get("bold") instanceof Boolean) {
            if ((Boolean) config.get("bold")) {
                view.makeBold();
            }
        }
    }

    /**
     * One colour string is applied to the name, value and description text alike.
     */
    private void applyTextColor(HashMap config) {
        if (config.get("color") instanceof String) {
            String color = config.get("color").toString();
            if (StringUtils.isNotEmptyText(color)) {
                view.setParameterNameTextColor(Color.parseColor(color));
                view.setValueTextColor(Color.parseColor(color));
                view.setParameterDescriptionTextColor(Color.parseColor(color));
            }
        }
    }

    private void applyConfig() {
        // Read-only text shows only its label, so the value field is hidden before styling.
        view.hideValue();
        // getConfig must not return null here, since each apply step calls get on it.
        HashMap config = view.getConfig();
        applyBackgroundColor(config);
        applyTextColor(config);
        applyBoldStyle(config);
    }

    /**
     * makeReadOnly runs after the edit style and value are set, so a read-only view ends up locked
     * even when the value is editable.
     */
    private void applyDefaults() {
        updateEditState(model);
        bindModel(model);
        if (view.readOnly()) {
            view.makeReadOnly();
        }
    }

    private void bindModel(ParameterValue2 parameterValue) {
        view.showValue(parameterValue);
    }

    @Override
    public void bindView(ParameterViewContract vc, ParameterValue2 model, Parameter parameter) {
        this.view = vc;
        this.model = model;

        // A null parameter takes the default path.
        if (parameter != null) {
            if (parameter.isReadOnlyTextType()) {
                applyConfig();
                return;
            }
        }
        applyDefaults();
    }
}
