/*
 * Holds one motion point's position, size and rotation values, a per-instance map of custom
 * attributes and two 18-slot double buffers. Instances sort by positionY.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MotionPointState implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public EasingCurve frame;
    public float positionX;
    public float positionY;
    public float width;
    public float height;
    public float pathRotate;
    public float rotation;
    public float percentWidth;
    public int curveFit;
    public int visibility;
    public LinkedHashMap<String, androidx.constraintlayout.widget.a> customAttributes;
    public double[] timePeriod;
    public double[] valueBuffer;

    /**
     * percentWidth starts as NaN, and curveFit and visibility start as -1.
     */
    public MotionPointState() {
        float f = Float.NaN;
        this.percentWidth = f;
        this.curveFit = -1;
        this.visibility = -1;
        this.customAttributes = new LinkedHashMap<>();
        this.timePeriod = new double[18];
        this.valueBuffer = new double[18];
    }

    /**
     * NaN is treated as its own value. isDifferent(NaN, NaN) is false and isDifferent(NaN, 0) is
     * true. Otherwise values differ only by more than 1e-6, so 1.0 and 1.0000005 count as equal.
     */
    public static boolean isDifferent(float f, float f2) {
        if (!Float.isNaN(f) && !Float.isNaN(f2)) {
            return Math.abs(f - f2) > 1.0E-6f;
        }
        return Float.isNaN(f) != Float.isNaN(f2);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        MotionPointState motionPointState = (MotionPointState) o;
        // Ordering uses positionY alone, so distinct points can compare equal.
        return Float.compare(this.positionY, motionPointState.positionY);
    }

    /**
     * Leaves every field at its Java default: null map and buffers, zeros, and percentWidth 0
     * rather than NaN.
     */
    public MotionPointState(int i) {}
}
