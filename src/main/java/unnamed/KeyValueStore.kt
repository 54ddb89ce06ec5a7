/*
 * Declares setting a long and a string, and observing each through an EventChannel.
 */
package unnamed

interface KeyValueStore {
    fun observeLong(): EventChannel<Long>

    fun setLong(value: Long)

    fun observeString(): EventChannel<String>

    fun setString(value: String)
}
