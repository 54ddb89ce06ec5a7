package unnamed

/**
 * Exposes a read-only spec of type SpecState to its callers.
 */
interface Provider3 {
    val spec: SpecState
}
