/*
 * Adapts a no-argument callback into a Throwable handler that runs the callback and ignores the
 * cause.
 */
package unnamed

class InvokeOnErrorLambda(
    val callback: Function0<Unit>,
) : Function1<Throwable, Unit> {
    override fun invoke(cause: Throwable) {
        callback()
    }
}
