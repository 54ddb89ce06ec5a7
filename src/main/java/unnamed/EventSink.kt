package unnamed

/**
 * Tracks events. Implementations can configure how these events are tracked.
 */
interface EventSink {
    /**
     * Tracks an event with the given parameters.
     */
    fun trackEvent(params: Map<String, Any?>)
}
