package unnamed

class ScrollAnimateLambda(
    val owner: SheetStateController,
    val targetOffset: Float
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val state = owner.sheetState
        val previousValue = state.currentValueState.value
        // The target is computed from the current offset, the requested offset and the value
        // before the animation.
        val targetValue = state.computeTarget(state.currentOffset(), targetOffset, previousValue)
        // Animate to the computed target only if the change is confirmed, otherwise back to the previous value
        if (state.confirmValueChange.invoke(targetValue) as Boolean) {
            androidx.compose.material3.internal.b(state, targetValue, targetOffset)
        } else {
            androidx.compose.material3.internal.b(state, previousValue, targetOffset)
        }
    }
}
