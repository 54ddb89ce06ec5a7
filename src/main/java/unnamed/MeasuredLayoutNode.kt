/*
 * Runs a measure block in the main or the lookahead scope, and wraps the result so the state's
 * depth is settled when that result is disposed.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.layout.MeasureScope

internal class MeasuredLayoutNode(
  private val state: LayoutNodeState,
  private val measureBlock:
    (
      LayoutScope, Constraints,
    ) -> MeasureResult,
  name: String,
) : LayoutNode.NoIntrinsicsMeasurePolicy(name) {
  override fun MeasureScope.measure(
    measurables:
      List<Measurable>,
    constraints: Long,
  ): MeasureResult {
    // The shared scope gets this pass's direction, density and font scale even when the lookahead
    // scope is used.
    val scope = state.scope
    scope.layoutDirection = layoutDirection
    scope.density = density
    scope.fontScale = fontScale
    return if (
      isLookingAhead || state.lookahead.root == null
    ) {
      state.currentDepth = 0
      val measured = measureBlock(
        scope,
        Constraints(constraints),
      )
      // Depth is read after the block runs, so a block that raises it from 0 to 3 makes dispose
      // restore 3.
      CommittingMeasureResult(
        delegate = measured,
        state = state,
        depth = state.currentDepth,
        measured = measured,
      )
    } else {
      state.pendingDepth = 0
      val measured = measureBlock(
        state.lookaheadScope,
        Constraints(constraints),
      )
      DisposingMeasureResult(
        delegate = measured,
        state = state,
        depth = state.pendingDepth,
        measured = measured,
      )
    }
  }
}
