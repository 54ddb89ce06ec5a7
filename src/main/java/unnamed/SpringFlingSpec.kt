/*
 * Implements SpringSpecBase by passing every duration, value and velocity query to a
 * SpringDelegateWrapper stored as an untyped delegate. The float constructor builds that wrapper,
 * and the boolean constructor stores an AtomicBoolean instead.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.animation.core.AnimationVector

internal class SpringFlingSpec private constructor(
    private val delegate: Any
) : SpringSpecBase {
    constructor(z: Boolean) : this(AtomicBoolean(z))

    override fun isUnbounded(): Boolean {
        delegate as SpringDelegateWrapper
        return false
    }

    constructor(floatValue: Float, floatValue2: Float, dp: AnimationVector?) : this(
        (dp?.let { IndexedItemList(floatValue, floatValue2, it) } ?: SpringDelegate(floatValue, floatValue2)).let {
            SpringDelegateWrapper(it)
        }
    )

    override fun durationNanos(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): Long =
        (delegate as SpringDelegateWrapper).durationNanos(
        p0,
        p1,
        p2
    )

    override fun endVelocity(p0: AnimationVector, p1: AnimationVector, p2: AnimationVector): AnimationVector =
        (delegate as SpringDelegateWrapper).endVelocity(
        p0,
        p1,
        p2
    )

    override fun valueAtTime(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector =
        (delegate as SpringDelegateWrapper).valueAtTime(
        p0,
        p1,
        p2,
        p3
    )

    override fun velocityAtTime(p0: Long, p1: AnimationVector, p2: AnimationVector, p3: AnimationVector): AnimationVector=
        (delegate as SpringDelegateWrapper).velocityAtTime(
        p0,
        p1,
        p2,
        p3
    )

}
