/*
 * Lets callers show, dismiss and position a popup with a fixed duration.
 */
package unnamed

interface PopupHandle {
    val duration: Long
    fun setPosition(fraction: Float, start: Long, end: Long)
    fun show()
    fun dismiss()
}
