/*
 * Adapts a target to a one-argument callback. Kind 0 runs it as a no-argument function; any other
 * kind passes a DurationHolder's value to onSeek.
 */
package unnamed

internal class ForwardingLambda(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> (target as Function0<Unit>).invoke()
            else -> (target as PlaybackCallbacks).onSeek(
                (p0 as DurationHolder).value
            )
        }
    }

}
