package unnamed

import android.view.KeyEvent

/**
 * Extends NodeLifecycle, so implementers also carry those lifecycle callbacks; each key handler
 * reports consumption.
 */
interface KeyEventListener : NodeLifecycle {
    /**
     * @param keyEvent the key event to handle.
     * @return true if the event was consumed.
     */
    fun onKeyDown(keyEvent: KeyEvent): Boolean

    /**
     * @param keyEvent the key event to handle.
     * @return true if the event was consumed.
     */
    fun onKeyUp(keyEvent: KeyEvent): Boolean
}
