package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * A line chart: each data set is a line through its entries in x order, in the set's colour,
 * with a circle on each entry and, when the set asks for it, the entry's value above it.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float radius = dp(4);
        canvas.save();
        canvas.clipRect(content.left - radius, content.top - radius, content.right + radius, content.bottom + radius);
        linePaint.setStrokeWidth(dp(1.5f));
        valuePaint.setTextSize(dp(9));
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(set.getEntryForIndex(i));
            }
            entries.sort((a, b) -> Float.compare(a.getX(), b.getX()));
            if (entries.isEmpty()) {
                continue;
            }

            Path path = new Path();
            path.moveTo(toPixelX(entries.get(0).getX()), toPixelY(entries.get(0).getY()));
            for (int i = 1; i < entries.size(); i++) {
                path.lineTo(toPixelX(entries.get(i).getX()), toPixelY(entries.get(i).getY()));
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);

            circlePaint.setColor(set.getCircleColor());
            valuePaint.setColor(set.getColor());
            for (Entry entry : entries) {
                float x = toPixelX(entry.getX());
                float y = toPixelY(entry.getY());
                // A plain filled circle with a fixed 4 dp radius, unlike MPAndroidChart, where the
                // radius and a hole in the circle come from the data set.
                canvas.drawCircle(x, y, radius, circlePaint);
                if (set.isDrawValuesEnabled()) {
                    // Always one decimal, unlike MPAndroidChart, which uses the data set's value
                    // formatter and value text colour.
                    canvas.drawText(String.format(Locale.getDefault(), "%.1f", entry.getY()), x, y - radius - dp(2), valuePaint);
                }
            }
        }
        canvas.restore();
    }
}
