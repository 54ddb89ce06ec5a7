package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier

/**
 * Node that passes key events to the optional callbacks; without a callback the event is not consumed.
 */
class KeyEventModifierNode :
    Modifier.Node(),
    KeyEventListener {
    /**
     * Either callback can be replaced at any time; the next event uses whichever one is set.
     */
    var onPreviewKeyEventCallback: ((KeyEventInfo) -> Boolean)? = null
    var onKeyEventCallback: ((KeyEventInfo) -> Boolean)? = null

    /**
     * Each event is wrapped in a new KeyEventInfo before the callback sees it.
     */
    override fun onPreviewKeyEvent(keyEvent: KeyEvent): Boolean =
        onPreviewKeyEventCallback?.invoke(KeyEventInfo(keyEvent)) ?: false

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean =
        onKeyEventCallback?.invoke(KeyEventInfo(keyEvent)) ?: false
}
