package unnamed

/**
 * Callback that ignores its argument.
 */
object NoOpCallback3 : (Any?) -> Unit {
    /**
     * Accepts any value, including null, and has no effect.
     */
    override fun invoke(p1: Any?) {
        // No-operation
    }
}
