/*
 * Node contract where both detach paths, onDetach and detachNode, call onRelease. Implementers
 * must supply onRelease and dispatchEvent, while reset is off and delay is DefaultDelays.Default
 * by default.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

internal interface DetachableModifierNode : NodeLifecycle {
    fun onDetach() = onRelease()

    val shouldReset: Boolean get() = false
    val delayMillis: Long get() = DefaultDelays.Default

    override fun detachNode() = onRelease()

    fun onRelease()

    fun onReset() {}

    fun dispatchEvent(
        localEvent: PointerEvent,
        engineEvent: PointerEventPass,
        lifecycle: Long,
    )
}
