/*
 * Keeps a layout node, its scope, an event source and an event buffer. Each buildSemanticsNode
 * call pairs scope and node with a new, empty SemanticsConfiguration.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.node.LayoutNode
import androidx.collection.ScatterMap

internal class SemanticsHolder(
    val owner: LayoutNode,
    val scope: SemanticsScope,
    events: FlowProvider
) {

    val events: FlowProvider = events
    val eventBuffer = MutableEventFlow<SemanticsEvent>(2)

    fun buildSemanticsNode(): LayoutInfo {
        val config = SemanticsConfiguration()

        return LayoutInfo(scope, false, owner, config)
    }
}
