/*
 * Measures the children from start until end along the main axis in two passes. Children whose
 * weight is not positive are measured first, within what remains of maxMain. The space left after
 * them and after the spacing between weighted children is then shared out by weight. Entries go
 * back into items, and main sizes go into placeableSizes at idx - start.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

fun measureWeightedChildren(
    measurer: iq8,
    minMain: Int,
    minCross: Int,
    maxMain: Int,
    crossConstraint: Int,
    spacing: Int,
    scope: sk6,
    measurables: List<kk6>,
    items: Array<LayoutItem?>,
    start: Int,
    end: Int,
    sizes: IntArray,
    extra: Int
): qk6 {
    val spacingL = spacing.toLong()
    val count = end - start

    val placeableSizes = IntArray(count)
    var totalWeight = 0.0f
    var weightedCount = 0
    var usedMain = 0
    var maxCross = 0
    var lastSpacing = 0

    for (idx in start until end) {
        val m = measurables[idx]
        val kq = hq8.a(m)
        val weight = hq8.b(kq)

        // A NaN weight fails this test and is measured as fixed-size.
        if (weight > 0.0f) {
            totalWeight += weight
            weightedCount++
        } else {
            val remaining = maxMain - usedMain
            var item = items[idx]

            // An entry already present in items is reused without measuring again.
            if (item == null) {
                // An unbounded maxMain stays unbounded; if earlier children already overran it,
                // this child gets 0.
                val maxAllowed = when {
                    maxMain == Int.MAX_VALUE -> Int.MAX_VALUE
                    remaining < 0 -> 0
                    else -> remaining
                }
                item = m.H(measurer.f(0, maxAllowed, crossConstraint, false))
            }

            val mainSize = measurer.e(item)
            val crossSize = measurer.d(item)
            placeableSizes[idx - start] = mainSize

            // Spacing after a fixed child is capped by the room left after it: with remaining 10,
            // size 8 and spacing 4, usedMain grows by 8 + 2.
            val left = (remaining - mainSize).coerceAtLeast(0)
            lastSpacing = min(spacing, left)
            usedMain += mainSize + lastSpacing
            maxCross = max(maxCross, crossSize)
            items[idx] = item
        }
    }

    val totalUsed: Int
    if (weightedCount == 0) {
        // With no weighted children, the spacing after the last fixed child is taken back.
        usedMain -= lastSpacing
        totalUsed = 0
    } else {
        val totalSpacing = spacingL * (weightedCount - 1)
        // An unbounded maxMain falls back to minMain as the space to share.
        var targetMain = if (maxMain != Int.MAX_VALUE) maxMain else minMain
        var remaining = (targetMain - usedMain).toLong() - totalSpacing
        if (remaining < 0) remaining = 0L

        val perWeight = remaining.toFloat() / totalWeight
        // This loop leaves the rounding error in remaining: sharing 10 among three weights of 1
        // gives 3 each and leaves 1, so below the first weighted child gets 4 and the others get
        // 3.
        for (idx in start until end) {
            val m = measurables[idx]
            val kq = hq8.a(m)
            val weight = hq8.b(kq)
            remaining -= Math.round(weight * perWeight).toLong()
        }

        var weightedSum = 0
        for (idx in start until end) {
            // After the first pass this skips every unweighted child, and it also skips any entry
            // supplied by the caller.
            if (items[idx] != null) continue
            val m = measurables[idx]
            val kq = hq8.a(m)
            val weight = hq8.b(kq)

            if (!(weight > 0.0f)) ab5.b("All weights <= 0 should have placeables")

            val signum = remaining.sign
            val weighted = Math.round(weight * perWeight) + signum
            remaining -= signum

            val constraint = max(0, weighted)
            // When kq is null or its b is not false, the share is both the minimum and the
            // maximum; otherwise the minimum is 0.
            val stretchCross = kq?.b != false
            val minClamp = if (stretchCross && constraint != Int.MAX_VALUE) constraint else 0

            val item = m.H(measurer.f(minClamp, constraint, crossConstraint, true))
            val mainSize = measurer.e(item)
            val crossSize = measurer.d(item)
            placeableSizes[idx - start] = mainSize
            weightedSum += mainSize
            maxCross = max(maxCross, crossSize)
            items[idx] = item
        }

        // Clamp the weighted part to the space left after the fixed-size children
        var weightedTotal = (weightedSum + totalSpacing).toInt()
        val available = maxMain - usedMain
        if (weightedTotal < 0) weightedTotal = 0
        if (weightedTotal > available) weightedTotal = available
        totalUsed = weightedTotal
    }

    // A negative sum is raised to 0 before minMain is applied.
    val usedTotal = (totalUsed + usedMain).let { if (it < 0) 0 else it }

    val finalMain = max(usedTotal, minMain)
    val finalCross = max(maxCross, maxOf(minCross, 0))
    // positions starts as zeros and goes, with placeableSizes, to measurer.b and then to
    // measurer.h.
    val positions = IntArray(count)
    measurer.b(finalMain, placeableSizes, positions, scope)
    return measurer.h(items, scope, positions, finalMain, finalCross, sizes, extra, start, end)
}
