/*
 * Node that replaces incoming parent data with itself and offers text as layout id.
 */
package unnamed

import androidx.compose.ui.Modifier

class TextModifierNode : Modifier.Node(), ParentDataNode, LayoutIdHolder {
    var text: String? = null

    override fun modifyParentData(density: Density2, parentData: Any?): Any? = this

    override val layoutId: Any?
        get() = text
}
