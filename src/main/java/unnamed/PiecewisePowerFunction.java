/*
 * Maps a double in two pieces: below the threshold it returns slope times p, and at or above the
 * threshold it returns (gain times p plus offset) raised to the exponent.
 */
package unnamed;

public final class PiecewisePowerFunction implements DoubleTransform {
    public final CurveParams params;

    @Override
    public final double transform(double p) {
        CurveParams params = this.params;
        double gain = params.gain;
        double offs = params.offset;
        double slope = params.linearSlope;
        double start = params.threshold;
        double gamma = params.exponent;
        if (p >= start) {
            // With gain 2, offset 1, exponent 2 and threshold 0.5, p = 1 gives 9, while p = 0.2
            // takes the linear branch.
            return Math.pow((gain * p) + offs, gamma);
        }
        return slope * p;
    }

    public PiecewisePowerFunction(CurveParams params) {
        this.params = params;
    }
}
