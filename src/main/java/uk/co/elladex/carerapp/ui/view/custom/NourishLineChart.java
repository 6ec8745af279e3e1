/*
 * LineChart from MPAndroidChart with fixed styling. Every constructor leads to the three-argument
 * one, which builds a shared dashed grid effect and then configures the chart, a bottom X axis
 * with date labels and the left Y axis. The right axis is turned off. On each setData it styles
 * the legend and re-evaluates the left axis minimum.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;

import uk.co.elladex.carerapp.R;

import app.history.DateAxisFormatter;

import widget.FontLoader;

public class NourishLineChart extends LineChart {

    private final DashPathEffect gridDashEffect;

    public NourishLineChart(Context context) {
        this(context, null);
    }

    public NourishLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NourishLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Dashes of 10 pixels drawn and 5 skipped; this must be assigned before initChart, because
        // both axis setups reuse this one instance.
        gridDashEffect = new DashPathEffect(new float[]{10f, 5f}, 0f);
        initChart();
    }

    private void initChart() {
        configureChart();
        configureXAxis();
        configureYAxis();
    }

    private void configureChart() {
        getDescription().setEnabled(false);
        // Clears the text the library draws when the chart has no data.
        setNoDataText(null);
        // Dragging both pans the chart and moves the highlight along the line.
        setDragEnabled(true);
        setHighlightPerDragEnabled(true);
        getAxisRight().setEnabled(false);
        // The Y range follows the min and max of the entries currently in view as the user
        // scrolls.
        setAutoScaleMinMaxEnabled(true);
    }

    private void configureYAxis() {
        YAxis leftAxis = getAxisLeft();
        leftAxis.setTypeface(FontLoader.loadTypeface(getContext(), "fsmeweb_light.ttf"));
        int textColor = ContextCompat.getColor(getContext(), R.color.gray_medium);
        leftAxis.setTextColor(textColor);
        leftAxis.setDrawZeroLine(true);
        // Granularity stops the left axis from showing labels at steps finer than its granularity
        // setting when zoomed in.
        leftAxis.setGranularityEnabled(true);
        leftAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        leftAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        leftAxis.setZeroLineColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        leftAxis.setGridDashedLine(gridDashEffect);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridLineWidth(1f);
        // The zero line is twice the grid width so it stands out from the dashed grid.
        leftAxis.setZeroLineWidth(2f);
    }

    private void configureXAxis() {
        XAxis xAxis = getXAxis();
        Typeface typeface = FontLoader.loadTypeface(getContext(), "fsmeweb_light.ttf");
        xAxis.setTypeface(typeface);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_medium));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        xAxis.setGridColor(ContextCompat.getColor(getContext(), R.color.gray_light));
        xAxis.setGridDashedLine(gridDashEffect);
        xAxis.setAxisLineWidth(1f);
        xAxis.setGridLineWidth(1f);
        xAxis.setValueFormatter(new DateAxisFormatter(this));
        // Only the X axis line is hidden; its grid lines are still drawn with the dash effect.
        xAxis.setDrawAxisLine(false);
    }

    @Override
    public void setData(LineData data) {
        super.setData(data);
        // Legend styling runs on every setData call and loads the font each time.
        configureLegend();
        updateYAxisMinimum(data);
    }

    private void updateYAxisMinimum(LineData lineData) {
        YAxis yAxisLeft = getAxisLeft();
        // Example: data whose lowest value is 12 pins the axis at 0. A lowest value of 0 or -3, or
        // null data, returns the minimum to automatic scaling.
        if (lineData != null && lineData.getYMin() > 0) {
            // always show y axis starting from 0
            yAxisLeft.setAxisMinimum(0f);
        } else {
            yAxisLeft.resetAxisMinimum();
        }
    }

    private void configureLegend() {
        Legend legend = getLegend();
        legend.setWordWrapEnabled(true);
        Typeface font = FontLoader.loadTypeface(getContext(), "fsmeweb_light.ttf");
        legend.setTypeface(font);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }
}
