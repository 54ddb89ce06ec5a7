/*
 * Maps a scale mode to a scale factor by ordinal: 0 reads the first source, 2 the second, 1 keeps
 * 1. A source without a scale spec also yields 1; other ordinals call Assertions.unreachable and
 * return null only if it returns.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ScaleMapper(
    val firstSource: PrimaryScaleSource,
    val secondSource: SecondaryScaleSource
) : Lambda<Float?>(1), Function1<ScaleMode, Float?> {

    override fun invoke(mode: ScaleMode): Float? {
        var scaleFactor = 1f

        when (mode.ordinal) {
            0 -> {
                firstSource.current().scaleSpec?.let {
                    scaleFactor = it.scale
                }
            }
            1 -> {}
            2 -> {
                secondSource.current().scaleSpec?.let {
                    scaleFactor = it.scale
                }
            }
            else -> {
                Assertions.unreachable()
                return null
            }
        }

        return scaleFactor
    }
}
