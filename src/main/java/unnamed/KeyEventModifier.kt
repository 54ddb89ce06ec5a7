/*
 * Modifier node that passes pre-events to the optional onKeyEvent callback, giving false when none
 * is set; the main-pass handler always returns false.
 */
package unnamed

import androidx.compose.ui.Modifier

class KeyEventModifier : Modifier.Node, RotaryInputHandler {
    @JvmField
    var onKeyEvent: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onPreKeyEvent(event: RotaryScrollEvent): Boolean = onKeyEvent?.invoke(event) ?: false

    override fun onKeyEvent(event: RotaryScrollEvent): Boolean = false

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(marker: Int) : super()
}
