/*
 * Strategies that combine a destination size and a source size into a pair of scale factors. Each
 * value is packed as two floats, with x in the high 32 bits and y in the low 32 bits. Each
 * companion value divides source by destination along one or both axes and packs the result in the
 * same layout. maxDivider, helperRatio, xDivider, yDivider and safeRatio write one factor into
 * both halves, while componentRatio keeps the two axes apart.
 */
package unnamed

interface ContentScale {
    /**
     * Both arguments and the result use the packed-float layout. A zero destination component
     * gives Infinity, or NaN when the source component is also zero, as float division does.
     */
    public fun combine(dstSize: Long, srcSize: Long): Long

    companion object {
        public val maxDivider: ContentScale = object : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                val minScaleX = Float.fromBits((srcSize shr 32).toInt()) / Float.fromBits((dstSize shr 32).toInt())
                val minScaleY = Float.fromBits((srcSize and 0xffffffffL).toInt()) /
                        Float.fromBits((dstSize and 0xffffffffL).toInt())
                // The larger axis ratio wins. For example, source 200x100 over destination 100x100
                // gives 2 and 1, so 2 is packed into both halves.
                val maxScale = maxOf(minScaleX, minScaleY)
                return (maxScale.toRawBits().toLong() shl 32) or (maxScale.toRawBits().toLong() and 0xffffffffL)
            }
        }
        public val helperRatio: ContentScale = HelperRatio()
        public val xDivider: ContentScale = object : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                val minScaleX = Float.fromBits((srcSize shr 32).toInt()) / Float.fromBits((dstSize shr 32).toInt())
                // Only the x ratio is used, so the y components of both sizes never affect the
                // result. The x ratio fills both halves.
                val minScale: Float = minScaleX
                return (minScale.toRawBits().toLong() shl 32) or (minScale.toRawBits().toLong() and 0xffffffffL)
            }
        }
        public val yDivider: ContentScale = object : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                val minScaleY = Float.fromBits((srcSize and 0xffffffffL).toInt()) /
                        Float.fromBits((dstSize and 0xffffffffL).toInt())
                // Mirror of xDivider: only the y ratio is used, and it fills both halves.
                val minScale: Float = minScaleY
                return (minScale.toRawBits().toLong() shl 32) or (minScale.toRawBits().toLong() and 0xffffffffL)
            }
        }
        public val safeRatio: ContentScale = SafeRatio()
        public val fixedScale = FixedScale()
        public val componentRatio: ContentScale = object : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                val minScaleX = Float.fromBits((srcSize shr 32).toInt()) / Float.fromBits((dstSize shr 32).toInt())
                val minScaleY = Float.fromBits((srcSize and 0xffffffffL).toInt()) /
                        Float.fromBits((dstSize and 0xffffffffL).toInt())
                // Each axis keeps its own ratio. Source 200x50 over destination 100x100 packs 2 in
                // the high half and 0.5 in the low half.
                return (minScaleX.toRawBits().toLong() shl 32) or (minScaleY.toRawBits().toLong() and 0xffffffffL)
            }
        }

        class HelperRatio : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                // The single factor comes from PackingUtils.minRatio and is copied into both
                // halves.
                val scaleFactor = PackingUtils.minRatio(dstSize, srcSize)
                return (scaleFactor.toRawBits().toLong() shl 32) or (scaleFactor.toRawBits().toLong() and 0xffffffffL)
            }
        }

        class SafeRatio : ContentScale {
            override public fun combine(dstSize: Long, srcSize: Long): Long {
                // When the destination is no larger than the source on both axes, the factor is
                // fixed at 1. For example, destination 50x50 with source 100x80 gives 1 in both
                // halves, while destination 120x50 fails the x test and falls through to minRatio.
                val isAligned: Boolean =
                    Float.fromBits((dstSize shr 32).toInt()) <= Float.fromBits((srcSize shr 32).toInt()) &&
                            Float.fromBits((dstSize and 0xffffffffL).toInt()) <=
                            Float.fromBits((srcSize and 0xffffffffL).toInt())
                if (isAligned) {
                    return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
                } else {
                    val minScale = PackingUtils.minRatio(dstSize, srcSize)
                    return (minScale.toRawBits().toLong() shl 32) or (minScale.toRawBits().toLong() and 0xffffffffL)
                }
            }
        }
    }
}
