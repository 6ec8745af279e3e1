/*
 * Formats x-axis values, which are epoch milliseconds, as date labels. The format depends on the
 * span between the chart's current x minimum and maximum, which is measured again for every label.
 * Each call also sets the axis label rotation to suit the chosen format.
 */
package app.history;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Date;

import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class DateAxisFormatter implements IAxisValueFormatter {

    private BarLineChartBase chart;

    public DateAxisFormatter(BarLineChartBase chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Date epoch = new Date((long) value);
        Date startDate = new Date((long) chart.getXChartMin());
        Date endDate = new Date((long) chart.getXChartMax());
        long days = TimeAdapter.timeBetween(startDate, endDate, TimeAdapter.chronounit.DAYS);
        long months = TimeAdapter.timeBetween(startDate, endDate, TimeAdapter.chronounit.MONTHS);
        XAxis xAxis = (XAxis) axis;
        if (days <= 7L) {
            // Tilts the two-line labels that show time plus day and month.
            xAxis.setLabelRotationAngle(-25.0f);
            return TimeAdapter.formatDateWithPattern(epoch, "HH:mm\ndd-MM");
        } else if (months <= 1L) {
            // Short day-month labels for spans up to a month are drawn flat.
            xAxis.setLabelRotationAngle(0.0f);
            return TimeAdapter.formatDateWithPattern(epoch, "dd-MM");
        } else {
            xAxis.setLabelRotationAngle(-25.0f);
            return TimeAdapter.formatDateWithPattern(epoch, "dd-MM-yyyy");
        }
    }
}
