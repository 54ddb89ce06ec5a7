/*
 * Resets the holder's pending selection to null and its text to empty, only when clearPending is
 * true.
 */
package unnamed

internal suspend fun clearPendingData(
    clearPending: Boolean,
    userDataAction: PendingDataHolder,
) {
    if (clearPending) {
        userDataAction.pendingSelection = null
        userDataAction.pendingText = ""
    }
}
