package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * A chart with an x axis, a left and a right y axis and a legend, over the whole range of its
 * data: it lays out the axis labels and the legend, draws the grid, the axis lines and the labels,
 * and leaves drawing the data itself to the subclass. The chart always shows all of its data
 * (it is never zoomed), so dragging has nothing to move and the y range is that of all entries.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final int Y_LABEL_COUNT = 6;
    private static final int X_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean autoScaleMinMaxEnabled;

    protected T data;

    /** The area the data is drawn in, set on each draw. */
    protected final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /** Replaces the data (null clears the chart) and redraws. */
    public void setData(T data) {
        this.data = data;
        calculateRanges();
        invalidate();
    }

    /**
     * Never drawn: onDraw here never reads the description, unlike MPAndroidChart, where an
     * enabled description draws its text in a corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    /** The text shown while there is no data; null shows nothing. */
    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /**
     * Only stored: this stub has no touch handling, so the chart can't be dragged or highlighted,
     * unlike MPAndroidChart, where dragging pans the chart.
     */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    /**
     * Only stored: the y range here is always that of all entries, unlike MPAndroidChart, where
     * this rescales the y axis to the entries in view.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The smallest x value shown: the data's smallest x, or 0 without data. */
    public float getXChartMin() {
        return xMin;
    }

    /** The largest x value shown: the data's largest x, or 0 without data. */
    public float getXChartMax() {
        return xMax;
    }

    private boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /**
     * The x range is the data's; the y range adds a tenth of the data's span above and below,
     * or starts at the left axis's fixed minimum when it has one.
     */
    private void calculateRanges() {
        if (!hasEntries()) {
            xMin = xMax = yMin = yMax = 0f;
            return;
        }
        xMin = data.getXMin();
        xMax = data.getXMax();
        float min = data.getYMin();
        float max = data.getYMax();
        float span = max - min;
        if (span == 0f) {
            span = Math.max(Math.abs(max), 1f);
        }
        // Both y axes share this one range, and only the left axis's fixed minimum is read; unlike
        // MPAndroidChart, where each y axis is scaled by its own settings, the right axis's
        // minimum has no effect here.
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : min - span / 10f;
        yMax = max + span / 10f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float toPixelX(float x) {
        if (xMax == xMin) {
            return content.centerX();
        }
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Draws the entries of the data sets inside content. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateRanges();
        if (!hasEntries()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setTypeface(null);
                textPaint.setColor(Color.DKGRAY);
                textPaint.setTextSize(dp(12));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }

        float pad = dp(8);
        float top = pad;
        float bottom = getHeight() - pad;
        float left = pad;
        float right = getWidth() - pad;

        List<List<LegendItem>> legendRows = legend.isEnabled() ? layoutLegend(getWidth() - 2 * pad) : new ArrayList<>();
        applyTextStyle(legend);
        float legendHeight = legendRows.isEmpty() ? 0f : legendRows.size() * lineHeight() + pad;
        boolean legendOnTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        if (legendOnTop) {
            top += legendHeight;
        } else {
            bottom -= legendHeight;
        }

        // The formatter may change the rotation angle, so the labels are made before it is read.
        float[] xValues = xLabelValues();
        String[] xLabels = new String[xValues.length];
        for (int i = 0; i < xValues.length; i++) {
            xLabels[i] = format(xAxis, xValues[i], (xMax - xMin) / (X_LABEL_COUNT - 1));
        }
        applyTextStyle(xAxis);
        float xLabelHeight = 0f;
        if (xAxis.isEnabled()) {
            for (String label : xLabels) {
                xLabelHeight = Math.max(xLabelHeight, rotatedHeight(label, xAxis.getLabelRotationAngle()));
            }
            xLabelHeight += dp(4);
        }
        boolean xOnBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xOnBottom) {
            bottom -= xLabelHeight;
        } else {
            top += xLabelHeight;
        }

        float[] yValues = yLabelValues();
        String[] leftLabels = yLabels(axisLeft, yValues);
        String[] rightLabels = yLabels(axisRight, yValues);
        if (axisLeft.isEnabled()) {
            left += widest(axisLeft, leftLabels) + dp(4);
        }
        if (axisRight.isEnabled()) {
            right -= widest(axisRight, rightLabels) + dp(4);
        }
        content.set(left, top, Math.max(left, right), Math.max(top, bottom));

        drawGrid(canvas, xValues, yValues);
        drawAxisLines(canvas, xOnBottom);
        drawData(canvas);
        if (xAxis.isEnabled()) {
            drawXLabels(canvas, xValues, xLabels, xOnBottom);
        }
        drawYLabels(canvas, axisLeft, yValues, leftLabels, true);
        drawYLabels(canvas, axisRight, yValues, rightLabels, false);
        drawLegend(canvas, legendRows, legendOnTop ? pad : getHeight() - pad - legendHeight + pad);
    }

    private float[] xLabelValues() {
        if (xMax == xMin) {
            return new float[]{xMin};
        }
        float[] values = new float[X_LABEL_COUNT];
        for (int i = 0; i < X_LABEL_COUNT; i++) {
            values[i] = xMin + i * (xMax - xMin) / (X_LABEL_COUNT - 1);
        }
        return values;
    }

    /** Evenly spaced values on round steps (1, 2 or 5 times a power of ten) within the y range. */
    private float[] yLabelValues() {
        float step = yStep();
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3; v += step) {
            values.add((float) v);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    private float yStep() {
        double step = (yMax - yMin) / (Y_LABEL_COUNT - 1);
        // Only the left axis's granularity is read, and it sets the label step of both y axes.
        if (axisLeft.isGranularityEnabled()) {
            step = Math.max(step, axisLeft.getGranularity());
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double ratio = step / magnitude;
        double nice = ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private String[] yLabels(YAxis axis, float[] values) {
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            labels[i] = format(axis, values[i], yStep());
        }
        return labels;
    }

    /** The axis's formatter's label, or the value with as many decimals as the step needs. */
    private String format(AxisBase axis, float value, float step) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        int decimals = step <= 0 ? 0 : (int) Math.max(0, -Math.floor(Math.log10(step)));
        return String.format(Locale.getDefault(), "%." + decimals + "f", value == 0f ? 0f : value);
    }

    private void applyTextStyle(ComponentBase component) {
        textPaint.setTypeface(component.getTypeface());
        textPaint.setColor(component.getTextColor());
        textPaint.setTextSize(dp(component.getTextSize()));
    }

    private float lineHeight() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float textWidth(String text) {
        float width = 0f;
        for (String line : text.split("\n")) {
            width = Math.max(width, textPaint.measureText(line));
        }
        return width;
    }

    private float rotatedHeight(String text, float angle) {
        double radians = Math.toRadians(angle);
        float height = text.split("\n").length * lineHeight();
        return (float) (Math.abs(textWidth(text) * Math.sin(radians)) + Math.abs(height * Math.cos(radians)));
    }

    private float widest(YAxis axis, String[] labels) {
        applyTextStyle(axis);
        float width = 0f;
        for (String label : labels) {
            width = Math.max(width, textWidth(label));
        }
        return width;
    }

    private void styleLine(int color, float widthDp, android.graphics.PathEffect effect) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(widthDp));
        linePaint.setPathEffect(effect);
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        canvas.drawPath(path, linePaint);
    }

    private void drawGrid(Canvas canvas, float[] xValues, float[] yValues) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            styleLine(xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashPathEffect());
            for (float x : xValues) {
                line(canvas, toPixelX(x), content.top, toPixelX(x), content.bottom);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            styleLine(axisLeft.getGridColor(), axisLeft.getGridLineWidth(), axisLeft.getGridDashPathEffect());
            for (float y : yValues) {
                line(canvas, content.left, toPixelY(y), content.right, toPixelY(y));
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            styleLine(axisLeft.getZeroLineColor(), axisLeft.getZeroLineWidth(), null);
            line(canvas, content.left, toPixelY(0f), content.right, toPixelY(0f));
        }
    }

    private void drawAxisLines(Canvas canvas, boolean xOnBottom) {
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            styleLine(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), null);
            float y = xOnBottom ? content.bottom : content.top;
            line(canvas, content.left, y, content.right, y);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            styleLine(axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth(), null);
            line(canvas, content.left, content.top, content.left, content.bottom);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            styleLine(axisRight.getAxisLineColor(), axisRight.getAxisLineWidth(), null);
            line(canvas, content.right, content.top, content.right, content.bottom);
        }
    }

    /**
     * Level labels are centred under their value; turned labels end at it, so that they hang away
     * from the chart.
     */
    private void drawXLabels(Canvas canvas, float[] values, String[] labels, boolean onBottom) {
        applyTextStyle(xAxis);
        float angle = xAxis.getLabelRotationAngle();
        textPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.RIGHT);
        float lineHeight = lineHeight();
        float ascent = -textPaint.getFontMetrics().ascent;
        for (int i = 0; i < values.length; i++) {
            float anchorY = onBottom
                    ? content.bottom + dp(4)
                    : content.top - dp(4) - rotatedHeight(labels[i], angle);
            canvas.save();
            canvas.translate(toPixelX(values[i]), anchorY);
            canvas.rotate(angle);
            String[] lines = labels[i].split("\n");
            for (int l = 0; l < lines.length; l++) {
                canvas.drawText(lines[l], 0f, ascent + l * lineHeight, textPaint);
            }
            canvas.restore();
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, String[] labels, boolean onLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        applyTextStyle(axis);
        textPaint.setTextAlign(onLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = onLeft ? content.left - dp(4) : content.right + dp(4);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float centreOffset = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < values.length; i++) {
            canvas.drawText(labels[i], x, toPixelY(values[i]) + centreOffset, textPaint);
        }
    }

    private static final class LegendItem {
        final String label;
        final int color;
        final float width;

        LegendItem(String label, int color, float width) {
            this.label = label;
            this.color = color;
            this.width = width;
        }
    }

    /** One item per labelled data set, split into rows no wider than the space when wrapping. */
    private List<List<LegendItem>> layoutLegend(float space) {
        applyTextStyle(legend);
        List<List<LegendItem>> rows = new ArrayList<>();
        List<LegendItem> row = new ArrayList<>();
        float rowWidth = 0f;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            float width = dp(8) + dp(4) + textPaint.measureText(set.getLabel());
            float needed = row.isEmpty() ? width : rowWidth + dp(12) + width;
            if (legend.isWordWrapEnabled() && !row.isEmpty() && needed > space) {
                rows.add(row);
                row = new ArrayList<>();
                needed = width;
            }
            row.add(new LegendItem(set.getLabel(), set.getColor(), width));
            rowWidth = needed;
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private void drawLegend(Canvas canvas, List<List<LegendItem>> rows, float top) {
        applyTextStyle(legend);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float lineHeight = lineHeight();
        float ascent = -textPaint.getFontMetrics().ascent;
        float pad = dp(8);
        for (int r = 0; r < rows.size(); r++) {
            List<LegendItem> row = rows.get(r);
            float rowWidth = dp(12) * (row.size() - 1);
            for (LegendItem item : row) {
                rowWidth += item.width;
            }
            float x;
            switch (legend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - pad - rowWidth;
                    break;
                default:
                    x = pad;
            }
            float y = top + r * lineHeight;
            for (LegendItem item : row) {
                formPaint.setColor(item.color);
                float formTop = y + (lineHeight - dp(8)) / 2f;
                canvas.drawRect(x, formTop, x + dp(8), formTop + dp(8), formPaint);
                canvas.drawText(item.label, x + dp(12), y + ascent, textPaint);
                x += item.width + dp(12);
            }
        }
    }
}
