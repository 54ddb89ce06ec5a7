/*
 * Drives an AnimationRunner by awaiting frames forever and handing each frame to a new
 * AnimationFrameAction. All of these share one speed holder that starts at 1. While that speed is
 * zero, the loop suspends until the context's speed becomes positive.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class AnimationRunnerLoop(
	private val state: MutableState<State<Long>?>,
	private val owner: AnimationRunner,
) {
	suspend fun run(scope: CoroutineScope) {
		val speed = Ref.FloatRef().apply {
			element = 1F
		}
		ScaleWithContent.awaitFrame(AnimationFrameAction(state, owner, speed, scope))
		while (true) {
			// While the speed is zero, wait until it becomes positive again.
			if (speed.element == 0.0f) {
				FlowOps.firstMatching(MutableStateFactory.snapshotFlow(FrameTimeProvider(scope)), IsPositiveSuspend()::invoke)
			}
			ScaleWithContent.awaitFrame(AnimationFrameAction(state, owner, speed, scope))
		}
	}
}
