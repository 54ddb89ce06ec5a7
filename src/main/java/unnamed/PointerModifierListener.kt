/*
 * Defines a receiver for a pointer input policy, a modifier and a density, each of which may be
 * null. Its companion exposes a shared setter lambda for each of these, a node factory and a node
 * constructor.
 */
package unnamed

import androidx.compose.ui.Modifier

interface PointerModifierListener {
    fun setPointerInput(pointerInput: IntrinsicMeasurePolicy2?)
    fun setModifier(modifier: Modifier?)
    fun setDensity(density: NodeDensity?)

    companion object {
        val setModifier: (PointerModifierListener, Modifier) -> Unit = { it, v -> it.setModifier(v) }

        val setDensity: (PointerModifierListener, NodeDensity) -> Unit = { it, v -> it.setDensity(v) }

        val setPointerInput: (PointerModifierListener, IntrinsicMeasurePolicy2) -> Unit = { it, v ->
            it.setPointerInput(v)
        }

        // Accepts and discards both arguments.
        val ignoreIntValue: (PointerModifierListener, Int) -> Unit = { _, _ -> }

        val factory: UiNode.ComposeNodeFactory = UiNode.Constructor

        // Each call builds a new UiNode with the argument 2.
        val newNode: () -> UiNode = { UiNode(2) }
    }
}
