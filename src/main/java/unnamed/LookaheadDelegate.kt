/*
 * Keeps the lookahead measurement and placement of one layout node: the latest MeasureResult, its
 * size packed into a Long, the position and a copy of the alignment lines. Setting
 * measureResultOrNull updates the measured size and, when alignment lines differ, notifies the
 * lookahead pass and refills alignmentLines. placeAt updates the position, captures a
 * LookaheadPlacement unless placing for alignment, then applies the measure result unless
 * skipRemeasure is set. Neighbouring delegates come from the wrappedBy and wrapped nodes, and
 * calculateOffsetTo sums positions up that chain.
 */
package unnamed

abstract class LookaheadDelegate(val layoutNode: LayoutOwner) : DensityProvider(), Measurable {

  var alignmentLines: LinkedHashMap<AlignmentLine, Int>? = null
  var measureResultOrNull: MeasureResult? = null
    set(result) {
      // The measured size follows the new result and falls back to zero without one.
      if (result != null) {
        // Width goes in the high 32 bits and height in the low 32, masked so it can't spill into
        // the width; width 3, height 5 packs to 12884901893.
        updateMeasuredSize((result.height.toLong() and 4294967295L) or (result.width.toLong() shl 32))
      } else {
        updateMeasuredSize(0L)
      }
      // Lines are compared only when a different, non-null result arrives; a null result leaves
      // alignmentLines as it was.
      if (field != result && result != null) {
        val oldLines = this.alignmentLines
        // Nothing happens when the old and new lines are both empty or already equal.
        if ((oldLines != null && !oldLines.isEmpty() || !result.alignmentLines.isEmpty()) &&
            result.alignmentLines != this.alignmentLines) {
          // A lookahead pass must exist once lines change; a null pass fails at the !!.
          val lookaheadPass = this.layoutNode.layoutContext.delegates.lookaheadPass!!
          lookaheadPass.alignmentLines.onAlignmentsChanged()
          var lines = this.alignmentLines
          if (lines == null) {
            lines = LinkedHashMap()
            this.alignmentLines = lines
          }
          // The same map is reused and refilled in place rather than replaced.
          lines.clear()
          lines.putAll(result.alignmentLines)
        }
      }
      // Stored last so the field != result check above compares against the previous result.
      field = result
    }
  final override var position: Long = 0L
  val lookaheadAlignmentLines = LayoutCoordinatesAdapter(this)
  val measuredSizeState = SentinelFactory.create()

  final override val alignmentLinesOwner: LayoutCoordinates?
    get() : LayoutCoordinates? = lookaheadAlignmentLines

  final override fun isLookingAhead(): Boolean {
    return true
  }

  final override val density: Float
    get() : Float = layoutNode.density

  final override val layoutDirection: LayoutDirection?
    get() : LayoutDirection? = layoutNode.layoutContext.layoutDirection

  final override val previousCoordinator: DensityProvider?
    get() : DensityProvider? = layoutNode.wrappedBy?.lookaheadDelegate

  final override val nextCoordinator: DensityProvider?
    get() : DensityProvider? = layoutNode.wrapped?.lookaheadDelegate

  final override val monotonicFrameClock: Any?
    get() : Any? = layoutNode.monotonicFrameClock

  final override val layoutContext: StateUpdate
    get() : StateUpdate = layoutNode.layoutContext

  final override val measureResult: MeasureResult
    get() : MeasureResult {
      // Reading this before measureResultOrNull is set throws; hasMeasureResult lets callers check
      // first.
      return this.measureResultOrNull  ?: throw Failures2.throwError("LookaheadDelegate has not been measured yet when measureResult is requested.")
    }

  final override val hasMeasureResult: Boolean
    get() : Boolean {
      return this.measureResultOrNull != null
    }

  final override val fontScale: Float
    get() : Float {
      return this.layoutNode.fontScale
    }

  /**
   * placeAt calls this after updating the position unless skipRemeasure is set; the base version
   * only disposes the current measure result.
   */
  open fun applyMeasureResult() {
    this.measureResult.dispose()
  }

  final override fun placeSelf() {
    // Re-places at the stored position, passing 0f for f and no placement lambda.
    this.placeAt(this.position, 0.0f, null)
  }

  /**
   * Walks up wrappedBy from this delegate until it reaches ancestor, adding each position on the
   * way but not ancestor's own; when excludeMotionFrameOffset is true, delegates placed under a
   * motion frame are skipped. A null ancestor, or one not on the chain, ends in a !! failure at
   * the top.
   */
  fun calculateOffsetTo(ancestor: LookaheadDelegate?, excludeMotionFrameOffset: Boolean): Long {
    var delegate: LookaheadDelegate = this
    var offset = 0L
    while (delegate != ancestor) {
      if (!delegate.isPlacedUnderMotionFrame || !excludeMotionFrameOffset) {
        offset = IntOffset.add(offset, delegate.position)
      }
      val wrappedBy = delegate.layoutNode.wrappedBy!!
      delegate = wrappedBy.lookaheadDelegate!!
    }
    return offset
  }

  fun updatePosition(position: Long) {
    // Change notifications and alignment invalidation run only for a new position, while the
    // placement capture below runs on every call.
    if (!IntOffset.areEqual(this.position, position)) {
      this.position = position
      val lookaheadPass = this.layoutNode.layoutContext.delegates.lookaheadPass
      if (lookaheadPass != null) {
        lookaheadPass.onPlacementChanged()
      }

      DensityProvider.invalidateAlignments(this.layoutNode)
    }

    // Without isPlacingForAlignment a LookaheadPlacement is captured, which needs a measure result
    // already set or the getter throws.
    if (!this.isPlacingForAlignment) {
      val measureResult = this.measureResult
      this.capturePlacement(LookaheadPlacement(measureResult, this))
    }
  }

  final override fun placeAt(position: Long, f: Float, invokePlacement: ((DensityScope) -> Unit)?) {
    this.updatePosition(position)
    // With skipRemeasure set the position is still updated, but applyMeasureResult is not called.
    if (this.skipRemeasure) {
      return
    }
    this.applyMeasureResult()
  }

  fun getPackedSize(): Long {
    // Same packing as the setter: width 3, height 5 gives 12884901893.
    return (this.width.toLong() shl 32) or (this.height.toLong() and 4294967295L)
  }
}
