package unnamed

import androidx.compose.ui.Modifier

// Focusable only while attached and while its view has focusable content.
class FocusableModifierNode : Modifier.Node(), ActionListener2 {
    override fun onEvent(properties: FocusSettings) {
        // This is re-read on each event, so focusability follows the current attachment and
        // content.
        properties.setFocusable(node.isAttached && NodeViewUtils.requireView(this).hasFocusable())
    }
}
