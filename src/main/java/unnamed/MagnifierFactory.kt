/*
 * Creates an android.widget.Magnifier for a view and wraps it in PlatformMagnifier, whose c
 * applies zoom and shows it at packed coordinates. When isAndroid9 is true, the plain constructor
 * is used and every styling argument is ignored; otherwise a Builder applies size, corner radius,
 * elevation, zoom and clipping, skipping any value that is NaN, or, for size, any value equal to
 * the fixed constant.
 */
package unnamed

import android.view.View

object MagnifierFactory : hr7 {
    override fun a(
        view: View,
        isAndroid9: Boolean,
        initialSize: Long,
        cornerRadius: Float,
        elevation: Float,
        clipToOutline: Boolean,
        density: Density2,
        initialZoom: Float
    ): PlatformMagnifier {
        if (isAndroid9) {
            return PlatformMagnifier(
                android.widget.Magnifier(view)
            )
        }
        
        val widthDp = density.toSize(initialSize)
        val isEmpty = widthDp == 9205357640488583168L
        
        val radius = density.toPx(cornerRadius)
        val shrinkageImpl = density.toPx(elevation)
        
        val builder = android.widget.Magnifier.Builder(view)
        
        // The packed Long holds width's float bits in the high 32 bits and height's in the low 32;
        // for example 0x42C80000_42480000 unpacks to 100f and 50f before gk6.b.
        if (!isEmpty) {
            val width = gk6.b(Float.fromBits((widthDp shr 32).toInt()))
            val height = gk6.b(Float.fromBits((widthDp and 0xFFFFFFFF).toInt()))
            builder.setSize(width, height)
        }
        
        if (!radius.isNaN()) {
            builder.setCornerRadius(radius)
        }
        if (!shrinkageImpl.isNaN()) {
            builder.setElevation(shrinkageImpl)
        }
        if (!initialZoom.isNaN()) {
            builder.setInitialZoom(initialZoom)
        }
        builder.setClippingEnabled(clipToOutline)
        
        return PlatformMagnifier(builder.build())
    }

    class PlatformMagnifier(private val magnifier: android.widget.Magnifier) : ir7(magnifier) {

        override fun c(zoom: Float, position: Long, canUpdate: Long) {
            if (!java.lang.Float.isNaN(zoom)) {
                magnifier.setZoom(zoom)
            }
            // The mask clears the sign bit of each half before the comparison; on a match, the
            // two-argument show is used, and otherwise canUpdate supplies the magnifier's own
            // centre.
            if ((canUpdate and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                magnifier.show(
                    Float.fromBits((position shr 32).toInt()),
                    Float.fromBits((position and 0xFFFFFFFF).toInt()),
                    Float.fromBits((canUpdate shr 32).toInt()),
                    Float.fromBits((canUpdate and 0xFFFFFFFF).toInt())
                )
            } else {
                magnifier.show(
                    Float.fromBits((position shr 32).toInt()),
                    Float.fromBits((position and 0xFFFFFFFF).toInt())
                )
            }
        }
    }
}
