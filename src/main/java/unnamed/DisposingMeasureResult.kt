package unnamed

internal class DisposingMeasureResult(
  private val delegate: MeasureResult,
  private val state: LayoutNodeState,
  private val depth: Int,
  private val measured: MeasureResult
) : MeasureResult by delegate {
  override fun dispose() {
    // Restore the depth this pass reached; the sweep below compares slot indexes against it.
    state.pendingDepth = depth
    measured.dispose()
    // Dispose and drop the handles whose slot was not reached in this pass
    state.cache.removeIf { key, handle ->
      val index = state.slotIds.indexOf(key)
      // Keys absent from slotIds or at or past the reached depth are disposed and dropped.
      if (index < 0 || index >= state.pendingDepth) {
        handle.dispose()
        true
      } else {
        false
      }
    }
  }
}
