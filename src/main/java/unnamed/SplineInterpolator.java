/*
 * Interpolates a two-coordinate path over the positions in dArr, with one segment for each pair of
 * neighbouring positions. Each segment is either a straight line or a quarter ellipse traversed at
 * even arc-length speed, chosen by the mode codes. The constructor precomputes slopes or an angle
 * lookup table. value, point, pointFloat and derivative find the first segment whose endX is at or
 * beyond the query and, for arcs, call updateTrig to cache sine and cosine before reading position
 * or tangent. value returns only the first coordinate, and beyond either end the position
 * continues along the end tangent.
 */
package unnamed;

import java.util.Arrays;

public final class SplineInterpolator extends CurveInterpolatorBase {
    public final Segment[] segments;

    /**
     * dArr2 needs one two-element point per entry of dArr, and iArr needs one mode per segment.
     * With a single position the segment array is empty, and every query then fails on
     * segments[0].
     */
    public SplineInterpolator(int[] iArr, double[] dArr, double[][] dArr2) {
        this.segments = new Segment[dArr.length - 1];
        // lastMode remembers the last arc direction so that mode 3 can flip it. Mode 0 sets i to 3
        // (straight) without touching lastMode, and an unknown code keeps the previous segment's
        // i.
        int lastMode = 1;
        int i = 1;
        for (int i2 = 0; i2 < this.segments.length; i2++) {
            int i3 = iArr[i2];
            if (i3 == 0) {
                i = 3;
            } else if (i3 == 1) {
                lastMode = 1;
                i = 1;
            } else if (i3 == 2) {
                lastMode = 2;
                i = 2;
            } else if (i3 == 3) {
                // alternates the arc direction from the previous segment
                lastMode = lastMode != 1 ? 1 : 2;
                i = lastMode;
            }
            double d = dArr[i2];
            double d2 = dArr[i2 + 1];
            double[] dArr3 = dArr2[i2];
            double d3 = dArr3[0];
            double d4 = dArr3[1];
            double[] dArr4 = dArr2[i2 + 1];
            double d5 = dArr4[0];
            double d6 = dArr4[1];
            Segment segment = new Segment();
            segment.linear = false;
            // Direction 1 marks the segment reversed: its angle is measured from endX back toward
            // startX.
            segment.reversed = i == 1;
            segment.startX = d;
            segment.endX = d2;
            segment.invWidth = 1.0d / (d2 - d);
            if (3 == i) {
                segment.linear = true;
            }
            double d7 = d5 - d3;
            double d8 = d6 - d4;
            // Spans under 0.001 on either axis are also drawn straight. For example, positions 0
            // to 2 with points (0,0) and (4,2) give baseX 2, baseY 1, arcLength about 4.472 and
            // scale about 2.236.
            if (segment.linear || Math.abs(d7) < 0.001d || Math.abs(d8) < 0.001d) {
                segment.linear = true;
                // startY1 and startY2 hold the first coordinate at the two ends, and endY1 and
                // endY2 hold the second; getX and getY blend them by position.
                segment.startY1 = d3;
                segment.startY2 = d5;
                segment.endY1 = d4;
                segment.endY2 = d6;
                segment.arcLength = Math.hypot(d8, d7);
                segment.scale = segment.arcLength * segment.invWidth;
                segment.baseX = d7 / (d2 - d);
                segment.baseY = d8 / (d2 - d);
            } else {
                segment.arcLengthTable = new double[101];
                // With points (x0, y0) and (x1, y1), an unreversed arc is centred at (x0, y1), so
                // angle 0 gives (x0, y0) and angle pi/2 gives (x1, y1). A reversed arc is centred
                // at (x1, y0), so startX meets angle pi/2 and still lands on (x0, y0).
                segment.ctrlDx = (segment.reversed ? -1 : 1) * d7;
                segment.ctrlDy = (segment.reversed ? 1 : -1) * d8;
                segment.baseX = segment.reversed ? d5 : d3;
                segment.baseY = segment.reversed ? d4 : d6;
                double d9 = d4 - d6;
                double d10 = 0.0d;
                double d11 = 0.0d;
                double d12 = 0.0d;
                // accumulate the quarter-ellipse arc length in one-degree steps
                for (int i4 = 0; i4 < 91; i4++) {
                    // (i4 * 90.0) / 90.0 equals i4, so the angle steps from 0 to 90 degrees in
                    // one-degree steps.
                    double radians = Math.toRadians((i4 * 90.0d) / 90.0d);
                    double sin = Math.sin(radians);
                    double cos = Math.cos(radians);
                    double d13 = sin * d7;
                    double d14 = cos * d9;
                    if (i4 > 0) {
                        d10 += Math.hypot(d13 - d11, d14 - d12);
                        Segment.ARC_LENGTHS[i4] = d10;
                    }
                    d11 = d13;
                    d12 = d14;
                }
                // arcLength approximates the quarter ellipse with 90 chords. Dividing each entry
                // by it leaves ARC_LENGTHS rising from 0 to 1.
                segment.arcLength = d10;
                int i5 = 0;
                while (true) {
                    double[] dArr5 = Segment.ARC_LENGTHS;
                    if (i5 >= dArr5.length) {
                        break;
                    }
                    dArr5[i5] = dArr5[i5] / d10;
                    i5++;
                }
                // invert the normalized arc lengths into an angle lookup table
                for (int i6 = 0; i6 < 101; i6++) {
                    double d15 = i6 / 100.0d;
                    int binarySearch = Arrays.binarySearch(Segment.ARC_LENGTHS, d15);
                    if (binarySearch >= 0) {
                        segment.arcLengthTable[i6] = binarySearch / 90.0d;
                    } else if (binarySearch == -1) {
                        segment.arcLengthTable[i6] = 0.0d;
                    } else {
                        // Otherwise k/100 lies between entries i8 and i7, and its fraction of that
                        // gap is added to i8 before dividing by 90. If ARC_LENGTHS[44] were 0.49
                        // and [45] were 0.51, then 0.50 would map to 44.5/90, about 0.494.
                        int i7 = (-binarySearch) - 1;
                        double[] dArr6 = Segment.ARC_LENGTHS;
                        int i8 = i7 - 1;
                        double d16 = dArr6[i8];
                        segment.arcLengthTable[i6] = ((d15 - d16) / (dArr6[i7] - d16)) + i8 + 0 + 0;
                        double[] dArr7 = segment.arcLengthTable;
                        dArr7[i6] = dArr7[i6] / 90.0d;
                    }
                }
                // scale is arc length per unit of position, the tangent length that the derivative
                // getters normalize to.
                segment.scale = segment.arcLength * segment.invWidth;
            }
            this.segments[i2] = segment;
        }
    }

    /**
     * Before segments[0].startX the result extends along the start tangent. A straight first
     * segment with startX 0 and baseX 2 gives getX(0) - 2 at d = -1. After the last endX the
     * result extends along the end tangent in the same way.
     */
    @Override
    public final double value(double d) {
        Segment[] segmentArr = this.segments;
        Segment segment = segmentArr[0];
        if (d < segment.startX) {
            double d3 = d - segment.startX;
            if (segment.linear) {
                return (d3 * segmentArr[0].baseX) + segmentArr[0].getX(segmentArr[0].startX);
            }
            segment.updateTrig(segmentArr[0].startX);
            return (d3 * this.segments[0].getDerivativeX()) + this.segments[0].getBaseX();
        }
        int i = 0;
        if (d <= segmentArr[segmentArr.length - 1].endX) {
            while (true) {
                Segment[] segmentArr2 = this.segments;
                if (i >= segmentArr2.length) {
                    return Double.NaN;
                }
                Segment segment2 = segmentArr2[i];
                if (d <= segment2.endX) {
                    if (segment2.linear) {
                        return segment2.getX(d);
                    }
                    // updateTrig must run first because getBaseX reads the sinT and cosT that it
                    // caches on the segment.
                    segment2.updateTrig(d);
                    return this.segments[i].getBaseX();
                }
                i++;
            }
        } else {
            double d4 = segmentArr[segmentArr.length - 1].endX;
            double d5 = d - d4;
            int length = segmentArr.length - 1;
            if (!segmentArr[length].linear) {
                segmentArr[length].updateTrig(d4);
                return (d5 * segmentArr[length].getDerivativeX()) + segmentArr[length].getBaseX();
            }
            return (d5 * segmentArr[length].baseX) + segmentArr[length].getX(d4);
        }
    }

    /**
     * Writes the first coordinate to dArr[0] and the second to dArr[1], so dArr needs at least two
     * slots. Out-of-range positions extrapolate along the end tangent, as in value.
     */
    @Override
    public final void point(double d, double[] dArr) {
        Segment[] segmentArr = this.segments;
        Segment segment = segmentArr[0];
        if (d < segment.startX) {
            double d2 = d - segment.startX;
            if (segment.linear) {
                dArr[0] = (segmentArr[0].baseX * d2) + segmentArr[0].getX(segmentArr[0].startX);
                dArr[1] = (d2 * this.segments[0].baseY) + this.segments[0].getY(this.segments[0].startX);
                return;
            }
            segment.updateTrig(segmentArr[0].startX);
            dArr[0] = (this.segments[0].getDerivativeX() * d2) + this.segments[0].getBaseX();
            dArr[1] = (d2 * this.segments[0].getDerivativeY()) + this.segments[0].getBaseY();
            return;
        }
        if (d > segmentArr[segmentArr.length - 1].endX) {
            double d3 = segmentArr[segmentArr.length - 1].endX;
            double d4 = d - d3;
            Segment[] segmentArr2 = this.segments;
            int length = segmentArr2.length - 1;
            if (segmentArr2[length].linear) {
                dArr[0] = (d4 * this.segments[length].baseX) + segmentArr2[length].getX(d3);
                dArr[1] = (d4 * this.segments[length].baseY) + this.segments[length].getY(d3);
                return;
            } else {
                // Passing d instead of the end position still yields the end angle, because
                // updateTrig clamps fractions beyond the segment to 0 or 1.
                segmentArr2[length].updateTrig(d);
                dArr[0] = (this.segments[length].getDerivativeX() * d4) + this.segments[length].getBaseX();
                dArr[1] = (d4 * this.segments[length].getDerivativeY()) + this.segments[length].getBaseY();
                return;
            }
        }
        int i = 0;
        while (true) {
            Segment[] segmentArr3 = this.segments;
            if (i >= segmentArr3.length) {
                return;
            }
            Segment segment2 = segmentArr3[i];
            if (d <= segment2.endX) {
                if (segment2.linear) {
                    dArr[0] = segment2.getX(d);
                    dArr[1] = this.segments[i].getY(d);
                    return;
                }
                segment2.updateTrig(d);
                dArr[0] = this.segments[i].getBaseX();
                dArr[1] = this.segments[i].getBaseY();
                return;
            }
            i++;
        }
    }

    /**
     * Uses the same lookup and extrapolation as point, narrowing each coordinate to float.
     */
    @Override
    public final void pointFloat(double d, float[] fArr) {
        Segment[] segmentArr = this.segments;
        Segment segment = segmentArr[0];
        if (d < segment.startX) {
            double d2 = d - segment.startX;
            if (segment.linear) {
                fArr[0] = (float) ((segmentArr[0].baseX * d2) + segmentArr[0].getX(segmentArr[0].startX));
                fArr[1] = (float) ((d2 * this.segments[0].baseY) + this.segments[0].getY(this.segments[0].startX));
                return;
            }
            segment.updateTrig(segmentArr[0].startX);
            fArr[0] = (float) ((this.segments[0].getDerivativeX() * d2) + this.segments[0].getBaseX());
            fArr[1] = (float) ((d2 * this.segments[0].getDerivativeY()) + this.segments[0].getBaseY());
            return;
        }
        if (d > segmentArr[segmentArr.length - 1].endX) {
            double d3 = segmentArr[segmentArr.length - 1].endX;
            double d4 = d - d3;
            Segment[] segmentArr2 = this.segments;
            int length = segmentArr2.length - 1;
            if (segmentArr2[length].linear) {
                fArr[0] = (float) ((d4 * this.segments[length].baseX) + segmentArr2[length].getX(d3));
                fArr[1] = (float) ((d4 * this.segments[length].baseY) + this.segments[length].getY(d3));
                return;
            } else {
                segmentArr2[length].updateTrig(d);
                fArr[0] = (float) ((this.segments[length].getDerivativeX() * d4) + this.segments[length].getBaseX());
                fArr[1] = (float) ((d4 * this.segments[length].getDerivativeY()) + this.segments[length].getBaseY());
                return;
            }
        }
        int i = 0;
        while (true) {
            Segment[] segmentArr3 = this.segments;
            if (i >= segmentArr3.length) {
                return;
            }
            Segment segment2 = segmentArr3[i];
            if (d <= segment2.endX) {
                if (segment2.linear) {
                    fArr[0] = (float) segment2.getX(d);
                    fArr[1] = (float) this.segments[i].getY(d);
                    return;
                }
                segment2.updateTrig(d);
                fArr[0] = (float) this.segments[i].getBaseX();
                fArr[1] = (float) this.segments[i].getBaseY();
                return;
            }
            i++;
        }
    }

    /**
     * Clamps d into the covered range first, so beyond either end the tangent at that end is
     * returned; for example, d = -1 with startX 0 is evaluated at 0. Straight segments report
     * their constant slopes baseX and baseY.
     */
    @Override
    public final void derivative(double d, double[] dArr) {
        double d2;
        Segment[] segmentArr = this.segments;
        if (d < segmentArr[0].startX) {
            d2 = segmentArr[0].startX;
        } else if (d > segmentArr[segmentArr.length - 1].endX) {
            d2 = segmentArr[segmentArr.length - 1].endX;
        } else {
            d2 = d;
        }
        int i = 0;
        while (true) {
            Segment[] segmentArr2 = this.segments;
            if (i >= segmentArr2.length) {
                return;
            }
            Segment segment = segmentArr2[i];
            if (d2 <= segment.endX) {
                if (segment.linear) {
                    dArr[0] = segment.baseX;
                    dArr[1] = segment.baseY;
                    return;
                }
                segment.updateTrig(d2);
                dArr[0] = this.segments[i].getDerivativeX();
                dArr[1] = this.segments[i].getDerivativeY();
                return;
            }
            i++;
        }
    }

    /**
     * One piece of the path: either a straight line read through getX and getY, or a quarter
     * ellipse whose angle is set by updateTrig.
     */
    public static final class Segment {
        /**
         * Scratch buffer shared by all segments during construction. Afterwards it holds only the
         * normalized lengths of the most recently built arc.
         */
        public static final double[] ARC_LENGTHS = new double[91];
        public double arcLength;
        public double baseX;
        public double baseY;
        public double cosT;
        public double ctrlDx;
        public double ctrlDy;
        public double endX;
        public double endY1;
        public double endY2;
        /**
         * Equals 1 / (endX - startX), turning a position into a fraction of the segment from 0 to
         * 1.
         */
        public double invWidth;
        public boolean linear;
        public double scale;
        public double sinT;
        public double startX;
        public double startY1;
        public double startY2;
        public boolean reversed;
        /**
         * Holds 101 entries that map arc-length fraction to fraction of the quarter turn; it stays
         * null on straight segments.
         */
        public double[] arcLengthTable;

        /**
         * Both derivative getters divide by the full tangent length hypot(ctrlDx*cosT,
         * ctrlDy*sinT) and multiply by scale, so together they form a vector of length scale at
         * every angle. A reversed segment flips the sign because its angle falls as position
         * rises.
         */
        public final double getDerivativeX() {
            double d = this.ctrlDx * this.cosT;
            double hypot = this.scale / Math.hypot(d, (-this.ctrlDy) * this.sinT);
            if (this.reversed) {
                return (-d) * hypot;
            }
            return d * hypot;
        }

        public final double getDerivativeY() {
            double d = -(this.ctrlDy * this.sinT);
            double hypot = this.scale / Math.hypot(this.ctrlDx * this.cosT, d);
            return (this.reversed ? -d : d) * hypot;
        }

        /**
         * Turns a position into an angle on the quarter ellipse. The fraction t from startX (or
         * from endX when reversed) is clamped to 0..1, looked up in arcLengthTable and multiplied
         * by pi/2. For example, startX 0, endX 2 and d 0.5 unreversed give t 0.25, which is index
         * 25 with no remainder.
         */
        public final void updateTrig(double d) {
            double d2;
            double lerp;
            if (this.reversed) {
                d2 = (this.endX - d) * this.invWidth;
            } else {
                d2 = (d - this.startX) * this.invWidth;
            }
            if (d2 <= 0.0d) {
                lerp = 0.0d;
            } else if (d2 >= 1.0d) {
                lerp = 1.0d;
            } else {
                double[] dArr = this.arcLengthTable;
                double length = d2 * (dArr.length - 1);
                // For t just under 1 the index is at most 99, so i + 1 stays within the 101
                // entries.
                int i = (int) length;
                lerp = CurveMath.blend(dArr[i + 1], dArr[i], length - i, dArr[i]);
            }
            double d3 = lerp * 1.5707963267948966d;
            this.sinT = Math.sin(d3);
            this.cosT = Math.cos(d3);
        }

        /**
         * Reads the cached sine, so the result reflects the last updateTrig call on this segment.
         */
        public final double getBaseX() {
            return this.baseX + (this.ctrlDx * this.sinT);
        }

        public final double getBaseY() {
            return this.baseY + (this.ctrlDy * this.cosT);
        }

        /**
         * Passes endY2, endY1 and the fraction of the way through the segment to CurveMath.blend;
         * the fraction is not clamped.
         */
        public final double getY(double d) {
            return CurveMath.blend(this.endY2, this.endY1, (d - this.startX) * this.invWidth, this.endY1);
        }

        public final double getX(double d) {
            return CurveMath.blend(this.startY2, this.startY1, (d - this.startX) * this.invWidth, this.startY1);
        }
    }
}
