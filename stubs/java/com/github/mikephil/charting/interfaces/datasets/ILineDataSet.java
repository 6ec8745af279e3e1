package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * A data set drawn as a line with a circle on each point.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    int getCircleColor();
}
