/*
 * Runs one animation for an animated-value owner and reports why it ended. collect resets the
 * owner's vector to the initial value, marks it running and animates a fresh state built from a
 * copy of the owner's vector; each frame is synced with the owner's state, and a value changed by
 * the owner's coercion is written back and stops the run. The owner is reset on every exit, normal
 * or cancelled.
 */
package unnamed

import kotlinx.coroutines.CancellationException

internal class ValueCollector2<T, V : AnimationVector>(
    private val owner: AnimatedValueState<T, V>,
    private val initialValue: T,
    private val spec: VectorizedAnimationSpec<T, V>,
    private val durationMs: Long,
    private val onUpdate: (AnimatedValueState<T, V>.() -> Unit)?,
) {
    suspend fun collect(): AnimationResult<T, V> {
        try {
            // Set when a frame's value had to be clamped, which ends the run early.
            var clampingNeeded = false
            owner.animationState.vector = owner.converter.toVector(initialValue)
            owner.valueState.value = spec.value
            owner.isRunningState.value = true
            val newAnim = AnimationState<T, V>(
                owner.animationState.typeConverter,
                owner.animationState.value,
                owner.animationState.vector.copy(),
                lastFrameTimeNanos = owner.animationState.lastFrameTimeNanos,
                finishedTimeNanos = Long.MIN_VALUE,
                isRunning = owner.animationState.isRunning
            )
            runAnimation(newAnim, spec, durationMs) {
                this.syncState(owner.animationState)
                val newValue = this.value
                val adjusted = owner.coerceValue(newValue)
                if (adjusted != newValue) {
                    owner.animationState.value = adjusted
                    newAnim.value = adjusted
                    clampingNeeded = true
                    onUpdate?.invoke(owner)
                    this.cancelAnimation()
                } else {
                    onUpdate?.invoke(owner)
                }
            }
            // BoundReached only when clamping cut the run short; otherwise Finished.
            val endReason =
                if (clampingNeeded) AnimationEndReason.BoundReached
                else AnimationEndReason.Finished
            owner.resetAnimation()
            return AnimationResult(newAnim, endReason)
        } catch (e: CancellationException) {
            owner.resetAnimation()
            throw e
        }
    }
}
