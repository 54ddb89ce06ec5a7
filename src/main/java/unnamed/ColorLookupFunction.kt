/*
 * Aligns 0 within the lower 32 bits of the packed size using the alignment key, then returns that
 * result, masked to the lower half, as an IntSize; layoutDirection is ignored.
 */
package unnamed

class ColorLookupFunction(private val alignment: LayoutAlignment.TextStyleKey) : Function2<LayoutSize, LayoutDirection, IntSize> {

    override operator fun invoke(size: LayoutSize, layoutDirection: LayoutDirection): IntSize {
        val packed = size.packedValue
        val offset = alignment.align(0, (packed and 0xffffffffL).toInt()).toLong() and 0xFFFFFFFFL
        return IntSize(offset)
    }
}
