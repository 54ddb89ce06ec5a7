/*
 * Function object that builds a MagnifierElement from a given size provider, a size-update
 * callback bound to its density and cached size state, and the shared magnifier factory.
 */
package unnamed

import androidx.compose.foundation.MagnifierElement

class MagnifierElementFactory(
    val density: Density,
    val cachedSize: MutableValueState<MagnifierSize>
) : (() -> PackedSize?) -> MagnifierElement {
    override fun invoke(sizeProvider: () -> PackedSize?): MagnifierElement {
        val positionKey = MagnifierPositionKey
        return MagnifierElement(
            ConstantSizeFunction(sizeProvider),
            SizeUpdateCallback(density, cachedSize),
            MagnifierFactory.instance
        )
    }
}
