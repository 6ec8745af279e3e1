/*
 * Built through newInstance, which puts the starting time and the mode in the fragment arguments
 * and the listener in a plain field. onCreateDialog opens on that hour and minute in the default
 * time zone, using 24-hour form when the device is set to it, and onTimeSet passes the hour, the
 * minute and the stored mode on.
 */
package dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Time picker dialog that reports the picked time with the mode it was opened for, so one
 * listener can serve several time fields.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public interface TimePickerListener {
        void onTimePicked(int hour, int minutes, int mode);
    }

    private static final String ARG_TIME = "time";
    private static final String ARG_MODE = "mode";

    /**
     * Not kept in the arguments, so it is null after the fragment is recreated, and onTimeSet then
     * falls back to the activity.
     */
    private TimePickerListener listener;

    /**
     * A null date opens the picker on the current time.
     */
    public static TimePickerFragment newInstance(Date date, int mode, TimePickerListener listener) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        // Stored as epoch milliseconds in the arguments Bundle, which survives recreation where
        // the fields don't.
        args.putLong(ARG_TIME, date != null ? date.getTime() : System.currentTimeMillis());
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong(ARG_TIME));
        return new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TimePickerListener target = listener;
        // After the activity is recreated the field is gone, and the activity is the listener.
        if (target == null && getActivity() instanceof TimePickerListener) {
            target = (TimePickerListener) getActivity();
        }
        if (target != null) {
            // hourOfDay runs from 0 to 23 whatever clock style the dialog showed; with no listener
            // found, the picked time is dropped.
            target.onTimePicked(hourOfDay, minute, getArguments().getInt(ARG_MODE));
        }
    }
}
