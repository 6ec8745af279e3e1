package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * The chart's description. This chart has no description text, so there is nothing to draw
 * whether it is enabled or not.
 */
public class Description extends ComponentBase {
}
