/*
 * Evaluates a two-dimensional path made of one segment per pair of consecutive positions: segment
 * i runs from points[i] to points[i + 1] as d goes from positions[i] to positions[i + 1]. Each
 * segment is either a straight line or a quarter ellipse reparameterised by arc length, so d moves
 * along it at a constant speed. The position methods find the segment by a linear scan and,
 * outside the covered range, extend the first or last segment along its end tangent; getDerivative
 * clamps d instead. Evaluating an elliptic segment overwrites its cached angle, and every read of
 * its position or tangent comes after an updateAngle call.
 */
package app.math.spline;

import java.util.Arrays;

public class PiecewiseCurve extends Curve {
    /**
     * When true, a d outside the range is extended linearly from the nearest end; when false it is
     * clamped into the range.
     */
    private boolean extrapolate = true;
    /**
     * Kept for getBreakpoints; each segment copies the bounds it needs.
     */
    private final double[] positions;
    /**
     * One segment per gap between positions; index i covers positions[i] to positions[i + 1].
     */
    Segment[] segments;

    /**
     * Needs at least two positions, one mode per segment, and one point per position with x at [0]
     * and y at [1]. A single position gives an empty segment array, and the evaluation methods
     * then throw an ArrayIndexOutOfBoundsException on segments[0].
     */
    public PiecewiseCurve(int[] modes, double[] positions, double[][] points) {
        this.positions = positions;
        this.segments = new Segment[positions.length - 1];
        // arcMode remembers the last arc direction so that mode 3 can alternate it;
        // mode 0 becomes a linear segment and unknown modes keep the previous one
        int arcMode = 1;
        int mode = 1;
        // Requested modes 1, 2, 4 and 5 keep their value, 0 becomes 3, and 3 flips the last arc
        // direction. Modes 0, 4 and 5 leave arcMode alone; e.g. modes {3, 3, 0, 3} give segment
        // modes 2, 1, 3, 2.
        for (int index = 0; index < this.segments.length; index++) {
            int requested = modes[index];
            if (requested != 0) {
                if (requested != 1) {
                    if (requested != 2) {
                        if (requested != 3) {
                            if (requested == 4) {
                                mode = 4;
                            } else if (requested == 5) {
                                mode = 5;
                            }
                        } else {
                            arcMode = 1 == arcMode ? 2 : 1;
                            mode = arcMode;
                        }
                    } else {
                        arcMode = 2;
                        mode = arcMode;
                    }
                } else {
                    arcMode = 1;
                    mode = arcMode;
                }
            } else {
                mode = 3;
            }
            // Neighbouring segments share points[index + 1], so the path is continuous at each
            // breakpoint.
            this.segments[index] = new Segment(mode, this.positions[index], this.positions[index + 1], points[index][0], points[index][1], points[index + 1][0], points[index + 1][1]);
        }
    }

    /**
     * Returns x for dimension 0 and y for any other dimension.
     */
    @Override // app.math.spline.Curve
    public double getValue(double d, int dimension) {
        if (this.extrapolate) {
            // Before the start, the path continues along the start tangent, adding the derivative
            // times the negative offset; e.g. a straight segment from (0, 0) to (4, 2) over
            // positions 0 to 2 has derivative (2, 1), so d = -1 gives (-2, -1).
            if (d < this.segments[0].xStart) {
                double offset = d - this.segments[0].xStart;
                if (this.segments[0].isLinear) {
                    return dimension == 0 ? this.segments[0].interpolateX(this.segments[0].xStart) + (this.segments[0].linearDerivativeX(this.segments[0].xStart) * offset) : this.segments[0].interpolateY(this.segments[0].xStart) + (this.segments[0].linearDerivativeY(this.segments[0].xStart) * offset);
                }
                // Setting the angle at xStart makes getX and getDerivativeX describe the start of
                // the arc.
                this.segments[0].updateAngle(this.segments[0].xStart);
                return dimension == 0 ? this.segments[0].getX() + (this.segments[0].getDerivativeX() * offset) : this.segments[0].getY() + (offset * this.segments[0].getDerivativeY());
            } else if (d > this.segments[this.segments.length - 1].xEnd) {
                double offset = d - this.segments[this.segments.length - 1].xEnd;
                int last = this.segments.length - 1;
                if (this.segments[last].isLinear) {
                    return dimension == 0 ? this.segments[last].interpolateX(this.segments[last].xEnd) + (this.segments[last].linearDerivativeX(this.segments[last].xEnd) * offset) : this.segments[last].interpolateY(this.segments[last].xEnd) + (this.segments[last].linearDerivativeY(this.segments[last].xEnd) * offset);
                }
                // Passing d beyond xEnd still yields the end angle, because lookupArc clamps the
                // fraction to 1, or to 0 for a reversed segment.
                this.segments[last].updateAngle(d);
                return dimension == 0 ? this.segments[last].getX() + (this.segments[last].getDerivativeX() * offset) : this.segments[last].getY() + (this.segments[last].getDerivativeY() * offset);
            }
        } else if (d < this.segments[0].xStart) {
            d = this.segments[0].xStart;
        } else if (d > this.segments[this.segments.length - 1].xEnd) {
            d = this.segments[this.segments.length - 1].xEnd;
        }
        // Finds the first segment whose end is at or after d, which relies on positions ascending;
        // a d equal to a shared breakpoint uses the earlier segment.
        int index = 0;
        while (true) {
            if (index >= this.segments.length) {
                // Reached only when no segment matches, e.g. for a NaN d, which fails every
                // comparison above.
                return Double.NaN;
            }
            if (d <= this.segments[index].xEnd) {
                if (this.segments[index].isLinear) {
                    return dimension == 0 ? this.segments[index].interpolateX(d) : this.segments[index].interpolateY(d);
                }
                this.segments[index].updateAngle(d);
                return dimension == 0 ? this.segments[index].getX() : this.segments[index].getY();
            }
            index++;
        }
    }

    /**
     * Uses the same search and extrapolation as getValue, writing x to out[0] and y to out[1]; out
     * needs at least two slots.
     */
    @Override // app.math.spline.Curve
    public void getPoint(double d, double[] out) {
        if (this.extrapolate) {
            if (d < this.segments[0].xStart) {
                double offset = d - this.segments[0].xStart;
                if (this.segments[0].isLinear) {
                    out[0] = this.segments[0].interpolateX(this.segments[0].xStart) + (this.segments[0].linearDerivativeX(this.segments[0].xStart) * offset);
                    out[1] = this.segments[0].interpolateY(this.segments[0].xStart) + (this.segments[0].linearDerivativeY(this.segments[0].xStart) * offset);
                    return;
                }
                this.segments[0].updateAngle(this.segments[0].xStart);
                out[0] = this.segments[0].getX() + (this.segments[0].getDerivativeX() * offset);
                out[1] = this.segments[0].getY() + (this.segments[0].getDerivativeY() * offset);
                return;
            } else if (d > this.segments[this.segments.length - 1].xEnd) {
                double offset = d - this.segments[this.segments.length - 1].xEnd;
                int last = this.segments.length - 1;
                Segment segment = this.segments[last];
                if (segment.isLinear) {
                    out[0] = this.segments[last].interpolateX(this.segments[last].xEnd) + (this.segments[last].linearDerivativeX(this.segments[last].xEnd) * offset);
                    out[1] = this.segments[last].interpolateY(this.segments[last].xEnd) + (this.segments[last].linearDerivativeY(this.segments[last].xEnd) * offset);
                    return;
                }
                segment.updateAngle(d);
                out[0] = this.segments[last].getX() + (this.segments[last].getDerivativeX() * offset);
                out[1] = this.segments[last].getY() + (this.segments[last].getDerivativeY() * offset);
                return;
            }
        } else {
            if (d < this.segments[0].xStart) {
                d = this.segments[0].xStart;
            }
            if (d > this.segments[this.segments.length - 1].xEnd) {
                d = this.segments[this.segments.length - 1].xEnd;
            }
        }
        int index = 0;
        while (true) {
            if (index >= this.segments.length) {
                // With a NaN d nothing matches and out is left unchanged.
                return;
            }
            if (d <= this.segments[index].xEnd) {
                if (this.segments[index].isLinear) {
                    out[0] = this.segments[index].interpolateX(d);
                    out[1] = this.segments[index].interpolateY(d);
                    return;
                }
                this.segments[index].updateAngle(d);
                out[0] = this.segments[index].getX();
                out[1] = this.segments[index].getY();
                return;
            }
            index++;
        }
    }

    /**
     * Float form of getPoint: values are computed in double and narrowed only when stored.
     */
    @Override // app.math.spline.Curve
    public void getPointFloat(double d, float[] out) {
        if (this.extrapolate) {
            if (d < this.segments[0].xStart) {
                double offset = d - this.segments[0].xStart;
                if (this.segments[0].isLinear) {
                    out[0] = (float) (this.segments[0].interpolateX(this.segments[0].xStart) + (this.segments[0].linearDerivativeX(this.segments[0].xStart) * offset));
                    out[1] = (float) (this.segments[0].interpolateY(this.segments[0].xStart) + (this.segments[0].linearDerivativeY(this.segments[0].xStart) * offset));
                    return;
                }
                this.segments[0].updateAngle(this.segments[0].xStart);
                out[0] = (float) (this.segments[0].getX() + (this.segments[0].getDerivativeX() * offset));
                out[1] = (float) (this.segments[0].getY() + (this.segments[0].getDerivativeY() * offset));
                return;
            } else if (d > this.segments[this.segments.length - 1].xEnd) {
                double offset = d - this.segments[this.segments.length - 1].xEnd;
                int last = this.segments.length - 1;
                Segment segment = this.segments[last];
                if (segment.isLinear) {
                    out[0] = (float) (this.segments[last].interpolateX(this.segments[last].xEnd) + (this.segments[last].linearDerivativeX(this.segments[last].xEnd) * offset));
                    out[1] = (float) (this.segments[last].interpolateY(this.segments[last].xEnd) + (this.segments[last].linearDerivativeY(this.segments[last].xEnd) * offset));
                    return;
                }
                segment.updateAngle(d);
                out[0] = (float) (this.segments[last].getX() + (this.segments[last].getDerivativeX() * offset));
                out[1] = (float) (this.segments[last].getY() + (this.segments[last].getDerivativeY() * offset));
                return;
            }
        } else if (d < this.segments[0].xStart) {
            d = this.segments[0].xStart;
        } else if (d > this.segments[this.segments.length - 1].xEnd) {
            d = this.segments[this.segments.length - 1].xEnd;
        }
        int index = 0;
        while (true) {
            if (index >= this.segments.length) {
                return;
            }
            if (d <= this.segments[index].xEnd) {
                if (this.segments[index].isLinear) {
                    out[0] = (float) this.segments[index].interpolateX(d);
                    out[1] = (float) this.segments[index].interpolateY(d);
                    return;
                }
                this.segments[index].updateAngle(d);
                out[0] = (float) this.segments[index].getX();
                out[1] = (float) this.segments[index].getY();
                return;
            }
            index++;
        }
    }

    /**
     * Unlike the position methods, this always clamps d, so outside the range it reports the
     * tangent at the nearest end, which is the slope that the extrapolation uses.
     */
    @Override // app.math.spline.Curve
    public void getDerivative(double d, double[] out) {
        if (d < this.segments[0].xStart) {
            d = this.segments[0].xStart;
        } else if (d > this.segments[this.segments.length - 1].xEnd) {
            d = this.segments[this.segments.length - 1].xEnd;
        }
        int index = 0;
        while (true) {
            if (index < this.segments.length) {
                if (d <= this.segments[index].xEnd) {
                    if (this.segments[index].isLinear) {
                        // For straight segments, derivX and derivY hold the constant slope per
                        // unit of d.
                        out[0] = this.segments[index].linearDerivativeX(d);
                        out[1] = this.segments[index].linearDerivativeY(d);
                        return;
                    }
                    this.segments[index].updateAngle(d);
                    out[0] = this.segments[index].getDerivativeX();
                    out[1] = this.segments[index].getDerivativeY();
                    return;
                }
                index++;
            } else {
                return;
            }
        }
    }

    @Override // app.math.spline.Curve
    public double[] getBreakpoints() {
        // Returns the same array the constructor received.
        return this.positions;
    }

    /**
     * Holds one piece of the path. A straight piece interpolates its start and end values; an
     * elliptic piece follows a quarter ellipse around one corner of the box spanned by its
     * endpoints, using a table that maps arc-length fraction to angle fraction.
     */
    private static class Segment {
        /**
         * Scratch table of 91 cumulative chord lengths, one per degree from 0 to 90. It is static,
         * so each buildArcTable call overwrites it and only parameterTable keeps the result.
         */
        private static double[] arcLengthTable = new double[91];
        /**
         * Angle fractions for the 101 evenly spaced arc-length fractions 0, 0.01, ..., 1; filled
         * only for elliptic segments.
         */
        double[] parameterTable;
        /**
         * Signed semi-axes of the ellipse; the constructor sets their signs.
         */
        double tangentX;
        double tangentY;
        /**
         * Converts an offset in d into a 0 to 1 fraction of the segment.
         */
        double invRange;
        double xStart;
        double xEnd;
        double startValueX;
        double startValueY;
        double endValueX;
        double endValueY;
        boolean isLinear = false;
        /**
         * The straight-line length for linear segments, or the summed chord length of the quarter
         * ellipse otherwise.
         */
        double arcLength;
        /**
         * Arc length per unit of d, the speed the tangent methods normalise to.
         */
        double scale;
        /**
         * When true, the angle runs from pi/2 at xStart down to 0 at xEnd, and the ellipse is
         * centred on the opposite corner.
         */
        boolean reversed;
        /**
         * Cached by updateAngle and read by getX, getY and the derivative methods.
         */
        double cosTheta;
        double sinTheta;

        Segment(int mode, double xStart, double xEnd, double x0, double y0, double x1, double y1) {
            double dx = x1 - x0;
            double dy = y1 - y0;
            // Mode 1 always reverses, mode 4 reverses when y rises, mode 5 reverses when y falls,
            // and every other mode never reverses.
            if (mode != 1) {
                if (mode != 4) {
                    if (mode != 5) {
                        this.reversed = false;
                    } else {
                        this.reversed = dy < 0.0d;
                    }
                } else {
                    this.reversed = dy > 0.0d;
                }
            } else {
                this.reversed = true;
            }
            this.xStart = xStart;
            this.xEnd = xEnd;
            this.invRange = 1.0d / (xEnd - xStart);
            if (3 == mode) {
                this.isLinear = true;
            }
            // A segment whose x or y change is below 0.001 would give a degenerate ellipse, so it
            // is drawn straight whatever its mode.
            if (this.isLinear || Math.abs(dx) < 0.001d || Math.abs(dy) < 0.001d) {
                this.isLinear = true;
                this.startValueX = x0;
                this.endValueX = x1;
                this.startValueY = y0;
                this.endValueY = y1;
                double hypot = Math.hypot(dy, dx);
                this.arcLength = hypot;
                this.scale = hypot * this.invRange;
                // For straight segments, derivX and derivY store the slope; e.g. from (0, 0) to
                // (4, 2) over a range of 2 they are 2 and 1.
                this.derivX = dx / (this.xEnd - this.xStart);
                this.derivY = dy / (this.xEnd - this.xStart);
            } else {
                this.parameterTable = new double[101];
                // Non-reversed: centre (x0, y1) with semi-axes (dx, -dy), so angle 0 gives (x0,
                // y0) and pi/2 gives (x1, y1). Reversed: centre (x1, y0) with semi-axes (-dx, dy),
                // so angle 0 gives the end point and pi/2 the start. derivX and derivY therefore
                // hold the centre here, not a slope.
                this.tangentX = dx * (this.reversed ? -1 : 1);
                this.tangentY = dy * (!this.reversed ? -1 : 1);
                this.derivX = this.reversed ? x1 : x0;
                this.derivY = this.reversed ? y0 : y1;
                // Runs after parameterTable is allocated and before scale is computed, because it
                // fills the table and sets arcLength.
                buildArcTable(x0, y0, x1, y1);
                this.scale = this.arcLength * this.invRange;
            }
        }

        // Tabulates the normalized arc length of a quarter ellipse and inverts it into parameterTable
        private void buildArcTable(double x0, double y0, double x1, double y1) {
            // Only the length of the arc matters here, so the signs of the semi-axes make no
            // difference to the chord lengths.
            double width = x1 - x0;
            double height = y0 - y1;
            double total = 0.0d;
            double previousX = 0.0d;
            double previousY = 0.0d;
            int index = 0;
            while (true) {
                if (index >= arcLengthTable.length) {
                    break;
                }
                // One sample per degree; entry 0 stays 0 because no chord precedes it.
                double radians = Math.toRadians(index * 90.0d / (arcLengthTable.length - 1));
                double x = Math.sin(radians) * width;
                double y = Math.cos(radians) * height;
                if (index > 0) {
                    // Chords approximate the arc; for a unit circle the 90 chords sum to about
                    // 1.5708, close to pi/2.
                    total = Math.hypot(x - previousX, y - previousY) + total;
                    arcLengthTable[index] = total;
                }
                index++;
                previousY = y;
                previousX = x;
            }
            this.arcLength = total;
            int normalizeIndex = 0;
            while (true) {
                if (normalizeIndex >= arcLengthTable.length) {
                    break;
                }
                // Normalising makes the table run from 0 to 1, so it can be searched with
                // arc-length fractions.
                arcLengthTable[normalizeIndex] = arcLengthTable[normalizeIndex] / total;
                normalizeIndex++;
            }
            int parameterIndex = 0;
            while (true) {
                if (parameterIndex < this.parameterTable.length) {
                    double position = (double) parameterIndex / (this.parameterTable.length - 1);
                    // Inverts the table by finding the angle fraction whose normalised arc length
                    // equals position.
                    int binarySearch = Arrays.binarySearch(arcLengthTable, position);
                    double parameter;
                    if (binarySearch >= 0) {
                        parameter = (double) binarySearch / (arcLengthTable.length - 1);
                    } else if (binarySearch == -1) {
                        parameter = 0.0d;
                    } else {
                        // insertion is the insertion point plus one, so below and insertion - 1
                        // bracket position. E.g. if entry 44 is 0.49 and entry 45 is 0.51,
                        // position 0.5 gives a search result of -46, below = 44, and parameter =
                        // (44 + 0.5) / 90, about 0.494.
                        int insertion = -binarySearch;
                        int below = insertion - 2;
                        double lower = arcLengthTable[below];
                        parameter = (below + (position - lower) / (arcLengthTable[insertion - 1] - lower)) / (arcLengthTable.length - 1);
                    }
                    this.parameterTable[parameterIndex] = parameter;
                    parameterIndex++;
                } else {
                    return;
                }
            }
        }

        /**
         * Maps a 0 to 1 fraction of the parameter range to an angle fraction by interpolating in
         * parameterTable. The clamping keeps index + 1 within the 101 entries; e.g. 0.255 gives
         * index 25 and the midpoint of entries 25 and 26.
         */
        double lookupArc(double d) {
            if (d <= 0.0d) {
                return 0.0d;
            }
            if (d >= 1.0d) {
                return 1.0d;
            }
            double length = d * (this.parameterTable.length - 1);
            int index = (int) length;
            double[] table = this.parameterTable;
            return table[index] + ((length - index) * (table[index + 1] - table[index]));
        }

        /**
         * Must run before getX, getY and the derivative methods, which read the sine and cosine it
         * caches; a reversed segment measures its fraction back from xEnd.
         */
        void updateAngle(double d) {
            double angle = lookupArc((this.reversed ? this.xEnd - d : d - this.xStart) * this.invRange) * 1.5707963267948966d;
            this.sinTheta = Math.sin(angle);
            this.cosTheta = Math.cos(angle);
        }

        /**
         * A point on the ellipse: the centre plus each semi-axis times the sine or cosine of the
         * angle.
         */
        double getX() {
            return this.derivX + (this.tangentX * this.sinTheta);
        }

        double getY() {
            return this.derivY + (this.tangentY * this.cosTheta);
        }

        /**
         * Takes the derivative with respect to the angle and rescales it to length scale, so the
         * speed matches the arc-length parameter. It is negated when reversed, because the angle
         * then falls as d grows. E.g. a unit quarter circle over a range of 2 has scale about
         * 0.785, and at angle 0 a non-reversed segment gets tangent (0.785, 0).
         */
        double getDerivativeX() {
            double vx = this.tangentX * this.cosTheta;
            double vy = (-this.tangentY) * this.sinTheta;
            double d = this.scale / Math.hypot(vx, vy);
            return (this.reversed ? -vx : vx) * d;
        }

        double getDerivativeY() {
            double vx = this.tangentX * this.cosTheta;
            double vy = (-this.tangentY) * this.sinTheta;
            double d = this.scale / Math.hypot(vx, vy);
            return this.reversed ? (-vy) * d : vy * d;
        }

        /**
         * The slope per unit of d for straight segments; the centre of the ellipse for elliptic
         * ones.
         */
        double derivX;
        double derivY;

        /**
         * The argument is ignored, since the slope is the same over the whole segment.
         */
        public double linearDerivativeX(double d) {
            return this.derivX;
        }

        public double linearDerivativeY(double d) {
            return this.derivY;
        }

        /**
         * Interpolates between the stored start and end values at the fraction (d - xStart) /
         * (xEnd - xStart).
         */
        public double interpolateX(double d) {
            return this.startValueX + (((d - this.xStart) * this.invRange) * (this.endValueX - this.startValueX));
        }

        public double interpolateY(double d) {
            return this.startValueY + (((d - this.xStart) * this.invRange) * (this.endValueY - this.startValueY));
        }
    }
}
