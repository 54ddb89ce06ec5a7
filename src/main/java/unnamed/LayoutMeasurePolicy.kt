/*
 * Measures a text field's text for Compose layout, taking text, style and paragraph from
 * measureState.cache. maxIntrinsicWidth, and measure whenever it can't reuse the last result, call
 * cache.updateLayout for the current direction and then need cache.paragraph, reporting
 * "layoutIntrinsics must be called first" through ErrorHelper when it is null. measure keeps the
 * previous paragraph when nothing that affects layout has changed, and otherwise lays it out
 * again. A changed result is stored in measureState before onLayout and
 * TextFieldUpdates.onLayoutChanged run. Finally measure sets singleLineMinHeight and reports its
 * size with first and last baselines.
 */
package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.MeasureScope

class LayoutMeasurePolicy(
    val measureState: TextFieldLayoutState,
    val onLayout: (TextLayout2) -> Unit,
    val textLayoutStyle: BonusInfo,
    val resolver: IntMapping,
    val density: Density2,
    val overflowMode: Int,
) : IntrinsicMeasurePolicy2 {
    override fun maxIntrinsicWidth(
        ff: IntrinsicScope,
        measurables: List<ColumnIndexer>,
        i: Int,
    ): Int {
        measureState.cache.updateLayout(ff.layoutDirection)
        val paragraph = measureState.cache.paragraph
        if (paragraph != null) {
            return PxRounding.ceilToInt(paragraph.getWidth())
        }
        // The return 0 runs only if throwIllegalState returns normally.
        ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
        return 0
    }

    override fun measure(
        sk: MeasureScope,
        measurables: List<Measurable>,
        l: Long,
    ): MeasureResult? {
        // Reading without observation keeps measure from depending on the stored result, which
        // measure itself overwrites further down.
        val cached: TextSelectionMapper? = Snapshot.withoutReadObservation { measureState.layoutResult() }

        val localResult = cached?.value
        val cache = measureState.cache
        val ltL = sk.layoutDirection
        // ltMin holds the cache's overflow value and ltSW its softWrap flag. Below, softWrap and
        // overflow value 2 decide whether width limits and maxLines apply.
        val ltMin = cache.overflow
        val ltSW = cache.softWrap
        val ltMax = cache.maxLines
        val layout2: TextLayout2 = run body@{
            // Reuse the previous paragraph when the inputs and relevant constraints are unchanged
            if (localResult != null) {
                val currLoLLayout = localResult.multiParagraph
                val currentTextLayout = localResult.layoutInput
                val cacheText = cache.text
                val cacheStyle = cache.textStyle
                val cachePlaceholder = cache.placeholders
                val cacheDensity = cache.density
                val cacheFontFamily = cache.fontFamilyResolver
                // A previous result whose intrinsics report stale fonts is never reused.
                if (!currLoLLayout.intrinsics.hasStaleFonts()) {
                    val prevCompatibleSize = currentTextLayout.constraints
                    // minWidth must always match. maxWidth and maxHeight must also match only when
                    // softWrap is on or overflow is 2. Example: softWrap false, overflow 1,
                    // minWidth 0 in both, maxWidth changes from 300 to 500: the old paragraph is
                    // still reused.
                    if (currentTextLayout.text == cacheText &&
                        currentTextLayout.style.hasSameLayoutAffectingAttributes(cacheStyle) &&
                        currentTextLayout.placeholders == cachePlaceholder &&
                        currentTextLayout.maxLines == ltMax &&
                        currentTextLayout.softWrap == ltSW &&
                        currentTextLayout.overflow == ltMin &&
                        currentTextLayout.density == cacheDensity &&
                        currentTextLayout.layoutDirection == ltL &&
                        currentTextLayout.fontFamilyResolver == cacheFontFamily &&
                        Constraints.minWidth(l) == Constraints.minWidth(prevCompatibleSize) &&
                        (
                            !ltSW && ltMin != 2 ||
                                Constraints.maxWidth(l) == Constraints.maxWidth(prevCompatibleSize) &&
                                Constraints.maxHeight(l) == Constraints.maxHeight(prevCompatibleSize)
                        )
                    ) {
                        // The reused input takes the current cache.textStyle and the new
                        // constraints l, while the paragraph itself is kept.
                        val newTextLayout =
                            TextLayoutInput(
                                currentTextLayout.text,
                                cache.textStyle,
                                currentTextLayout.placeholders,
                                currentTextLayout.maxLines,
                                currentTextLayout.softWrap,
                                currentTextLayout.overflow,
                                currentTextLayout.density,
                                currentTextLayout.layoutDirection,
                                currentTextLayout.fontFamilyResolver,
                                l,
                            )
                        val width = PxRounding.ceilToInt(currLoLLayout.width)
                        // Width goes in the high 32 bits and height in the low 32 bits. A 120.3 by
                        // 40 paragraph packs as (121 shl 32) or 40 before constrain fits it to l.
                        val layoutSize = ConstraintsFactory.constrain(
                            l,
                            (PxRounding.ceilToInt(currLoLLayout.height).toLong() and 0xffffffffL) or (width.toLong() shl 32),
                        )
                        return@body TextLayout2(newTextLayout, currLoLLayout, layoutSize)
                    }
                }
            }

            cache.updateLayout(ltL)
            val minWidth = Constraints.minWidth(l)
            // Width stays unbounded unless softWrap is on or overflow is 2, and even then only a
            // bounded constraint limits it.
            var maxWidth =
                if (ltSW || ltMin == 2) {
                    if (Constraints.hasBoundedWidth(l)) Constraints.maxWidth(l) else Int.MAX_VALUE
                } else {
                    Int.MAX_VALUE
                }
            // With softWrap off and overflow 2, layout is limited to one line. Otherwise
            // cache.maxLines applies.
            val maxLines = if (ltSW || ltMin != 2) ltMax else 1
            // When min and max differ, width shrinks to the paragraph's own width, rounded up and
            // clamped. Example: min 0, max 300, paragraph width 120.4 gives 121. When they are
            // equal, that fixed width is used as is.
            if (minWidth != maxWidth) {
                val stream = cache.paragraph
                if (stream == null) {
                    ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
                    return null
                }
                maxWidth = PxRounding.ceilToInt(stream.getWidth()).coerceIn(minWidth, maxWidth)
            }
            val stream = cache.paragraph
            if (stream == null) {
                ErrorHelper.throwIllegalState("layoutIntrinsics must be called first")
                return null
            }
            val paragraphLayout = ParagraphLayout(
                stream,
                Constraints.fromBounds(0, maxWidth, 0, Constraints.maxHeight(l)),
                maxLines,
                cache.overflow,
            )
            val cacheSize = ConstraintsFactory.constrain(
                l,
                PxRounding.ceilToInt(paragraphLayout.width).toLong() shl 32 or
                    (PxRounding.ceilToInt(paragraphLayout.height).toLong() and 0xffffffffL),
            )
            // The stored input records cache.maxLines even when one line was forced above,
            // matching the ltMax compared in the reuse check.
            TextLayout2(
                TextLayoutInput(
                    cache.text,
                    cache.textStyle,
                    cache.placeholders,
                    cache.maxLines,
                    cache.softWrap,
                    cache.overflow,
                    cache.density,
                    ltL,
                    cache.fontFamilyResolver,
                    l,
                ),
                paragraphLayout,
                cacheSize,
            )
        }

        val currCLL = layout2.size
        // Unpacks the constrained size: high 32 bits are width, low 32 bits are height.
        val constraintWidth = (currCLL shr 32).toInt()
        val constraintHeight = (currCLL and 0xffffffffL).toInt()
        // Only a result unequal to the previous one is published. The old coordinates are carried
        // over, and the state is updated before the callbacks run, so they read the new result.
        if (localResult != layout2) {
            val coordinates = cached?.coordinates
            measureState.layoutResultState.value = TextSelectionMapper(coordinates, layout2)
            measureState.layoutResultStale = false
            onLayout(layout2)
            TextFieldUpdates.onLayoutChanged(measureState, textLayoutStyle, resolver)
        }

        // Only overflowMode 1 records the first line's bottom, converted to dp, as the single-line
        // minimum height. Any other mode stores 0.
        val l03 = if (overflowMode == 1) PxRounding.ceilToInt(layout2.multiParagraph.getLineBottom(0)) else 0
        val textLayoutDensity = density.toDp(l03)
        measureState.singleLineMinHeight.value = Dp(textLayoutDensity)

        // The placement block is empty, so no child is placed. Baselines are rounded to the
        // nearest pixel.
        return sk.layout(
            width = constraintWidth,
            height = constraintHeight,
            alignmentLines = mapOf(
                FirstBaseline to Math.round(layout2.firstBaseline),
                LastBaseline to Math.round(layout2.lastBaseline),
            ),
        ) {}
    }
}
