/*
 * Tracks activity with two boolean flags and counts as active while either one is true.
 * runExclusive runs a suspend helper inside a GuardedBlock keyed by the given slot in the shared
 * scope.
 */
package unnamed

internal class Provider2(private val scope: ScopeMutex) {
    val flags = DualState<Boolean>(false)
    var job: PendingJob? = null

    fun clearSecondary() {
        flags.secondary.value = false
    }

    fun isActive() = flags.run { primary.value || secondary.value }

    suspend fun runExclusive(key: SlotKey) {
        val stateLambda = SuspendStateLambda(this, null)
        val helperLambda = SuspendLambdaHelper(this, stateLambda, key, null)
        ScopeBuilders.runScoped(GuardedBlock(key, scope, helperLambda, null))
    }


}
