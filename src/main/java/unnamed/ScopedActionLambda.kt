/*
 * One class serves two one-argument actions chosen by id: id 0 hides a HidablePanel if it is
 * shown, and any other id draws a Refreshable's content under a clip, then restores the canvas.
 * The companion holds one shared instance of each, panelHider and canvasDrawer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScopedActionLambda(arity: Int, val id: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val panel = obj as HidablePanel
                // A panel that is already hidden is left alone.
                if (panel.isShown()) {
                    HidablePanel.hide(panel, false, 7)
                }
            }
            else -> {
                val scope = obj as Refreshable
                val context = scope.drawContext()
                val previousSize = context.size()
                // Saving here and restoring in finally keeps the clip from reaching later drawing,
                // even when drawContent throws.
                context.canvas().save()
                try {
                    // Clip only above the top edge; the other sides stay unbounded.
                    context.transform.clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.drawContent()
                } finally {
                    restoreCanvas(context, previousSize)
                }
            }
        }
    }

    companion object {
        val panelHider = ScopedActionLambda(1, 0)
        val canvasDrawer = ScopedActionLambda(1, 1)
    }
}
