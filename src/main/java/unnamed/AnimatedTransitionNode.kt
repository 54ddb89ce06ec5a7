/*
 * Measures and places one child during an enter/exit transition. A lookahead pass measures the
 * child and stores its packed size in lastSize. A main pass with isEnabled true animates the size
 * from that stored size toward the enter or exit target size and clamps it to the constraints. It
 * then shifts the child by alignment, the fade-data offset and an alignment-change delta.
 * Otherwise the child is placed unchanged. The providers pick animation specs per segment, and
 * alignment is held only while current and target states differ.
 */
package unnamed

import androidx.compose.animation.EnterExitState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.animation.core.Transition

class AnimatedTransitionNode(
    var transition: Transition<EnterExitState>,
    var sizeAnimation: Transition<EnterExitState>.DeferredAnimation<PackedSize2, Vector2>?,
    var offsetAnimation: Transition<EnterExitState>.DeferredAnimation<PackedIntOffset4, Vector2>?,
    var alphaAnimation: Transition<EnterExitState>.DeferredAnimation<PackedIntOffset4, Vector2>?,
    var enterTransitionData: EnterTransitionData,
    var exitTransitionData: ExitTransitionData,
    var isEnabled: () -> Boolean,
    var lookaheadState: Provider4,
) : IntrinsicMeasureNode() {

    /**
     * Set once when a transition starts and cleared when it settles, so a different
     * resolveAlignment() during the same transition can be detected.
     */
    var alignment: ContentAlignment? = null

    // Packed width and height from the last lookahead pass; the initial value marks it as unset.
    var lastSize = -9223372034707292160L

    init {
        ConstraintsFactory.createDefault(0, 0, 15)
    }

    /**
     * Resetting to the unset marker makes the next main pass use the freshly measured size as its
     * base.
     */
    override fun onReset() {
        lastSize = -9223372034707292160L
    }

    /**
     * Enter segments use the enter size spec and exit segments the exit one. Other segments, or a
     * missing spec, use the default.
     */
    val clipProvider: (Transition.Segment<EnterExitState>) -> ClipPath =
        {
            val clip =
                if (it.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    enterTransitionData.data.changeSize?.animationSpec
                } else if (it.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                    exitTransitionData.data.changeSize?.animationSpec
                } else {
                    TransitionDefaults.sizeSpec
                }
            clip ?: TransitionDefaults.sizeSpec
        }

    /**
     * The same choice is made from the fade data, with the offset default as fallback.
     */
    val alphaProvider: (Transition.Segment<EnterExitState>) -> ClipPath = {
        if (it.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            enterTransitionData.data.fade?.value ?: TransitionDefaults.offsetSpec
        } else if (it.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
            exitTransitionData.data.fade?.value ?: TransitionDefaults.offsetSpec
        } else {
            TransitionDefaults.offsetSpec
        }
    }

    /**
     * While entering, the enter alignment is preferred, and otherwise the exit one, each falling
     * back to the other. It is null when neither side has a size change.
     */
    fun resolveAlignment(): ContentAlignment? {
        if (transition.segment.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            return enterTransitionData.data.changeSize?.alignment ?: exitTransitionData.data.changeSize?.alignment
        } else {
            return exitTransitionData.data.changeSize?.alignment ?: enterTransitionData.data.changeSize?.alignment
        }
    }

    override fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        val currentState = transition.currentState
        val targetState = transition.targetState
        if (currentState === targetState) {
            alignment = null
        } else if (alignment == null) {
            // Default keeps alignment non-null for the whole transition even when neither side
            // defines one.
            alignment = resolveAlignment() ?: ContentAlignment.Default
        }
        if (measureScope.isLookingAhead) {
            val linePlaceable = measurable.measure(constraints)
            // Width goes in the high 32 bits and height in the low 32, so 100x40 packs to (100 shl
            // 32) or 40.
            val packed =
                (linePlaceable.width.toLong() shl 32) or (linePlaceable.height.toLong() and 4294967295L)
            lastSize = packed
            return measureScope.layout(
                (packed shr 32).toInt(),
                (packed and 4294967295L).toInt()
            ) {
                linePlaceable.place(0, 0)
            }
        } else if (isEnabled()) {
            val source = lookaheadState.source
            val linePlaceable = measurable.measure(constraints)
            val packed =
                (linePlaceable.width.toLong() shl 32) or (linePlaceable.height.toLong() and 4294967295L)
            // Before any lookahead pass has run, lastSize is still the marker, so the current
            // measurement serves as the base.
            val lastSize = if (PackedSize2.isEqual(lastSize, -9223372034707292160L)) packed else lastSize
            val animatedSize =
                sizeAnimation?.animate(
                    clipProvider,
                    {
                        // PreEnter and PostExit apply the enter or exit size function to the base
                        // size, and Visible keeps the base size.
                        var currentState = lastSize
                        when (it) {
                            EnterExitState.PreEnter -> {
                                enterTransitionData.data.changeSize?.size?.let { size ->
                                    currentState =
                                        size.invoke(PackedSize2(lastSize)).packedValue
                                }
                            }

                            EnterExitState.Visible -> {
                                // No-op
                            }

                            EnterExitState.PostExit -> {
                                exitTransitionData.data.changeSize?.size?.let { size ->
                                    currentState =
                                        size.invoke(PackedSize2(lastSize)).packedValue
                                }
                            }
                        }
                        PackedSize2(currentState)
                    }
                )
            // Without a size animation the measured size is used, and either value is clamped into
            // the constraints.
            val measuredSize =
                ConstraintsFactory.constrain(constraints, animatedSize?.value?.packedValue ?: packed)
            val offsetDelta = offsetAnimation?.animate({ TransitionDefaults.offsetSpec }, {
                var currentState = 0L
                // The delta is nonzero only in PostExit when alignment changed mid-transition. It
                // is the gap between where the new and old alignments place the exit-sized
                // content.
                if (alignment != null &&
                    resolveAlignment() != null &&
                    alignment != resolveAlignment()
                ) {
                    when (it) {
                        EnterExitState.PreEnter -> {
                            // no-op
                        }

                        EnterExitState.Visible -> {}
                        EnterExitState.PostExit -> {
                            exitTransitionData.data.changeSize?.let { changeSize ->
                                val size = changeSize.size(PackedSize2(lastSize))
                                val endOffset = resolveAlignment()!!.align(
                                    lastSize,
                                    size.packedValue,
                                    LayoutDirection2.Ltr
                                )
                                val startOffset = alignment!!.align(
                                    lastSize,
                                    size.packedValue,
                                    LayoutDirection2.Ltr
                                )
                                currentState = PackedIntOffset4.minus(endOffset, startOffset)
                            }
                        }
                    }
                }
                PackedIntOffset4(currentState)
            })?.value?.packedValue ?: 0L
            // PreEnter and PostExit target an offset computed from the base size by the enter or
            // exit fade data, and Visible targets zero.
            val fadeOffset = alphaAnimation?.animate(alphaProvider, { state ->
                val enterEffect =
                    enterTransitionData.data.fade?.lambda?.invoke(PackedSize2(lastSize))?.packedValue ?: 0L
                val exitEffect =
                    exitTransitionData.data.fade?.lambda?.invoke(PackedSize2(lastSize))?.packedValue ?: 0L
                val effect: Long = when (state) {
                    EnterExitState.PreEnter -> enterEffect
                    EnterExitState.Visible -> 0L
                    EnterExitState.PostExit -> exitEffect
                }
                PackedIntOffset4(effect)
            })?.value?.packedValue ?: 0L
            // Aligns content of the base size within the animated size, always using left-to-right
            // direction.
            val alignmentOffset = alignment?.align(lastSize, measuredSize, LayoutDirection2.Ltr) ?: 0L
            val totalOffset = PackedIntOffset4.plus(alignmentOffset, fadeOffset)
            return measureScope.layout(
                (measuredSize shr 32).toInt(),
                (measuredSize and 4294967295L).toInt()
            ) {
                linePlaceable.prepare()
                // The final position sums the alignment, fade and delta offsets and the
                // placeable's own placementOffset, and places with the lookahead source at zIndex
                // 0.
                linePlaceable.placeWithLayer(
                    PackedIntOffset4.plus(
                        PackedIntOffset4.plus(totalOffset, offsetDelta),
                        linePlaceable.placementOffset
                    ),
                    0f,
                    source
                )
            }
        } else {
            // When disabled, the child is measured and placed at the origin with no animation.
            val linePlaceable = measurable.measure(constraints)
            return measureScope.layout(linePlaceable.width, linePlaceable.height) {
                linePlaceable.place(0, 0)
            }
        }
    }
}
