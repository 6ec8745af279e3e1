package app.dialog;

import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.chronounit.DAYS;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.chronounit.HOURS;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.chronounit.MINUTES;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.chronounit.MONTHS;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.chronounit.YEARS;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getDayOfMonth;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getHour;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getMinute;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getMonth;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getYear;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.setField;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Date;

import uk.co.elladex.carerapp.R;

/**
 * Used to select and edit a date and time.
 * This Dialog calls a {@link InteractionExtrasView2} with the selected date.
 */
public class DateTimePicker {
    /**
     * The fields hold the picker start values. date is changed step by step, first the day and
     * then the time.
     */
    private final Context context;
    private Date date;
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;
    private InteractionExtrasView2 listener;
    /**
     * True when shown with a null date. The clear button is then left out, since there is nothing
     * to clear.
     */
    private boolean noDate;
    /**
     * Unboxed in clearable && !noDate, so passing null to show throws NullPointerException.
     */
    private Boolean clearable;

    public DateTimePicker(Context context) {
        this.context  = context;
    }

    /**
     * The picker month is 0-based, so January arrives as 0 and is stored as 1. The listener is
     * only called after the time step finishes.
     */
    private void onDateSet(DatePicker view, int year, int month, int day) {
        date = setField(date, year, YEARS);
        date = setField(date, month + 1, MONTHS);
        date = setField(date, day, DAYS);
        showTimePicker();
    }

    /**
     * Null means no current value. The pickers start at now and noDate suppresses the clear
     * button.
     */
    private void setDate(Date date) {
        if (date == null) {
            noDate = true;
            date = new Date();
        } else {
            noDate = false;
        }

        this.date = date;
        this.year = getYear(this.date);
        this.month = getMonth(this.date);
        this.day = getDayOfMonth(this.date);
        this.hour = getHour(this.date);
        this.minute = getMinute(this.date);
    }

    private void onClearDate(DialogInterface dialog, int which) {
        listener.clearDate();
    }

    /**
     * Only the date picker has a cancel listener, so onDialogDismissed fires for the date step alone.
     */
    private void onDismissed(DialogInterface dia) {
        listener.onDialogDismissed();
    }

    private void onClearTime(DialogInterface dialog, int which){ listener.clearDate(); }

    /**
     * maxDate and minDate are unboxed, so a null value throws.
     */
    private void showDatePicker(Long maxDate, Long minDate) {
        DatePickerDialog datePicker = new DatePickerDialog(
                context, R.style.ncDateTimePickerTheme,
                this::onDateSet,
                year, month - 1, day);
        if (clearable && !noDate) {
            datePicker.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.clear), this::onClearDate);
        }
        datePicker.setOnCancelListener(this::onDismissed);

        // Force a minimum and maximum date selection
        datePicker.getDatePicker().setMaxDate(maxDate);
        datePicker.getDatePicker().setMinDate(minDate);
        datePicker.show();
    }

    private void showTimePicker() {
        // Starts from date, which by now holds the picked day with the original hour and minute.
        // The final true selects 24-hour mode.
        TimePickerDialog timePicker =  new TimePickerDialog(
                context, this::onTimeSet,
                getHour(date),
                getMinute(date),
                true
        );
        if (clearable && !noDate) {
        timePicker.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.clear), this::onClearTime);
        }
        timePicker.show();
    }

    /**
     * Hour is set before minute; the date as changed is then passed to the listener.
     */
    private void onTimeSet(TimePicker view, int hour, int minute) {
        date = setField(date, hour, HOURS);
        date = setField(date, minute, MINUTES);
        listener.onDateSelected(date);
    }

    /**
     * Display a {@link DatePickerDialog} and assign callbacks
     *
     * @param listener     Listener on result set
     * @param date         Date to show selected
     * @param maxDateTimes Latest selectable date in milliseconds
     * @param minDateTimes Earliest selectable date in milliseconds
     * @param clearable    Whether a clear button is offered when a date is set
     */
    public void show(InteractionExtrasView2 listener, Date date, Long maxDateTimes, Long minDateTimes, Boolean clearable) {
        // listener and clearable are set before setDate, and setDate before showDatePicker,
        // because the pickers read these fields.
        this.listener = listener;
        this.clearable = clearable;
        setDate(date);
        showDatePicker(maxDateTimes, minDateTimes);
    }
}
