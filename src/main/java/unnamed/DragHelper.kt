package unnamed

import android.view.View

object DragHelper {
    /**
     * Starts a platform drag with no clip data, no local state and no flags, returning the
     * platform's result.
     */
    fun startDrag(view: View, payload: DragData, shadowBuilder: ComposeDragShadowBuilder): Boolean {
        return view.startDragAndDrop(null, shadowBuilder, null, 0)
    }
}
