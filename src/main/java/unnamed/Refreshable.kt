/*
 * A view state holder that can also be asked to refresh.
 */
package unnamed

interface Refreshable : ViewStateHolder {
    fun refresh()
}
