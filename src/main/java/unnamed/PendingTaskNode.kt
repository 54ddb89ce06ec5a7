/*
 * Modifier node that tracks at most one pending ViewController. Main-pass pointer events of type 4
 * create the controller and type 5 release it, each through gate.fetch in a launched coroutine.
 * cancelPending, reached from M1 and onRelease, wraps the controller and reports it through
 * gate.canHandle without suspending, and then clears pending.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

class PendingTaskNode : androidx.compose.ui.Modifier.Node(), DetachableModifierNode {
    /**
     * Must be assigned before any pointer event, M1 or onRelease reaches this node, because every
     * path that acts on pending goes through gate.
     */
    lateinit var gate: ContentSource2
    var pending: ViewController? = null

    private suspend fun ensurePending() {
        // The null check means repeated type-4 events while a controller is pending do not create
        // a second one.
        if (pending == null) {
            val controller = ViewController()
            gate.fetch(controller)
            pending = controller
        }
    }

    private suspend fun releasePending() {
        val current = pending
        // With nothing pending, a type-5 event or a cancel does nothing, so releasing twice is
        // harmless.
        if (current != null) {
            val wrapper = ControllerWrapper(current)
            gate.fetch(wrapper)
            pending = null
        }
    }

    override fun dispatchEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        // Initial and final passes are ignored, so each event acts at most once per dispatch.
        if (pass == PointerEventPass.Main) {
            // Type 4 opens a pending controller, type 5 releases it
            when (event.type) {
                4 -> {
                    H1().launch {
                        ensurePending()
                    }
                }
                5 -> {
                    H1().launch {
                        releasePending()
                    }
                }
            }
        }
    }

    override fun M1() {
        cancelPending()
    }

    fun cancelPending() {
        val current = pending
        if (current != null) {
            val wrapper = ControllerWrapper(current)
            gate.canHandle(wrapper)
            pending = null
        }
    }

    override fun onRelease() {
        cancelPending()
    }
}
