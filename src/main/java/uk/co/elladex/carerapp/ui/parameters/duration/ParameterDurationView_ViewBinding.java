/*
 * Wires the duration layout into ParameterDurationView. It fills the three text fields and six
 * arrow fields by id and attaches debounced click listeners that call the matching step handlers.
 * unbind reverses this: it clears the view's fields, detaches each listener and then lets the
 * superclass release its own bindings. A binding can be used once, so a further unbind throws.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView_ViewBinding;

public class ParameterDurationView_ViewBinding extends ParameterView_ViewBinding {

    private ParameterDurationView target;
    /**
     * Arrow views are kept here as well as on the target, so their listeners can still be detached
     * after the target's fields are nulled.
     */
    private View hourUpView;
    private View hourDownView;
    private View minuteUpView;
    private View minuteDownView;
    private View secondUpView;
    private View secondDownView;

    /**
     * Bindings run in layout order: hour, minute, second, each field followed by its up and down
     * arrows.
     */
    public ParameterDurationView_ViewBinding(final ParameterDurationView target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing or the view has
        // the wrong type.
        target.hour = Utils
                .findRequiredViewAsType(source, R.id.hour, "field 'hour'", EditText.class);
        // Reused for each arrow lookup in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.hour_up, "field 'hourUp' and method 'clickedHourUp'");
        target.hourUp = view;
        hourUpView = view;
        // Debounced, so a burst of near-simultaneous taps triggers a single step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedHourUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.hour_down, "field 'hourDown' and method 'clickedHourDown'");
        target.hourDown = view;
        hourDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedHourDown();
            }
        });
        target.minute = Utils
                .findRequiredViewAsType(source, R.id.minute, "field 'minute'", EditText.class);
        view = Utils.findRequiredView(source, R.id.minute_up, "field 'minuteUp' and method 'clickedMinutesUp'");
        target.minuteUp = view;
        minuteUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedMinutesUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.minute_down, "field 'minuteDown' and method 'clickedMinutesDown'");
        target.minuteDown = view;
        minuteDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedMinutesDown();
            }
        });
        target.second = Utils
                .findRequiredViewAsType(source, R.id.second, "field 'second'", EditText.class);
        view = Utils.findRequiredView(source, R.id.second_up, "field 'secondUp' and method 'clickedSecondUp'");
        target.secondUp = view;
        secondUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedSecondUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_down, "field 'secondDown' and method 'clickedSecondDown'");
        target.secondDown = view;
        secondDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickedSecondDown();
            }
        });
    }

    @Override
    public void unbind() {
        ParameterDurationView target = this.target;
        // Refuses a second unbind; nulling target first keeps this check valid for later calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the view's references to the layout's widgets.
        target.hour = null;
        target.hourUp = null;
        target.hourDown = null;
        target.minute = null;
        target.minuteUp = null;
        target.minuteDown = null;
        target.second = null;
        target.secondUp = null;
        target.secondDown = null;

        // Listeners are removed so that the arrows no longer call back into the view.
        hourUpView.setOnClickListener(null);
        hourUpView = null;
        hourDownView.setOnClickListener(null);
        hourDownView = null;
        minuteUpView.setOnClickListener(null);
        minuteUpView = null;
        minuteDownView.setOnClickListener(null);
        minuteDownView = null;
        secondUpView.setOnClickListener(null);
        secondUpView = null;
        secondDownView.setOnClickListener(null);
        secondDownView = null;

        // Superclass bindings are released last.
        super.unbind();
    }
}
