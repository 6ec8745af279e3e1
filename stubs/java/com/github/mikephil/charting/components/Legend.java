package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * The legend: a coloured square and the label of each data set, in a row that wraps onto further
 * rows when word wrap is on, placed by its horizontal and vertical alignment.
 */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    /**
     * Unlike MPAndroidChart, which also offers CENTER here, this stub can only place the legend at
     * the top or the bottom.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    private boolean wordWrapEnabled;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }
}
