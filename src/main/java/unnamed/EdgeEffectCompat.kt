/*
 * Wraps EdgeEffect calls that may be missing on a given platform level, falling back to older
 * behaviour when the newer call throws.
 */
package unnamed

import android.content.Context
import android.widget.EdgeEffect

object EdgeEffectCompat {
    fun createEdgeEffect(context: Context): EdgeEffect {
        return try {
            EdgeEffect(context, null)
        } catch (throwable: Throwable) {
            EdgeEffect(context)
        }
    }

    /**
     * When onPullDistance throws, the older onPull is applied instead and 0f is returned, so the
     * caller gets no consumed distance.
     */
    fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (throwable: Throwable) {
            edgeEffect.onPull(deltaDistance, displacement)
            0f
        }
    }

    /**
     * Reports 0f whenever reading distance throws.
     */
    fun getDistance(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.distance
        } catch (throwable: Throwable) {
            0f
        }
    }
}
