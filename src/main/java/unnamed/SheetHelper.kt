/*
 * Invalidates the listener's coordinator from ModifierNodeUtils, but only when its node is
 * enabled.
 */
package unnamed

@Suppress("unused")
object SheetHelper {
    fun showIfEnabled(h: CasinoListener) = h.let {
        if (it.node().isEnabled) ModifierNodeUtils.coordinator(it, 1).invalidate()
    }
}
