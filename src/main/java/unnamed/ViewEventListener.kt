/*
 * Extends CasinoListener with an onDismissed callback for implementers.
 */
package unnamed

interface ViewEventListener : CasinoListener {
    fun onDismissed()
}
