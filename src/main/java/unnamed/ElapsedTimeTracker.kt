/*
 * Measures the time since the owner's last check, sends it to the time store, notifies when
 * tracking is enabled, then resets the check time to now.
 */
package unnamed

class ElapsedTimeTracker(val owner: StateOwner) {
    suspend fun run() {
        // Without a previous check time nothing is measured, sent or reset.
        val prev = owner.lastCheckTime ?: return
        val ellapsed = owner.measure(prev)
        owner.timeStore.value.send(ellapsed)
        if (FeatureFlags.isTrackingEnabled()) owner.notifyElapsed(ellapsed)
        owner.lastCheckTime = System.currentTimeMillis()
    }
}
