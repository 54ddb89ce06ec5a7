/*
 * Turns a flow of packed sizes into a flow of image-loader Size values, collecting the upstream
 * anew for each collector. The unspecified packed value maps to Size.DEFAULT, and a size with
 * either side below 0.5 is dropped. Each finite side becomes rounded pixels, and an infinite side
 * becomes Dimension.Undefined.
 */
package unnamed

import coil.size.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OffsetFilterFlow(
    upstream: SourceFlow<SizeValue>
) : Flow<Size> {
    private val upstream: Flow<SizeValue> = upstream

    override suspend fun collect(collector: FlowCollector<Size>) = upstream.collect(
        object : FlowCollector<SizeValue> {
            override suspend fun emit(value: SizeValue) {
                val size = when (value.packedValue) {
                    // Packed form of an unspecified size
                    9205357640488583168L -> Size.DEFAULT
                    else -> {
                        // For example, width 0.3 with height 40 emits nothing, while width
                        // Infinity with height 40 emits Undefined by the pixels for 40.
                        if (value.unpackWidth() >= 0.5 && value.unpackHeight() >= 0.5) {
                            val width = value.unpackWidth()
                            val widthDimension = if (!width.isInfinite() && !width.isNaN()) {
                                Dimension.Pixels(roundToPixels(value.unpackWidth()))
                            } else {
                                Dimension.Undefined
                            }
                            val height = value.unpackHeight()
                            val heightDimension = if (!height.isInfinite() && !height.isNaN()) {
                                Dimension.Pixels(roundToPixels(value.unpackHeight()))
                            } else {
                                Dimension.Undefined
                            }
                            Size(
                                widthDimension,
                                heightDimension
                            )
                        } else {
                            null
                        }
                    }
                }
                // Null marks a dropped size, so the collector can see fewer values than the
                // upstream sends.
                size?.let { collector.emit(it) }
            }
        }
    )
}
