/*
 * Declares playback lifecycle callbacks, where seek and progress carry a Long position or delta.
 */
package unnamed

interface PlaybackCallbacks {
    fun onStart()
    fun onStop()
    fun onSeek(startPoint: Long)
    fun onPause()
    fun onProgress(delta: Long)
    fun onCancel()
}
