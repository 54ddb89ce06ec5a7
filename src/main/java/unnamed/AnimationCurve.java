/*
 * Stores keyframes of three floats at integer times and turns them into a spline. addPoint appends
 * points into preallocated parallel arrays. build then sorts them by time, drops repeated times,
 * scales times by 0.01 and passes the result to CurveBuilder.create, keeping it in spline.
 * waveValue maps a position through the waveform picked by the highest type passed to addPoint.
 */
package unnamed;

import java.text.DecimalFormat;

public abstract class AnimationCurve {

    public String name;
    /**
     * values[k] is the x, y, z triple for times[k]; sorting swaps both arrays together, so each
     * triple stays with its time.
     */
    public float[][] values;
    public int[] times;
    public int pointCount;
    public int waveform;
    public long startTime;
    public float speed;
    public boolean finished;
    public CurveBuilder spline;
    public float[] scratch;

    /**
     * Returns a periodic shape for pos chosen by waveform, and any unlisted value falls back to
     * sine; for example, sawtooth at pos 0.25 gives (0.5 + 1) % 2 - 1 = 0.5.
     */
    public final float waveValue(float pos) {
        switch (waveform) {
            case 1:  // square
                return Math.signum((float)(Math.PI * 2) * pos);
            case 2:  // triangle
                return 1 - Math.abs(pos);
            case 3:  // sawtooth
                return (pos * 2 + 1) % 2 - 1;
            case 4:  // reverse sawtooth
                return 1 - (pos * 2 + 1) % 2;
            case 5:  // cos
                return (float)Math.cos((float)(Math.PI * 2) * pos);
            case 6: { // bounce
                // At pos 0.25, pos * 4 % 4 is 1, so z is 0 and the result is 1; at pos 0.5, z is 1
                // and the result is 0.
                float z = 1 - Math.abs((pos * 4) % 4 - 2);
                return (1 - z * z);
            }
            default:
                return (float)Math.sin((float)(Math.PI * 2) * pos);
        }
    }

    /**
     * Writes at index pointCount without a bounds check, so times and values must already have
     * room for every point, and each values row needs at least three floats.
     */
    public void addPoint(float x, float y, float z, int time, int type) {
        this.times[this.pointCount] = time;
        float[] vals = this.values[this.pointCount];
        vals[0] = x;
        vals[1] = y;
        vals[2] = z;
        waveform = Math.max(waveform, type);
        ++this.pointCount;
    }

    public void build(int curveType) {
        float[][] values = this.values;
        int[] times = this.times;
        int last = pointCount;
        // With no points, build only prints an error and leaves spline as it was.
        if (last == 0) {
            System.err.println("Error no points added to " + name);
            return;
        }

        // quicksort by time, using an explicit stack of ranges
        int[] sortStack = new int[times.length + 10];
        // Lomuto partition: each popped range is split around times[end], and both halves are
        // pushed back until every range has fewer than two elements.
        sortStack[0] = 0;
        sortStack[1] = last - 1;
        int top = 2;
        while (top > 0) {
            int end = sortStack[--top];
            int start = sortStack[--top];
            if (start < end) {
                int pivot = times[end];
                int j = start;
                int i = start;
                while (i < end) {
                    if (times[i] <= pivot) {
                        int temp = times[j];
                        times[j] = times[i];
                        times[i] = temp;
                        float[] tempVal = values[j];
                        values[j] = values[i];
                        values[i] = tempVal;
                        ++j;
                    }
                    ++i;
                }
                int temp = times[j];
                times[j] = times[end];
                times[end] = temp;
                float[] tempVal = values[j];
                values[j] = values[end];
                values[end] = tempVal;

                sortStack[top++] = start;
                sortStack[top++] = j - 1;
                sortStack[top++] = j + 1;
                sortStack[top++] = end;
            }
        }
        int uniqueCount = 0;
        int i = 1;
        while (i < times.length) {
            if (times[i] != times[i - 1])
                uniqueCount++;
            i++;
        }

        // Floored at one so the spline arrays are never zero-length.
        if (uniqueCount == 0)
            uniqueCount = 1;
        double[] tSpline = new double[uniqueCount];
        double[][] vSpline = new double[uniqueCount][3];
        int splineIndex = 0;
        i = 0;
        while (i < pointCount) {
            // Only the first point of each run of equal times is kept, and each time is scaled by
            // 0.01, so times 100, 100, 250 become 1.0 and 2.5.
            if (i <= 0 || times[i] != times[i - 1]) {
                tSpline[splineIndex] = times[i] * 0.01;
                vSpline[splineIndex][0] = values[i][0];
                vSpline[splineIndex][1] = values[i][1];
                vSpline[splineIndex][2] = values[i++][2];
                splineIndex++;
            }
            else {
                i++;
            }
        }
        spline = CurveBuilder.create(curveType, tSpline, vSpline);
    }

    @Override
    public final String toString() {
        String value = ((String)(name));
        DecimalFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < pointCount; i++)
            value = (new StringBuilder())
                    .append(value).append("[")
                    .append(times[i]).append(" , ")
                    .append(format.format(values[i][0])).append(" ")
                    .append(format.format(values[i][1])).append(" ")
                    .append(format.format(values[i][2]))
                    .append("] ")
                    .toString();

        return value;
    }
}
