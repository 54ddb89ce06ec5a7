/*
 * Advances the runner's animation items by one frame. The frame time comes from the override state
 * when it is set, otherwise from the argument. When no start time is set yet, or the context's
 * speed differs from the shared speed holder, the start is rebased and every item is flagged for
 * reset. At speed zero each item snaps to its target; otherwise each unfinished item is evaluated
 * at its own offset into the scaled play time.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class AnimationFrameAction(
	// Stored arguments captured from enclosing scope.
	private val state: MutableState<State<Long>?>,
	private val owner: AnimationRunner,
	private val speed: Ref.FloatRef,
	private val scope: CoroutineScope,
) : Function1<Long, Unit> {
	override fun invoke(p1: Long) {
		val longValue = p1
		val frameTimeNanos = state.value?.value ?: longValue
		val animations = owner.animations
		var needsReset = false
		val speed = speed

		if (owner.playTimeNanos == Long.MIN_VALUE || speed.element != AnimationSpeed.of(scope.coroutineContext)) {
			owner.playTimeNanos = longValue
			val elements = animations.content
			var i = 0
			val count = animations.size
			while (i < count) {
				(elements[i] as AnimationRunner.AnimationItem<*, *>).needsReset =  true
				++i
			}
			speed.element = AnimationSpeed.of(scope.coroutineContext)
		}
		val speedMult = speed.element
		needsReset = true
		if (speedMult == 0F) {
			val items = animations.content
			val itemsSize = animations.size
			for (i in 0 until itemsSize) {
				val item = items[i] as AnimationRunner.AnimationItem<Any?, *>
				item.currentValue.value = item.animation.targetValue
				item.needsReset = needsReset
			}
		} else {
			// Elapsed time is divided by the speed: at speed 2, 1,000,000 ns since the start
			// evaluates items at 500,000 ns.
			val playTime = ((frameTimeNanos - owner.playTimeNanos) / speedMult).toLong()
			val elements = animations.content
			val count = animations.size
			var allFinished = true
			for (i in 0 until count) {
				val item = elements[i] as AnimationRunner.AnimationItem<Any?, *>
				if (!item.isFinished) {
					owner.isRunning.value = false
					if (item.needsReset) {
						item.needsReset = false
						item.startOffset = playTime
					}

					val playTimeMinusOffset = playTime - item.startOffset
					item.currentValue.value = item.animation.valueAt(playTimeMinusOffset)
					item.isFinished = item.animation.isFinishedAt(playTimeMinusOffset)
				}
				if (!item.isFinished) {
					allFinished = false
				}
			}
			// isPaused stays true until every item has finished.
			owner.isPaused.value = !allFinished
		}
	}
}
