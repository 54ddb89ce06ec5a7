package unnamed

/**
 * Suspend lambda that invalidates the sheet state, then clears the owner's pending callback.
 */
class ClearStateSuspendLambda(
    val owner: StateOwner
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Invalidation comes first. The pending callback is cleared only after it returns.
        owner.holder.sheetStateInvalidator.invalidate()
        owner.pendingCallback = null
    }
}
