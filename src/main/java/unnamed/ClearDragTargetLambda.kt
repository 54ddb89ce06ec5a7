/*
 * Visitor used during a drag-and-drop node traversal. It skips the subtree of any node that is not
 * a drag target. Each drag target must enter with a null focusTarget, and traversal then
 * continues.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * If the node is a DragAndDropTarget clear its strong reference to itself.
 */
class ClearDragTargetLambda(
    currentSession: WrappedSession,
    node: DragAndDropTargetNode,
    private val activeNodeRemoved: Ref.BooleanRef
) : (DragAndDropTargetNode) -> TraversalAction {

    override operator fun invoke(subJuice: DragAndDropTargetNode): TraversalAction {
        if (!subJuice.isDragTarget) return TraversalAction.SkipSubtreeAndContinueTraversal
        if (subJuice.focusTarget != null) {
            // Fails immediately when a target still holds a reference at the start of a session.
            throwIllegalStateException("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        subJuice.focusTarget = null
        activeNodeRemoved.element = activeNodeRemoved.element
        return TraversalAction.ContinueTraversal
    }
}
