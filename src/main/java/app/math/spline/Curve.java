/*
 * Evaluates a parametric curve at parameter d, either returning one coordinate or filling an array
 * the caller supplies, and provides factories that choose the implementation. ConstantCurve
 * ignores d everywhere, giving its stored point and a zero derivative.
 */
package app.math.spline;

public abstract class Curve {
    public abstract double[] getBreakpoints();

    public abstract void getDerivative(double d, double[] out);

    public abstract void getPoint(double d, double[] out);

    public abstract void getPointFloat(double d, float[] out);

    public abstract double getValue(double d, int dimension);

    public static Curve create(int mode, double[] positions, double[][] points) {
        // A single position forces mode 2; e.g. create(0, {5.0}, {{1, 2}}) gives a ConstantCurve
        // at 5.0 with point (1, 2). Otherwise mode 0 gives LinearCurve, mode 2 gives ConstantCurve
        // and any other value gives HermiteCurve.
        if (positions.length == 1) {
            mode = 2;
        }
        if (mode != 0) {
            return mode != 2 ? new HermiteCurve(positions, points) : new ConstantCurve(positions[0], points[0]);
        }
        return new LinearCurve(positions, points);
    }

    public static Curve createPiecewise(int[] modes, double[] positions, double[][] points) {
        return new PiecewiseCurve(modes, positions, points);
    }

    static class ConstantCurve extends Curve {
        /**
         * The sole breakpoint; the point itself is kept in values.
         */
        double value;
        double[] values;

        ConstantCurve(double value, double[] values) {
            this.value = value;
            this.values = values;
        }

        @Override // app.math.spline.Curve
        public double getValue(double d, int dimension) {
            return this.values[dimension];
        }

        @Override // app.math.spline.Curve
        public void getPoint(double d, double[] out) {
            double[] source = this.values;
            // out must be at least as long as the stored point.
            System.arraycopy(source, 0, out, 0, source.length);
        }

        @Override // app.math.spline.Curve
        public void getPointFloat(double d, float[] out) {
            int index = 0;
            while (true) {
                double[] source = this.values;
                if (index < source.length) {
                    out[index] = (float) source[index];
                    index++;
                } else {
                    return;
                }
            }
        }

        @Override // app.math.spline.Curve
        public void getDerivative(double d, double[] out) {
            // Zero in every dimension, since the point does not move with d.
            for (int index = 0; index < this.values.length; index++) {
                out[index] = 0.0d;
            }
        }

        @Override // app.math.spline.Curve
        public double[] getBreakpoints() {
            return new double[]{this.value};
        }
    }
}
