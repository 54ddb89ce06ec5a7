package unnamed

/**
 * Handles an event in the given context and returns a result whose meaning depends on the
 * implementation.
 */
interface EventHandler : NodeLifecycle {
    fun handle(context: Density2, event: Any?): Any?
}
