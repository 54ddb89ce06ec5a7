/*
 * Builds a pointer-input Modifier from a press timer listener and a hold timer listener that share
 * one Clock and the given timestamp, and starts that clock when the holder is remembered. Both
 * listeners reach back to this holder through the same OwnerStoreGetter, and a
 * ViewConfigPointerHandler combines the two.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

class PointerInputHolder(
    private val timestamp: Long,
    private val dispatcher: Clock,
    private val size: Long
) : RememberHook {

    private var state = NavigationState.EMPTY

    val modifier: Modifier

    init {
        val storeGetter = OwnerStoreGetter(this)

        val holdListener = HoldTimerListener(storeGetter, dispatcher, timestamp)

        val pressListener = PressTimerListener(storeGetter, dispatcher, timestamp)

        val pointerHandler = ViewConfigPointerHandler(pressListener, holdListener)

        val pointerDefaults = PointerDefaults.DEFAULT

        modifier = FlowFactory.chain(SuspendPointerInputElement(pressListener, holdListener, pointerHandler, 4), ModifierBase.EMPTY)
    }

    override fun onRemembered() {
        // The getters are created but not passed on
        val firstGetter = { state.first }
        val secondGetter = { state.second }
        // The clock is started only here, and onForgotten and onAbandoned leave it as it is.
        dispatcher.start()
    }

    override fun onForgotten() {
    }

    override fun onAbandoned() {
    }
}
