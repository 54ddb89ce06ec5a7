/*
 * Modifier.Node base whose four intrinsic-measurement methods are final and simply return the
 * matching intrinsic size of columns at index. Subclasses cannot override them.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class IntrinsicMeasureNode : Modifier.Node(), IntrinsicMeasureModifier {

    /**
     * density is ignored, so measureMinIntrinsicWidth(d, c, 2) is just c.minIntrinsicWidth(2).
     */
    final override fun measureMinIntrinsicWidth(
        density: DensityProvider,
        columns: ColumnIndexer,
        index: Int,
    ) = columns.minIntrinsicWidth(index)

    final override fun measureMinIntrinsicHeight(
        density: DensityProvider,
        columns: ColumnIndexer,
        index: Int
    ) = columns.minIntrinsicHeight(index)

    final override fun measureMaxIntrinsicWidth(
        density: DensityProvider,
        columns: ColumnIndexer,
        index: Int
    ) = columns.maxIntrinsicWidth(index)

    final override fun measureMaxIntrinsicHeight(
        density: DensityProvider,
        columns: ColumnIndexer,
        index: Int
    ) = columns.maxIntrinsicHeight(index)
}
