/*
 * Removes any render effect from a RenderNode by setting null.
 */
package unnamed

import android.graphics.RenderNode

object RenderNodeEffects {
    fun clearRenderEffect(node: RenderNode) = node.setRenderEffect(null)
}
