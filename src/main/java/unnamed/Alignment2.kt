/*
 * Computes an item's start offset along one axis; centering halves the space inside the padding,
 * then subtracts half the item: (100-10-10)/2-20/2 = 30.
 */
package unnamed

fun interface Alignment2 {
    fun align(layoutSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int): Int

    object CenterAlignment : Alignment2 {
        override fun align(layoutSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int): Int {
            return (layoutSize - beforePadding - afterPadding) / 2 - itemSize / 2
        }

        override fun toString(): String {
            return "Center"
        }
    }
}
