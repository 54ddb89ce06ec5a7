/*
 * Shared easing curves and a default interpolator, held as JVM static fields so Java code can read
 * them directly.
 */
package unnamed

import androidx.constraintlayout.motion.widget.MotionInterpolator

object MotionEasing {
    @JvmField
    val fastOutSlowIn = BezierCurve(0.4f, 0.0f, 0.2f, 1.0f)

    @JvmField
    val linearOutSlowIn = BezierCurve(0.0f, 0.0f, 0.2f, 1.0f)

    init {
        BezierCurve(0.4f, 0f, 1f, 1f)
    }

    @JvmField
    val defaultInterpolator = MotionInterpolator()
}
