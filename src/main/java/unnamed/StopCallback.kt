package unnamed

/**
 * Zero-argument callback that forwards each call to the observer's onStop.
 */
class StopCallback(private val lifecycleObserver: PlaybackCallbacks) : () -> Unit {
    override operator fun invoke() {
        lifecycleObserver.onStop()
    }
}
