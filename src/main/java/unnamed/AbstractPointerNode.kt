/*
 * Tracks pointer activity on a Compose modifier node and pushes a ParentState into the subclass's
 * applyState. On the Main pass, dispatchEvent takes the first change whose index the subclass
 * accepts. Event type 4 marks the node pending and runs handleOutsideClick. Event type 5 runs
 * resetIfPending. A pending node defers to any pending descendant and otherwise applies the state
 * chosen by restoreParentState. Clearing the pending flag hands control back to the nearest
 * ancestor found by FirstMatchFinder, or applies null when there is no such ancestor.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

abstract class AbstractPointerNode(
    var parentState: ParentState?,
    var backgroundShape: BackgroundShape?
) : Modifier.Node(), KeyProvider, DetachableModifierNode, PointerInputNode {

    /**
     * Set only by dispatchEvent on event type 4, and cleared only by resetIfPending, which also
     * restores the state.
     */
    var isPendingUpdate: Boolean = false

    abstract fun isMatchingIndex(index: Int): Boolean

    /**
     * With a background shape, the four values are converted from dp to pixels using the layout
     * node's density, so the result scales with the screen. Without a shape, the shared default is
     * used.
     */
    final override fun getDelayMillis(): Long {
        return if (backgroundShape != null) {
            val density = ModifierNodeUtils.requireLayoutNode(this).density
            DefaultDelays.of(
                density.toPx(10.0f),
                density.toPx(40.0f),
                density.toPx(10.0f),
                density.toPx(40.0f)
            )
        } else {
            DefaultDelays.defaultDelay
        }
    }

    /**
     * Reset and release both go through resetIfPending, so a node that is still pending when it is
     * reused or removed hands its state back first.
     */
    final override fun onReset() {
        resetIfPending()
    }

    final override fun onRelease() {
        resetIfPending()
    }

    abstract fun applyState(parentState: ParentState?)

    fun restoreParentState() {
        var ancestor: AbstractPointerNode? = null
        TraversalUtils.traverseAncestors(this, AlwaysTrueLambda(1))
        // Falls back to this node's own parentState when no ancestor state is found.
        val state = ancestor?.parentState ?: parentState
        applyState(state)
    }

    fun handleOutsideClick() {
        // A pending descendant takes priority: the walk stops at the first one found, and this
        // node then leaves the applied state alone.
        var cancelled = true
        TraversalUtils.traverseDescendants(this) { node ->
            if (node.isPendingUpdate) {
                cancelled = false
                TraversalResult.CancelTraversal
            } else {
                TraversalResult.ContinueTraversal
            }
        }
        if (cancelled) {
            restoreParentState()
        }
    }

    fun resetIfPending() {
        if (isPendingUpdate) {
            isPendingUpdate = false
            // The ancestor lookup needs the node to be in the tree, so a detached node only clears
            // its flag.
            if (isAttached) {
                val ref = Ref.ObjectRef<AbstractPointerNode?>()
                TraversalUtils.traverseAncestors(this, FirstMatchFinder(ref))
                val ancestor = ref.element
                if (ancestor != null) {
                    ancestor.restoreParentState()
                } else {
                    applyState(null)
                }
            }
        }
    }

    /**
     * Only the Main pass is handled, and only the first change with a matching index is examined.
     * Event types other than 4 and 5 return without any effect.
     */
    final override fun dispatchEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            val changes = event.changes
            val size = changes.size
            for (i in 0 until size) {
                if (isMatchingIndex(changes[i].index)) {
                    val type = event.type
                    if (type == 4) {
                        isPendingUpdate = true
                        handleOutsideClick()
                        return
                    }
                    if (type == 5) {
                        resetIfPending()
                        return
                    }
                    return
                }
            }
            return
        }
    }
}
