/*
 * A row-or-column axis measure policy in which isHorizontal decides whether the main axis is width
 * or height. Each method maps main-axis and cross-axis values onto width and height on that basis.
 * arrange delegates to the matching Arrangement, constraints packs the axis bounds, and measure
 * sizes the layout and hands items, lengths and positions to PlacementPolicy.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasureScope

internal interface OrientedLayout : AxisMeasurePolicy {
    val alignment: CrossAxisAlignment

    val horizontalArrangement: Arrangement.Horizontal

    val isHorizontal: Boolean

    val verticalArrangement: Arrangement.Vertical

    override fun arrange(
        mainAxisSize: Int,
        lengthArray: IntArray,
        outPositionArray: IntArray,
        measureScope: MeasureScope,
    ) {
        // Only the horizontal arrangement receives the layout direction, so right-to-left affects
        // row spacing but not column spacing.
        if (isHorizontal) {
            horizontalArrangement.arrange(
                measureScope,
                mainAxisSize,
                lengthArray,
                measureScope.layoutDirection,
                outPositionArray
            )
        } else {
            verticalArrangement.arrange(
                measureScope,
                mainAxisSize,
                lengthArray,
                outPositionArray
            )
        }
    }

    /**
     * In a row the cross axis is height, so a 30x50 item reports 50 here and 30 as its main-axis
     * size.
     */
    override fun crossAxisIntrinsicSize(item: LayoutItem): Int {
        return if (isHorizontal) item.height else item.width
    }

    override fun mainAxisIntrinsicSize(item: LayoutItem): Int {
        return if (isHorizontal) item.width else item.height
    }

    override fun constraints(
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        prioritize: Boolean,
    ): Long {
        return if (isHorizontal) {
            // Arguments run min width, max width, min height, max height. The main axis gets
            // [mainAxisMin, mainAxisMax] and the cross axis gets [0, crossAxisMax]. With
            // prioritize, the same bounds go to ConstraintsFitting instead.
            if (!prioritize) {
                Constraints.pack(mainAxisMin, mainAxisMax, 0, crossAxisMax)
            } else {
                ConstraintsFitting.fitPrioritizingWidth(mainAxisMin, mainAxisMax, 0, crossAxisMax)
            }
        } else if (!prioritize) {
            Constraints.pack(0, crossAxisMax, mainAxisMin, mainAxisMax)
        } else {
            ConstraintsFitting.fitPrioritizingHeight(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
    }

    override fun measure(
        items: Array<LayoutItem>,
        measureScope: MeasureScope,
        lengthArray: IntArray,
        length: Int,
        crossAxisLayoutSize: Int,
        outPositionArray: IntArray,
        placementPadding: Int,
        bottomRightOuterPadding: Int,
        containerSizeWithoutPadding: Int,
    ): MeasureResult {
        // A row with length 200 and cross size 40 measures 200x40, while a column with the same
        // values measures 40x200.
        val measuredWidth = if (isHorizontal) {
            length
        } else {
            crossAxisLayoutSize
        }
        // Rows hand PlacementPolicy Ltr, while columns hand it the scope's own direction.
        val orientedLayoutDirection = if (isHorizontal) LayoutDirection.Ltr else measureScope.layoutDirection
        val measuredHeight =
            if (isHorizontal) crossAxisLayoutSize else length
        return measureScope.layout(
            measuredWidth,
            measuredHeight,
            PlacementPolicy(
                outPositionArray,
                placementPadding,
                bottomRightOuterPadding,
                containerSizeWithoutPadding,
                items,
                this,
                crossAxisLayoutSize,
                orientedLayoutDirection,
                lengthArray
            )
        )
    }
}
