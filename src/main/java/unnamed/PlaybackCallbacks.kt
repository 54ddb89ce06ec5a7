package unnamed

interface PlaybackCallbacks {
    fun onStart()
    fun onStop()
    /**
     * The position is passed as a Long.
     */
    fun onSeek(longTime: Long)
    fun onPause()
    fun onProgress(longTime: Long)
    fun onCancel()
}
