/*
 * Ignores the tap info and passes the packed size's raw value to the owner's onProgress.
 */
package unnamed

class TimerTickHandler(
    private val owner: PlaybackCallbacks
) : (
    TapInfo, PackedSize
) -> Unit {

    override fun invoke(
        tapInfo: TapInfo,
        packedSize: PackedSize
    ) {
        val tickMillis = packedSize.packedValue
        owner.onProgress(tickMillis)
    }
}
