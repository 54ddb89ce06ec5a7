/*
 * A no-argument callable that flushes its handler only when shouldFlush is true.
 */
package unnamed

internal class ConditionalActionLambda2(
    private val shouldFlush: Boolean,
    private val updatesHandler: InputConnectionBase
) : (() -> Unit) {
    override fun invoke() {
        if (shouldFlush) {
            updatesHandler.flush()
        }
    }
}
