/*
 * Serves two callbacks over one stored object. run casts it to NavigationView and passes it with
 * the canvas to NavigationView.a, while evaluate reads it as CurveCoefficients. Only the role that
 * matches the stored type works; the other cast throws ClassCastException.
 */
package unnamed;

import android.graphics.Canvas;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;

public final class CanvasDrawer implements CanvasCompat.CanvasOperation, CurveFunction {
    public final Object source;

    public CanvasDrawer(Object obj) {
        this.source = obj;
    }

    @Override
    public void run(Canvas canvas) {
        NavigationView.a((NavigationView) this.source, canvas);
    }

    @Override
    public double evaluate(double d) {
        CurveCoefficients curveCoefficients = (CurveCoefficients) this.source;
        double dPow = curveCoefficients.scale;
        double toeParam = curveCoefficients.offset;
        double mToverMPrime = curveCoefficients.slope;
        double yt = curveCoefficients.threshold;
        double toeParam2 = curveCoefficients.powOffset;
        double m1 = curveCoefficients.linearOffset;
        double f0 = curveCoefficients.exponent;
        // Linear segment below the threshold, power curve from it on
        if (d < yt) {
            dPow = (mToverMPrime * d) + m1;
        } else {
            // Example: scale 2, offset 1, exponent 2 and powOffset 0.5, with d 1.5 and threshold
            // 1, give (2·1.5+1)^2+0.5 = 16.5.
            dPow = Math.pow((dPow * d) + toeParam, f0) + toeParam2;
        }
        return dPow;
    }
}
