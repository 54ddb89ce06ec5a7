/*
 * Declares three no-argument callbacks with no result, for an implementing class to receive.
 */
package unnamed

interface RememberCallbacks {
    fun onRemembered()

    fun onForgotten()

    fun onAbandoned()
}
