package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.layout.MeasureScope

internal class LayoutModifierImpl : androidx.compose.ui.Modifier.Node(), LayoutModifierNode {
    /**
     * Must be assigned before the first measure, or reading it throws.
     */
    lateinit var measureBlock: (MeasureScope.(Measurable, Constraints) -> MeasureResult)

    override fun measure(measure: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // Wraps the packed Long into Constraints before calling the stored block.
        return measureBlock(measure, measurable, Constraints(constraints))
    }

    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
