/*
 * Reports a self-exclusion session event when an exclusion record is present, and does nothing
 * once the websocket manager is closed.
 */
package unnamed

class SelfExclusionLambda(private val exclusionManager: WebsocketManager) {
    suspend operator fun invoke(selfExclusion: DisabledPlayerDto?) {
        if (exclusionManager.closed) {
            return
        }

        if (selfExclusion != null) {
            exclusionManager.sessionEventReporter.report(ExclusionReason.SELF_EXCLUSION)
        }
    }
}
