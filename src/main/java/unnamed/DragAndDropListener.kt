/*
 * Routes Android drag events for a Compose view into a DragState and a set of DragListenerNode
 * listeners. Each DragEvent is wrapped in a DragEventWrapper, and its action picks the step: a
 * drag start walks the nodes to decide acceptance, later actions go to dragState, and a drag end
 * empties listeners.
 */
package unnamed

import android.view.DragEvent
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DRAG_ENTERED
import android.view.DragEvent.ACTION_DRAG_EXITED
import android.view.DragEvent.ACTION_DRAG_LOCATION
import android.view.DragEvent.ACTION_DRAG_STARTED
import android.view.DragEvent.ACTION_DROP
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Ref

class DragAndDropListener(composeView: AndroidComposeView.g) : View.OnDragListener, Predicate {

    val dragState = DragState(null)

    val listeners = CompactSet<DragListenerNode>(0)

    val dragModifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragEventWrapper(event)
        return when (event.action) {
            ACTION_DRAG_STARTED -> {
                // Set by the visitor when a node accepts the drag
                val acceptDrag = Ref.BooleanRef()
                val visitor = DragTraversalVisitor(dragEvent, dragState, acceptDrag)
                // The visitor runs on dragState first, and the descendants are walked only when it
                // returns ContinueTraversal, so any other result skips them.
                if (visitor(dragState) == TraversalResult.ContinueTraversal) {
                    traverseDescendants(dragState, visitor)
                }
                // True tells Android this view takes part in the drag, and false opts it out of
                // later events for this drag.
                val accepted = acceptDrag.element
                listeners.forEach { node -> node.onDragEvent(dragEvent) }
                accepted
            }
            ACTION_DRAG_LOCATION -> {
                dragState.onDragLocation(dragEvent)
                false
            }
            ACTION_DROP -> {
                // The drop alone returns dragState's own result, which Android reports as whether
                // the drop was handled.
                dragState.onDrop(dragEvent)
            }
            ACTION_DRAG_ENDED -> {
                dragState.onEnded(dragEvent)
                // Clearing here leaves the set empty for the next ACTION_DRAG_STARTED.
                listeners.clear()
                false
            }
            ACTION_DRAG_ENTERED -> {
                dragState.onEntered(dragEvent)
                false
            }
            ACTION_DRAG_EXITED -> {
                dragState.onExited(dragEvent)
                false
            }
            else -> {
                false
            }
        }
    }

    override fun isDragTracked(other: DragState): Boolean = listeners.contains(other)
}
