/*
 * A MotionDurationScale coroutine element whose scale factor is zero; fold applies operation to it
 * alone.
 */
package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineElement : MotionDurationScale {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    override val scaleFactor: Float
        get() = 0.0f
}
