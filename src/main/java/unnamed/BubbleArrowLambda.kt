/*
 * Builds the triangular pointer of a bubble and hands it to BubbleDrawLambda for drawing. It uses
 * the anchor's window bounds (p2), the drawing size of p1 and the screen width. From these it
 * places the bubble above or below the anchor and chooses where along that edge the arrow points.
 * With no anchor coordinates the path stays empty.
 */
package unnamed

import android.content.res.Configuration

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class BubbleArrowLambda(
    val density: Density2,
    val configuration: Configuration,
    val arrowColor: Long,
    val arrowSize: Long
) : Lambda<Any?>(2), Function2<DensityScopeDelegate, LayoutCoords?, Any?> {
    override fun invoke(
        p1: DensityScopeDelegate,
        p2: LayoutCoords?
    ): Any? {
        val path = Paths.create()
        if (p2 != null) {
            // arrowSize packs two values: the first is the triangle's height and the second its
            // base width, both rounded to pixels.
            val arrowHeight = density.roundToPixels(PackedSize.first(arrowSize))
            val arrowWidth = density.roundToPixels(PackedSize.second(arrowSize))
            val configurationWidth = density.roundToPixels(configuration.screenWidthDp.toFloat())
            val arrowPadding = density.roundToPixels(4.0f)
            val boundsInWindow = LayoutBounds.inWindow(p2)
            var leftX = boundsInWindow.left
            var rightX = boundsInWindow.right
            var bottomY = boundsInWindow.top
            val centerX = (rightX + leftX) / 2f
            val progressBarWidth = rightX - leftX
            // rootWidth and rightBorderPos start as the drawing area's width and height;
            // rightBorderPos becomes the y of the arrow's base.
            var rootWidth = Sizes.width(p1.densityProvider.size())
            var rightBorderPos = Sizes.height(p1.densityProvider.size())
            // Not enough room above the anchor: the arrow is drawn pointing up from the top edge.
            val outsideRootRight = (bottomY - rightBorderPos - arrowPadding) < 0
            if (outsideRootRight) {
                // With the bubble below the anchor, the base sits on the top edge (y = 0);
                // otherwise it stays on the bottom edge (y = height).
                rightBorderPos = 0f
            }
            val rootCenterX = rootWidth / 2f
            // If a bubble centred on the anchor would pass the screen's right edge, x is the
            // anchor centre measured back from the bubble's right edge: screen 1080, width 600 and
            // centre 900 give 600 - 180 = 420. Otherwise the bubble's left edge is clamped at 0:
            // anchor 100..300 with width 600 gives max(-100, 0) = 0, so x = 200.
            val arrowHorizontalPos = when {
                centerX + rootCenterX > configurationWidth ->
                    Offsets.of(
                        rootWidth - (configurationWidth - centerX), rightBorderPos
                    )

                else -> Offsets.of(
                    centerX - maxOf(
                        leftX - (
                                (Sizes.width(p1.densityProvider.size()) / 2f) - (
                                        progressBarWidth / 2f
                                        )
                                ), 0f
                    ), rightBorderPos
                )
            }
            when {
                outsideRootRight -> {
                    // The apex is at y - arrowHeight, so the arrow points up out of the top edge
                    // toward the anchor.
                    path.moveTo(OffsetMath.x(arrowHorizontalPos), OffsetMath.y(arrowHorizontalPos))
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos) + arrowWidth / 2,
                        OffsetMath.y(arrowHorizontalPos)
                    )
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos),
                        OffsetMath.y(arrowHorizontalPos) - arrowHeight
                    )
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos) - arrowWidth / 2,
                        OffsetMath.y(arrowHorizontalPos)
                    )
                    path.close()
                }
                else -> {
                    // The apex is at y + arrowHeight, below the bottom edge, so the arrow points
                    // down toward the anchor.
                    path.moveTo(OffsetMath.x(arrowHorizontalPos), OffsetMath.y(arrowHorizontalPos))
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos) + arrowWidth / 2,
                        OffsetMath.y(arrowHorizontalPos)

                    )
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos),
                        OffsetMath.y(arrowHorizontalPos) + arrowHeight
                    )
                    path.lineTo(
                        OffsetMath.x(arrowHorizontalPos) - arrowWidth / 2,
                        OffsetMath.y(arrowHorizontalPos)
                    )
                    path.close()
                }
            }
        }
        // Whatever drawWith returns becomes this lambda's result.
        return p1.drawWith(
            BubbleDrawLambda(
                p2,
                path,
                arrowColor
            )
        )
    }

}
