package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

/** How fast animations run in a coroutine context: its [MotionDurationScale], 1 where it has none. */
object AnimationSpeed {
    fun of(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}
