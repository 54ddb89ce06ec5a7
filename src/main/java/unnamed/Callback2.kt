package unnamed

/**
 * Receives a single value.
 */
fun interface Callback2<T> {
    /**
     * Called once for each value handed over.
     */
    fun accept(value: T)
}
