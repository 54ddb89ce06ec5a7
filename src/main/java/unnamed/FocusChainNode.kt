/*
 * Tracks which descendant node of the same kind holds the drag target, and routes focus calls down
 * that chain. updateFocusTarget finds the child whose bounds contain the drag position. It updates
 * the newly chosen child, detaches the child that lost the target, and stores the choice in
 * previousNode. The unfocus, clear, focused-child and detach calls forward to previousNode or
 * delegateNode, so a call on the top node walks down the recorded chain. traverseDescendants and
 * M1 drop these links, and onRemeasured only records the last size.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class FocusChainNode : Modifier.Node(), ValueProvider2, FocusTraversalNode,
    DelegatableNodeMarker {
    override val traversalKey: Any = EmojiBreakIterator.DEFAULT

    /**
     * Last value passed to [onRemeasured]
     */
    var cachedValue: Long = 0L

    /**
     * Child picked by the last updateFocusTarget; it is null when no child matched or after the
     * links are dropped.
     */
    var previousNode: FocusChainNode? = null
    /**
     * The code here only reads or clears it; when set, it takes precedence over previousNode for
     * unfocus and clear calls.
     */
    var delegateNode: FocusTraversalNode? = null

    override fun unfocusSubtree(callback: WrappedValueHolder) {
        val currentNode = delegateNode
        if (currentNode == null) {
            previousNode?.unfocusSubtree(callback)
        } else {
            currentNode.unfocusSubtree(callback)
        }
    }

    /**
     * A non-null previousNode decides the result even when it returns false. delegateNode is asked
     * only when previousNode is null, and with neither set the result is false.
     */
    override fun hasFocusedChild(callback: WrappedValueHolder): Boolean = previousNode?.hasFocusedChild(
        callback
    ) ?: delegateNode?.hasFocusedChild(callback) ?: false

    override fun traverseDescendants(callback: WrappedValueHolder) {
        // Every visited node must be a FocusChainNode or the cast throws. Attached nodes pass the
        // call to their delegate and then lose both links, while detached nodes have their subtree
        // skipped.
        val destroyNode: (ValueProvider2) -> TraversalAction = {
            it as FocusChainNode
            when {
                !it.node.isAttached -> {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                }
                else -> {
                    it.delegateNode?.traverseDescendants(callback)
                    it.delegateNode = null
                    it.previousNode = null
                    TraversalAction.ContinueTraversal
                }
            }
        }

        // The lambda runs on this node first, and the traversal goes into descendants only if this
        // node is attached.
        when (destroyNode(this)) {
            TraversalAction.ContinueTraversal -> {
                TreeTraversal.traverse(
                    node = this,
                    callback = destroyNode
                )
            }
            else -> {
            }
        }
    }

    override fun M1() {
        delegateNode = null
        previousNode = null
    }

    /**
     * Only the previous child link is dropped; delegateNode stays set.
     */
    override fun detachChildren(callback: WrappedValueHolder) {
        delegateNode?.detachChildren(callback)
        previousNode?.detachChildren(callback)
        previousNode = null
    }

    override fun clearFocusSubtree(callback: WrappedValueHolder) {
        val currentNode = delegateNode
        if (currentNode == null) {
            previousNode?.clearFocusSubtree(callback)
        } else {
            currentNode.clearFocusSubtree(callback)
        }
    }

    override fun updateFocusTarget(callback: WrappedValueHolder) {
        val previouslyFocusedChild = previousNode

        // Keeps the previous child while it still contains the position,
        // otherwise searches the attached subtree for a matching child
        val nextFocusChild = previouslyFocusedChild?.takeIf {
            it.containsOffset(callback.packDragPosition())
        } ?: if (!node.isAttached) {
            null
        } else {
            var match: ValueProvider2? = null
            // Stops at the first child that the owner's drag-and-drop manager is interested in and
            // that contains the position, so later matches are never considered.
            TreeTraversal.traverse(
                node = this,
                callback = { child: ValueProvider2 ->
                    child as FocusChainNode
                    if (requireOwner(this).dragAndDropManager.isInterested(child) &&
                        child.containsOffset(callback.packDragPosition())
                    ) {
                        match = child
                        TraversalAction.CancelTraversal
                    } else {
                        TraversalAction.ContinueTraversal
                    }
                }
            )
            match as FocusChainNode?
        }

        // Determines how the update is delegated, depending on the previous and the next child
        when {
            nextFocusChild != null && previouslyFocusedChild == null -> {
                // Child to gain focus, unfocus its subtree first, then set new focus
                nextFocusChild.unfocusSubtree(callback)
                nextFocusChild.updateFocusTarget(callback)
                delegateNode?.detachChildren(callback)
            }
            nextFocusChild == null && previouslyFocusedChild != null -> {
                // Child to lose focus, the delegate takes over
                delegateNode?.also {
                    it.unfocusSubtree(callback)
                    it.updateFocusTarget(callback)
                }
                previouslyFocusedChild.detachChildren(callback)
            }
            // Reached only when both children are non-null and differ, because the null
            // combinations are handled above.
            nextFocusChild != previouslyFocusedChild -> {
                // New child to gain focus, remove focus from the previous child

                nextFocusChild?.also {
                    it.unfocusSubtree(callback)
                    it.updateFocusTarget(callback)
                }

                previouslyFocusedChild?.detachChildren(callback)
            }
            nextFocusChild != null -> {
                nextFocusChild.updateFocusTarget(callback)
            }
            else -> {
                // Neither a previous nor a next child exists, so the delegate, if any, handles the
                // update.
                delegateNode?.updateFocusTarget(callback)
            }
        }

        // Stored last so the next call compares against this choice.
        previousNode = nextFocusChild
    }

    override fun onRemeasured(size: Long) {
        cachedValue = size
    }
}
