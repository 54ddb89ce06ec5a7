/*
 * An EdgeEffect subclass that sets pullDistance to 0 before forwarding each pull, absorb and
 * release call to the platform effect. Density is read from the context once, at construction.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect
import androidx.compose.ui.unit.Density

class OverscrollEdgeEffect(context: Context) : EdgeEffect(context) {
    private val density = Density(context).density * 1f
    var pullDistance = 0f

    override fun onPull(deltaDistance: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance)
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        pullDistance = 0f
        super.onPull(deltaDistance, displacement)
    }

    override fun onAbsorb(velocity: Int) {
        pullDistance = 0f
        super.onAbsorb(velocity)
    }

    override fun onRelease() {
        pullDistance = 0f
        super.onRelease()
    }
}
