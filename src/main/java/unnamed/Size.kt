package unnamed

import coil.size.Dimension

/**
 * A two-dimensional size.
 *
 * @param width the width
 * @param height the height
 */
data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        /**
         * Default size that is equal to [Dimension.Unspecified] for both [width] and [height].
         */
        val DEFAULT = Size(Dimension.Unspecified, Dimension.Unspecified)
    }
}
