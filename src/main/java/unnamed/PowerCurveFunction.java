/*
 * Maps t through a piecewise curve read from PowerCurveParams: linear below threshold * slope, and
 * a power root at or above it.
 */
package unnamed;

public final class PowerCurveFunction implements CurveFunction {
    public final PowerCurveParams params;

    public PowerCurveFunction(PowerCurveParams params) {
        this.params = params;
    }

    @Override
    public final double apply(double t) {
        PowerCurveParams p = this.params;
        double exponent = p.exponent;
        double multiplier = p.multiplier;
        double offset = p.offset;
        double slope = p.slope;
        double threshold = p.threshold;
        double x0 = p.shift;
        double y0 = p.floor;
        // Example: with exponent 2, multiplier 1, offset 0, shift 0, threshold 1 and slope 1, t =
        // 4 gives sqrt(4) = 2. With floor 0, t = 0.5 gives 0.5.
        if (t >= threshold * slope) {
            return (Math.pow(t - x0, 1.0 / exponent) - offset) / multiplier;
        }
        return (t - y0) / slope;
    }
}
