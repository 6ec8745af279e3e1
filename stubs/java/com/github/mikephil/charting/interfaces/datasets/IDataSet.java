package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * What a chart reads from a data set to draw it.
 */
public interface IDataSet<T extends Entry> {

    String getLabel();

    int getColor();

    boolean isDrawValuesEnabled();

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
