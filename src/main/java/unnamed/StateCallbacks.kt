/*
 * Two callbacks: one for when something is hidden and one for when it is shown.
 */
package unnamed

interface StateCallbacks {
    fun onHidden()
    fun onShown()
}
