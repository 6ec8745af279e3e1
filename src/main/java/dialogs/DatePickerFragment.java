/*
 * Built through newInstance, which puts the starting time and the mode in the fragment arguments
 * and the listener in a plain field. onCreateDialog reads the arguments back into a Calendar in
 * the default time zone, and onDateSet hands the picked date and the stored mode to the listener.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog that reports the picked date with the mode it was opened for, so one
 * listener can serve several date fields. The month is zero-based, as DatePicker gives it.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DatePickerListener {
        void onDatePicked(int year, int month, int dayOfMonth, int mode);
    }

    private static final String ARG_DATE = "date";
    private static final String ARG_MODE = "mode";

    /**
     * Not kept in the arguments, so it is null after the fragment is recreated, and onDateSet then
     * falls back to the activity.
     */
    private DatePickerListener listener;

    /**
     * A null date opens the picker on today.
     */
    public static DatePickerFragment newInstance(Date date, int mode, DatePickerListener listener) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle args = new Bundle();
        // Stored as epoch milliseconds in the arguments Bundle, which survives recreation where
        // the fields don't.
        args.putLong(ARG_DATE, date != null ? date.getTime() : System.currentTimeMillis());
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong(ARG_DATE));
        return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        DatePickerListener target = listener;
        // After the activity is recreated the field is gone, and the activity is the listener.
        if (target == null && getActivity() instanceof DatePickerListener) {
            target = (DatePickerListener) getActivity();
        }
        if (target != null) {
            // With no listener, and an activity that isn't one, the picked date is dropped.
            target.onDatePicked(year, month, dayOfMonth, getArguments().getInt(ARG_MODE));
        }
    }
}
