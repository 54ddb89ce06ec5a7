package unnamed

import kotlinx.coroutines.CoroutineScope

class FrameTimeProvider(
	// Stored arguments captured from enclosing scope.
	private val scope: CoroutineScope,
) : Function0<Float> {
	/**
	 * Returns the speed scale from the scope's coroutine context.
	 */
	override fun invoke(): Float {
		return AnimationSpeed.of(scope.coroutineContext)
	}
}
