/*
 * Modifier element that derives all four intrinsic sizes from its own measure. Each query wraps
 * the child in an IntrinsicMeasurePolicy tagged min or max and width or height, builds constraints
 * from the given cross size, measures in a scope delegating to the density provider and its layout
 * direction, and returns one side of the result.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.MeasureScope

interface IntrinsicMeasurable : Modifier.Element {

    /**
     * The height goes into the constraints and only the result's width is returned;
     * maxIntrinsicWidth differs only in asking for Max.
     */
    fun minIntrinsicWidth(density: DensityProvider, measurable: ColumnIndexer, height: Int): Int {
        val policy = IntrinsicMeasurePolicy(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        val constraints = ConstraintsFactory.create(0, height, 7)
        return measure(DelegatingMeasureScope(density, density.getLayoutDirection()), policy, constraints).getWidth()
    }

    /**
     * Height queries mirror the width ones: the width goes into the constraints and the height is
     * read.
     */
    fun maxIntrinsicHeight(density: DensityProvider, measurable: ColumnIndexer, width: Int): Int {
        val policy = IntrinsicMeasurePolicy(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        val constraints = ConstraintsFactory.create(width, 0, 13)
        return measure(DelegatingMeasureScope(density, density.getLayoutDirection()), policy, constraints).getHeight()
    }

    fun minIntrinsicHeight(density: DensityProvider, measurable: ColumnIndexer, width: Int): Int {
        val policy = IntrinsicMeasurePolicy(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        val constraints = ConstraintsFactory.create(width, 0, 13)
        return measure(DelegatingMeasureScope(density, density.getLayoutDirection()), policy, constraints).getHeight()
    }

    fun maxIntrinsicWidth(density: DensityProvider, measurable: ColumnIndexer, height: Int): Int {
        val policy = IntrinsicMeasurePolicy(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        val constraints = ConstraintsFactory.create(0, height, 7)
        return measure(DelegatingMeasureScope(density, density.getLayoutDirection()), policy, constraints).getWidth()
    }

    fun measure(scope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}
