/*
 * A Compose layout modifier node that hands all measuring to a block assigned after construction.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult

internal class LayoutModifierImpl : androidx.compose.ui.Modifier.Node(), LayoutModifierNode {
    /**
     * Must be set before the first measure pass, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var measureBlock: (MeasureScope.(Measurable, Constraints) -> MeasureResult)

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Passes the scope and constraints straight to the stored block.
        return measureBlock(this, measurable, constraints)
    }

    /**
     * The template reads measureBlock, so this also throws while the block is unset.
     */
    override fun toString(): String = "LayoutModifierImpl(measureBlock=$measureBlock)"
}
