/*
 * A measure result that also keeps the subcomposition state, so that dispose can run the placement
 * block against a placement scope of the root node.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable

class MeasuredLayoutResult(
    override val width: Int,
    override val height: Int,
    override val alignmentLines: Map<AlignmentLine, Int>,
    val placementScope: SubcompositionsState.Scope,
    val subcompositionsState: SubcompositionsState,
    val placementBlock: (Placeable.PlacementScope) -> Unit
) : MeasureResult {
    override val onPlaced: Function1<Any?, kotlin.Unit>?
        get() = null

    override fun dispose() {
        val root = subcompositionsState.root
        // A compact scope prefers the lookahead placement scope when the inner coordinator has
        // one; otherwise the regular scope is used.
        if (placementScope.isCompact) {
            val lookaheadDelegate = root.nodes.innerCoordinator.lookaheadDelegate
            if (lookaheadDelegate != null) {
                placementBlock(lookaheadDelegate.placementScope)
                return
            }
        }
        placementBlock(root.nodes.innerCoordinator.placementScope)
    }
}
