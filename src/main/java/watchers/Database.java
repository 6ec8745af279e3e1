/*
 * Builds one line of text from a Need's start date and next review date. Each date is formatted
 * with the slash pattern, placed into its own string resource, and the parts are joined with " -
 * ".
 */
package watchers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.util.DateFormats;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

/**
 * Formats a need's dates for the needs screens: the date it started and the date of its next
 * review, each left out when the need has none.
 */
public class Database {

    private final Context context;

    public Database(Context context) {
        this.context = context;
    }

    public String formatDates(Need need) {
        List<String> parts = new ArrayList<>();
        // Each date is checked on its own, so a need with only a review date gives just that part
        // and no separator.
        if (need.getStartOn() != null) {
            parts.add(context.getString(R.string.need_started_on,
                    TimeAdapter.formatDateWithPattern(need.getStartOn(), DateFormats.slashDate)));
        }
        if (need.getNextReviewOn() != null) {
            parts.add(context.getString(R.string.need_next_review_on,
                    TimeAdapter.formatDateWithPattern(need.getNextReviewOn(), DateFormats.slashDate)));
        }
        // With both dates the two parts are joined by " - "; with neither date the result is an
        // empty string.
        return String.join(" - ", parts);
    }
}
