/*
 * Suspend function object whose invocation returns store.fetch for its fixed sdVariant.
 */
package unnamed

class CheckLocationSuspendLambda(
    private val store: ResourceStateStore,
    private val sdVariant: SdVariant
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return store.fetch(sdVariant)
    }
}
