/*
 * Lays out two groups of children, split on whether h() returns a SelfSource. The others are sized
 * and placed from rectsProvider's rects; the SelfSource ones pass through filterIfEnabled and are
 * placed at their own location. The layout takes yz1.h and yz1.g of the constraints as its size.
 */
package unnamed

import kotlin.math.floor

class RectOverlayMeasurePolicy(
    val isEnabled: () -> Boolean,
    val rectsProvider: () -> List<qb8?>?
) : pk6 {
    override fun c(
        measureScope: sk6,
        measurables: List<kk6>,
        constraints: Long
    ): qk6 {
        val overlayMeasurables = measurables.mapNotNull {
            if (it.h() is SelfSource) null else it
        }

        // Rects pair with non-SelfSource children by index, so the list may hold no more entries
        // than there are such children. A null rect skips its child but still uses up that index,
        // and a null list places nothing here. Width is floor(c - a): a 10.4 and c 50.9 give 40.
        val rects = rectsProvider()?.mapIndexedNotNull { index, rect ->
            if (rect == null) null else overlayMeasurables[index].H(
                c02.b(
                    floor(rect.c - rect.a).toInt(),
                    floor(rect.d - rect.b).toInt(),
                    5
                )
            ) to cd5(
                // x in the upper 32 bits, y in the lower 32 bits
                (Math.round(rect.a).toLong() shl 32) or (Math.round(rect.b).toLong() and 0xFFFFFFFFL)
            )
        }
        val selfOverlayMeasurables = measurables.mapNotNull {
            if (it.h() is SelfSource) it else null
        }.filterIfEnabled(isEnabled)
        return sk6.k1(
            measureScope,
            yz1.h(constraints),
            yz1.g(constraints)
        ) { placementScope: vq7.a ->
            rects?.forEach { (placeable, location) ->
                vq7.a.f(placementScope, placeable, location.a)
            }
            // A child with a null location is placed at packed offset 0.
            selfOverlayMeasurables?.forEach { (placeable, location) ->
                vq7.a.f(placementScope, placeable, if (location != null) location().a else 0L)
            }
        }
    }
}
