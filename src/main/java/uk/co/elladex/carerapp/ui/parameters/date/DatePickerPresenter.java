/*
 * Holds one date parameter's selection between binding and the picker dialog's callbacks. bind
 * must run before showDialog, because it sets the view, the parameter and the min and max bounds.
 * Picking or clearing a date both go through updateValue, which writes the parameter's coerced
 * value and the view text together.
 */
package uk.co.elladex.carerapp.ui.parameters.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import app.dialog.DatePickerBuilder;

import java.util.Calendar;
import java.util.Date;

import app.analytics.InteractionListener;
import app.util.DateFormats;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.CoercedValue;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class DatePickerPresenter implements DatePresenter {
    private Long maxDateMillis;
    private Long minDateMillis;
    private Date selectedDate;
    private DateView view;
    private ParameterValue2 parameter;

    public DatePickerPresenter(InteractionListener listener) {
    }

    /**
     * Gives the current time moved by a whole number of days, keeping the time of day. bind with 7
     * future and 3 past days yields a range from now minus 3 days to now plus 7 days. days must be
     * non-null because it is unboxed.
     */
    private Long daysFromNowToMillis(Integer days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return c.getTimeInMillis();
    }

    private void onDateCleared(DialogInterface dialog, int which) {
        selectedDate = null;
        updateValue();
    }

    private void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so March arrives as 2 and is stored as 3.
        selectedDate = TimeAdapter.makeDate(year, month + 1, day);
        updateValue();
    }

    /**
     * A null selection clears both the stored value and the shown text. Otherwise the parameter
     * gets the formatDate string and the view gets slash-date text.
     */
    private void updateValue() {
        if (selectedDate == null) {
            parameter.setCoercedValue(null);
            this.view.setDate(null);
        } else {
            parameter.setCoercedValue(new CoercedValue(TimeAdapter.formatDate(selectedDate)));
            this.view.setDate(TimeAdapter.format(selectedDate, DateFormats.slashDate));
        }
    }

    @Override
    public void showDialog() {
        final Context context = view.getContext();
        final DatePickerDialog dialog = new DatePickerBuilder(
                context,
                this::onDateSet,
                selectedDate == null ? new Date() : selectedDate
        ).createDialog();
        // Clear is offered only when there is something to clear.
        if (selectedDate != null)
            dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, view.getContext().getText(R.string.clear), this::onDateCleared);
        dialog.getDatePicker().setMaxDate(maxDateMillis);
        dialog.getDatePicker().setMinDate(minDateMillis);
        dialog.show();
    }

    @Override
    public void bind(DateView view, ParameterValue2 parameter, Integer allowedNumberOfDaysInFuture, Integer allowedNumberOfDaysInPast) {
        this.view = view;
        this.parameter = parameter;
        this.maxDateMillis = daysFromNowToMillis(allowedNumberOfDaysInFuture);
        this.minDateMillis = daysFromNowToMillis(-allowedNumberOfDaysInPast);

        // Restores an existing value so reopening a filled form shows and edits it.
        if (parameter != null && parameter.getCoercedValue() != null) {
            this.selectedDate = TimeAdapter.parseZonedDateTime(parameter.primitiveValueAsString());
            this.updateValue();
        }
    }
}
