/*
 * Pauses the owner's popovers on false; on true it unpauses them and calls processPopovers right
 * away.
 */
package unnamed

class ToggleLoadingFlagCollector(
    private val owner: HomeViewModel
) {
    suspend fun emit(value: Boolean) {
        if (value) {
            owner.popoversPaused = false
            owner.processPopovers()
        } else {
            owner.popoversPaused = true
        }
    }
}
