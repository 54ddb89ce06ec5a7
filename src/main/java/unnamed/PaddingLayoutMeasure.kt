/*
 * Measures one child at a packed size taken from the request state, clamped into the incoming
 * constraints.
 */
package unnamed

/**
 * Measures the child with the stored packed size coerced into the incoming constraints.
 */
class PaddingLayoutMeasure internal constructor(private val layoutContext: RequestState) {

    operator fun invoke(
        scope: sk6,
        measurable: kk6,
        constraints: yz1
    ): MeasureResult2 {
        val value = constraints.a
        // The upper 32 bits give the first dimension and the lower 32 bits the second; e.g. (300
        // shl 32) or 150 gives 300 and 150.
        val packedSize = layoutContext.timestampMillis
        val childMax = (packedSize shr 32).toInt()
        val parentMax = (packedSize and 0xFFFFFFFF).toInt()

        // coerceIn throws if the lower bound exceeds the upper one.
        val x = childMax.coerceIn(yz1.j(value), yz1.h(value))
        val y = parentMax.coerceIn(yz1.i(value), yz1.g(value))

        val placeable = measurable.H(yz1.a(value, x, 0, y, 0, 10))

        val resultWidth = placeable.width
        val resultHeight = placeable.height

        return sk6.k1(scope, resultWidth, resultHeight, placeChildren(placeable))
    }
}
