/*
 * Reads a date's year, month and day once at construction, then builds a themed DatePickerDialog
 * preset to them that reports the chosen date to the given listener.
 */
package app.dialog;

import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getDayOfMonth;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getMonth;
import static uk.co.elladex.carerapp.ui.adapters.TimeAdapter.getYear;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Date;

import uk.co.elladex.carerapp.R;

/**
 * Factory for building date pickers
 */
public class DatePickerBuilder {

    private final Context context;
    private final DatePickerDialog.OnDateSetListener listener;
    private final int year;
    private final int month;
    private final int day;

    public DatePickerBuilder(Context context, DatePickerDialog.OnDateSetListener listener, Date date){
        // A null date opens the picker on the current date.
        if(date == null) date = new Date();

        this.context = context;
        this.listener = listener;

        this.year = getYear(date);
        this.month = getMonth(date);
        this.day = getDayOfMonth(date);
    }

    public DatePickerDialog createDialog(){
        // DatePickerDialog counts months from zero, so the stored month is passed one lower; for
        // example, 3 is passed as 2.
        return new DatePickerDialog(context, R.style.ncDateTimePickerTheme, listener, year, month -1, day);
    }
}
