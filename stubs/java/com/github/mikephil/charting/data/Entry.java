package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * One point of a data set: an x and a y value.
 */
public class Entry {

    /**
     * x and y are fixed here; MPAndroidChart's Entry lets setX and setY change them.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
