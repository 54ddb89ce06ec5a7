/*
 * On true, clears the owner's useCache flag, then launches InitialStateEmitter in the owner's
 * scope. False values do nothing.
 */
package unnamed

class EnabledCollector(private val owner: HomeViewModel) :
    suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        if (value) {
            owner.useCache.set(false)
            owner.launchInScope(block = InitialStateEmitter(owner))
        }
    }
}
