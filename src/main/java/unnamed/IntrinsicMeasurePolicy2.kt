/*
 * A measure policy whose four intrinsic sizes all come from its single measure method. Each
 * default wraps the density and its layout direction in a DelegatingMeasureScope, and wraps every
 * measurable in an IntrinsicRequest that names min or max and width or height. It then measures
 * with constraints built from the given cross-axis size and returns the result's width or height.
 * Implementers supply only measure, and during intrinsic queries that method receives
 * IntrinsicRequest items rather than the caller's own measurables.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.MeasureScope

fun interface IntrinsicMeasurePolicy2 {

    fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult

    fun Density.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ): Int = measure(
        DelegatingMeasureScope(this@minIntrinsicWidth, layoutDirection),
        measurables.map { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Width
            )
        },
        ConstraintsFactory.create(0, h, 7)
    ).width

    fun Density.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        h: Int
    ): Int = measure(
        DelegatingMeasureScope(this@maxIntrinsicWidth, layoutDirection),
        measurables.map { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Width
            )
        },
        ConstraintsFactory.create(0, h, 7)
    ).width

    fun Density.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ): Int = measure(
        DelegatingMeasureScope(this@minIntrinsicHeight, layoutDirection),
        measurables.map { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Min,
                IntrinsicWidthHeight.Height
            )
        },
        ConstraintsFactory.create(w, 0, 13)
    ).height

    fun Density.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        w: Int
    ): Int = measure(
        DelegatingMeasureScope(this@maxIntrinsicHeight, layoutDirection),
        measurables.map { measurable ->
            IntrinsicRequest(
                measurable,
                IntrinsicMinMax.Max,
                IntrinsicWidthHeight.Height
            )
        },
        ConstraintsFactory.create(w, 0, 13)
    ).height
}
