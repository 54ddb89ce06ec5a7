/*
 * Function object that always throws IllegalStateException saying expedited work needs
 * getForegroundInfo().
 */
package unnamed

internal class ForegroundInfoMissingLambda : Function0<Nothing> {
    override fun invoke(): Nothing {
        error("Expedited WorkRequests require a Worker to provide an implementation" +
                " for `getForegroundInfo()`")
    }
}
