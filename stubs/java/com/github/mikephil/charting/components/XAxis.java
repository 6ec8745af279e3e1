package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart, used because no registry this build uses serves that library.
 * The horizontal axis, drawn above or below the chart, with its labels turned by a rotation
 * angle in degrees.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
