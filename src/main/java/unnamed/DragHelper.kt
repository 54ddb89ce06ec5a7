package unnamed

import android.view.View

object DragHelper {
    /**
     * Starts a platform drag with the payload's clip data, local state and flags, returning the
     * platform's result.
     */
    fun startDrag(view: View, payload: DragData, shadowBuilder: ComposeDragShadowBuilder): Boolean {
        return view.startDragAndDrop(payload.clipData, shadowBuilder, payload.localState, payload.flags)
    }
}
