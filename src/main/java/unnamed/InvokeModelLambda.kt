/*
 * Wraps a SessionManager as a no-argument function that calls its refresh.
 */
package unnamed

internal class InvokeModelLambda(private val model: SessionManager) : () -> Unit {
    override fun invoke() {
        model.refresh()
    }
}
