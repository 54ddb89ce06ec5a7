package unnamed

/**
 * Runs the action and always reports true, for callers that need a handled result.
 */
class ReturnTrueAfterRun(
    @JvmField val pool: () -> Unit
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        pool.invoke()
        return true
    }
}
