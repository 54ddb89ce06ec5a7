/*
 * Screen callbacks with a toolbar listener setter; back and retry default to off.
 */
package unnamed

interface ScreenCallbacks : SetPointerCallbacks {

    fun setListener(listener: ToolbarListener)

    fun isBackEnabled(): Boolean = false
    fun isRetryEnabled(): Boolean = false
}
