/*
 * Dispose restores the captured depth, disposes the wrapped result, then applies the state's
 * current depth.
 */
package unnamed

internal class CommittingMeasureResult(
  private val delegate: MeasureResult,
  private val state: LayoutNodeState,
  private val depth: Int,
  private val measured: MeasureResult
) : MeasureResult by delegate {
  override fun dispose() {
    state.currentDepth = depth
    measured.dispose()
    state.applyDepth(state.currentDepth)
  }
}
