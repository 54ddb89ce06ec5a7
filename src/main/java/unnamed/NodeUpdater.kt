/*
 * NodeUpdater walks a layout node tree depth first and calls onPositioned on each
 * PositionAwareNode found in a node's modifier chain. Inside one node it follows the chain from
 * its head through child links, and it opens DelegatingNode delegates with an explicit stack
 * instead of recursion. Every node visited has needsDispatch cleared, whether or not it qualified
 * for notification.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode

/**
 * Holds nodes waiting for a position dispatch and notifies position-aware modifier nodes of a node tree.
 */
class NodeUpdater {
    val pendingNodes = GrowableArray(arrayOfNulls<StateUpdate>(16))
    var nodeBuffer: Array<StateUpdate?>? = null

    companion object {
        /**
         * Notifies the position-aware modifier nodes of [node] and then, recursively, of its children.
         */
        @JvmStatic
        fun updateNodeTree(node: StateUpdate) {
            // Only idle, attached and placed nodes are notified.
            if (node.status.state == StateUpdate.State.Idle && !node.isLayoutPending() && !node.isMeasurePending() &&
                !node.isDeactivated && node.isPlaced()) {
                val head = node.nodes.head
                // The aggregate set on the head tells whether any node in the chain carries the
                // 0x100 bit, so chains without it are skipped entirely.
                if ((head.aggregateChildKindSet and 0x100) != 0) {
                    var current: Modifier.Node? = head
                    while (current != null) {
                        if ((current.kindSet and 0x100) != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: GrowableArray<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is PositionAwareNode) {
                                    // The coordinator is requested with 256, which is the same
                                    // 0x100 bit used in the masks.
                                    candidate.onPositioned(requireCoordinator(candidate, 256))
                                } else if ((candidate.kindSet and 0x100) != 0 && candidate is DelegatingNode) {
                                    // Walk the delegates; one match continues directly, more go onto the stack.
                                    var delegate: Modifier.Node? = candidate.delegate
                                    // count tracks matching delegates. The first match replaces
                                    // candidate directly, and only a second match creates the
                                    // stack.
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                // When a second match appears, the first one still
                                                // held in candidate is pushed before the new
                                                // delegate, so neither is lost.
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match the loop goes on with that delegate
                                    // and skips the pop.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With zero or several matches the next candidate comes from the
                                // stack, and a null result ends the inner loop.
                                candidate = pop(stack)
                            }
                        }
                        // Stops the chain walk once no later node carries the bit.
                        if ((current.aggregateChildKindSet and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            // Children are visited even when this node was not eligible, so a skipped parent does
            // not hide its placed children.
            node.needsDispatch = false
            val children = node.children()
            val content = children.content
            val size = children.size
            for (index in 0 until size) {
                updateNodeTree(content[index] as StateUpdate)
            }
        }
    }
}
