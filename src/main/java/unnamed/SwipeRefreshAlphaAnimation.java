/*
 * Animation that interpolates an integer alpha linearly from startAlpha to endAlpha over its run
 * and sets it on the layout's D field.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAlphaAnimation extends Animation {
        public final int startAlpha;
        public final int endAlpha;
        public final SwipeRefreshLayout layout;

        public SwipeRefreshAlphaAnimation(SwipeRefreshLayout layout, int startAlpha, int endAlpha) {
            this.layout = layout;
            this.startAlpha = startAlpha;
            this.endAlpha = endAlpha;
        }

        @Override
        public final void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: start 76, end 255 and interpolatedTime 0.5 give 76 + 179 × 0.5 = 165.5,
            // truncated to 165 by the int cast.
            layout.D.setAlpha((int) (startAlpha + (endAlpha - startAlpha) * interpolatedTime));
        }
    }
