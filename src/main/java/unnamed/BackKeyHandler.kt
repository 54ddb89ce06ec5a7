/*
 * Consumes a back key event and clears the selection with deselect(null) only in Selection mode
 * when KeyEventTypes.typeOf gives 1; any other event returns false.
 */
package unnamed

import android.view.KeyEvent

private class BackKeyHandler(
    private val state: BonusCard,
    private val callback: EditState
) : (KeyInputEvent) -> Boolean {
    override fun invoke(it: KeyInputEvent): Boolean {
        val event = it.nativeKeyEvent
        return if (state.handleState() == HandleMode.Selection &&
            event.keyCode == KeyEvent.KEYCODE_BACK &&
            KeyEventTypes.typeOf(event) == 1
        ) {
            callback.deselect(null)
            true
        } else {
            false
        }
    }
}
