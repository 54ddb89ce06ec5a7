/*
 * Measurable wrapper whose measure returns a fixed-size item built from the wrapped item's
 * intrinsic queries, while value and the four intrinsic queries are forwarded unchanged.
 * measureOrientation picks which axis uses an intrinsic query and intrinsicMinMax picks the Max
 * query or the other one; the remaining axis takes the constraint maximum, or 32767 when
 * unbounded.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

internal class IntrinsicMeasurePolicy(
    private val measurable: ColumnIndexer,
    private val intrinsicMinMax: IntrinsicBound,
    private val measureOrientation: IntrinsicDimension
) : Measurable {
    override val value: Any? get() = measurable.value
    override fun getIndexA(intrinsicWidth: Int) = measurable.getIndexA(intrinsicWidth)

    override fun getIndexF(width: Int) = measurable.getIndexF(width)

    override fun getIndexG(height: Int) = measurable.getIndexG(height)

    override fun measure(constraints: Long): LayoutItem {
        if (measureOrientation == IntrinsicDimension.Width) {
            val width = if (intrinsicMinMax == IntrinsicBound.Max) {
                // For Width the intrinsic query receives the max height; for example Max with a
                // max height of 200 calls getIndexG(200).
                measurable.getIndexG(Constraints.maxHeight(constraints))
            } else {
                measurable.getIndexF(Constraints.maxHeight(constraints))
            }

            // Unbounded dimensions fall back to a large fixed size
            val height = if (Constraints.hasBoundedHeight(constraints)) {
                Constraints.maxHeight(constraints)
            } else {
                32767
            }

            return FixedSizeLayoutItem(width, height)
        } else {
            val width = if (intrinsicMinMax == IntrinsicBound.Max) {
                measurable.getIndexL(Constraints.maxWidth(constraints))
            } else {
                measurable.getIndexA(Constraints.maxWidth(constraints))
            }

            val height = if (Constraints.hasBoundedWidth(constraints)) {
                Constraints.maxWidth(constraints)
            } else {
                32767
            }

            // Argument order flips here: the constraint-derived value goes first and the intrinsic
            // result second.
            return FixedSizeLayoutItem(height, width)
        }
    }

    override fun getIndexL(intrinsicHeight: Int) = measurable.getIndexL(intrinsicHeight)
}
