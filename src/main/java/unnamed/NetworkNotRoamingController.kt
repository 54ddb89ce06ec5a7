/*
 * Work constraint controller with ID 7. It applies to requests that require a not-roaming network
 * and reports them as constrained while the network is disconnected or roaming.
 */
package unnamed

class NetworkNotRoamingController(tracker: StateTracker) :
    ConstraintController(tracker) {

    override val constraintId: Int = 7

    override fun hasConstraint(spec: WorkRequestSpec): Boolean{
        val networkState = spec.constraints
        return networkState.requiredNetworkType == NetworkRequirement.NOT_ROAMING
    }

    override fun isConstrained(o: Any?): Boolean {
        val rz = o as NetworkState
        // Unconstrained only when connected and notRoaming are both true; the cast throws for
        // anything other than NetworkState.
        return if (!rz.connected || !rz.notRoaming) {
            true
        } else {
            false
        }
    }

    companion object {
        init {
            LogTags.create("NetworkNotRoamingCtrlr")
        }
    }
}
