package unnamed

/**
 * Holds nothing: reads always return null and writes and resets have no effect.
 */
internal class DefaultStateHolder3(
    scope: RequestContext
) : StateHolder<ScopeContext>(scope) {
    override suspend fun reset() {
        // This method is intentionally left empty.
    }

    override suspend fun read(): ScopeContext? = null

    override suspend fun write(value: ScopeContext) {
        // This method is intentionally left empty.
    }
}
