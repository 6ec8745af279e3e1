/*
 * Splits a count of seconds into zero-padded hour, minute and second parts, with ASCII digits
 * through Locale.ENGLISH.
 */
package uk.co.elladex.carerapp.ui.parameters.duration;

import java.util.Locale;

public class DurationFormatter {

    /**
     * Non-positive totals give 00; hours are not wrapped, so 360000 gives 100.
     */
    public String formatHours(int totalSeconds) {
        if (totalSeconds > 0) {

            return String.format(Locale.ENGLISH, "%02d", totalSeconds / 3600);
        }
        return "00";
    }

    public String formatMinutes(int totalSeconds) {
        if (totalSeconds > 0) {

            // Takes what is left after whole hours, then whole minutes: 3725 leaves 125 seconds,
            // which is 02.
            return String.format(Locale.ENGLISH, "%02d", (totalSeconds % 3600) / 60);
        }
        return "00";
    }

    public String formatSeconds(int totalSeconds) {

        if (totalSeconds > 0) {

            return String.format(Locale.ENGLISH, "%02d", totalSeconds % 60);
        }
        return "00";
    }
    
    /**
     * For example, 3725 yields 01:02:05.
     */
    public String formatHms(int totalSeconds) {
          return String.format(Locale.ENGLISH, "%s:%s:%s",
            formatHours(totalSeconds), formatMinutes(totalSeconds), formatSeconds(totalSeconds));
    }
}
