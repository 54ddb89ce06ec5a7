package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter

/**
 * Manages running animations.
 *
 * Takes a collection of [AnimationItem]s and animates all of them together. Each item is
 * driven by the same `playTime`.
 *
 * When all items have finished, [isPaused] is set to `false`.
 * */
class AnimationRunner {
    val isRunning = MutableStateFactory.create(false)
    val isPaused = MutableStateFactory.create(true)
    val animations = Emitter(arrayOfNulls<AnimationItem<*, *>>(16))
    /**
     * Long.MIN_VALUE means no frame has been seen yet. The first frame becomes the play-time
     * origin.
     */
    var playTimeNanos = Long.MIN_VALUE

    inner class AnimationItem<T, V : AnimationVector>(
        var from: T,
        var to: T,
        internal val typeConverter: TwoWayConverter<T, V>,
        animationSpec: FiniteAnimationSpec<T>,
    ) : State<T> {
        val currentValue = MutableStateFactory.create(from)
        var animationSpec: AnimationSpec<T> = animationSpec
        var animation: TimedAnimation<T, V> =
            TimedAnimation<T, V>(animationSpec, typeConverter, from, to, null)

        var startOffset: Long = 0
        /**
         * Set when play time restarts. The next frame then records the current play time as
         * startOffset.
         */
        var needsReset: Boolean = false
        var isFinished = false

        override val value: T
            get() = currentValue.value
    }

    @Composable
    fun runAnimations() {
        // Holds an optional frame time that replaces the clock's frame time when set.
        val frameTimeOverride = remember { MutableStateFactory.create<State<Long>?>(null) }
        // The loop runs only while isPaused or isRunning is true. Once both are false, the effect
        // leaves composition and its loop is cancelled.
        if (isPaused.value || isRunning.value) {
            LaunchedEffect(this) {
                AnimationRunnerLoop(frameTimeOverride, this@AnimationRunner).run(this)
            }
        }
    }
}
