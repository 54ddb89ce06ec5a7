/*
 * Declares playback control, position, playlist and state queries for implementations.
 */
package unnamed

interface Clock {
    fun getPosition(): Long
    fun pause()
    fun play()
    fun getPlaylist(): Map<Long, *>
    fun getState(): CountProvider
    fun stop()
    fun release()
    fun isPlaying(): Boolean
    fun seekToStart()
}
