package unnamed

interface ScopeProvider {
    /**
     * Each implementation exposes its own EventChannel through this property.
     */
    val scope: EventChannel<*>
}
