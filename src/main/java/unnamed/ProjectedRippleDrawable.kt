/*
 * A ripple drawable whose unbounded form reports itself as projected only while its dirty bounds
 * are computed.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class ProjectedRippleDrawable(
    val isBounded: Boolean,
) : RippleDrawable(
    ColorStateList.valueOf(Color.Black.toArgb()),
    null,
    if (isBounded) ColorDrawable(Color.White.toArgb()) else null,
) {
    var rippleColor: Color? = null
    var maxRadius: Int? = null

    var projected = false

    /**
     * Projected is set before the base call so isProjected answers true during it, then cleared so
     * every later call sees false.
     */
    override fun getDirtyBounds(): Rect {
        if (!isBounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        projected = false
        return dirtyBounds
    }

    override fun isProjected(): Boolean {
        return projected
    }
}
