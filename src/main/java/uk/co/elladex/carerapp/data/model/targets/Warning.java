/*
 * Serializable pair of a percentage and a time of day; getTimeFor places that time of day on
 * another date.
 */
package uk.co.elladex.carerapp.data.model.targets;

import java.io.Serializable;
import java.util.Date;

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class Warning implements Serializable {
    Float percentage;
    Date time;

    public Float getPercentage() {
        return this.percentage;
    }

    public Date getTime() {
        return this.time;
    }

    // Given day at the hour and minute of this warning's time
    public Date getTimeFor(Date date) {
        // Sets hours, then minutes, then seconds and nanos to zero. For example, a warning time of
        // 14:30 and a date at 09:05:12 give that date at 14:30:00.000. time must be non-null.
        return TimeAdapter.setField(TimeAdapter.setField(TimeAdapter.setField(TimeAdapter.setField(date,
                TimeAdapter.getHour(getTime()), TimeAdapter.chronounit.HOURS), TimeAdapter.getMinute(getTime()),
                TimeAdapter.chronounit.MINUTES), 0, TimeAdapter.chronounit.SECONDS), 0, TimeAdapter.chronounit.NANOS);
    }

    public void setPercentage(Float percentage) {
        this.percentage = percentage;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
