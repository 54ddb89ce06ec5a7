/*
 * Turns a tap into an offset, passes it to updateOffset, then consumes the tap.
 */
package unnamed

class OffsetUpdateLambda(
    val viewModel: PlaybackCallbacks,
) : (TapInfo) -> Unit {

    override operator fun invoke(event: TapInfo) {
        val offset = OffsetMath.getOffset(event, false)
        viewModel.updateOffset(offset)
        event.consume()
    }
}
