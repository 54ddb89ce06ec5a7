/*
 * Makes a node react to a pointer that goes down and then moves past the touch slop before the
 * long-press timeout: it moves focus to the first focus target it finds, calls onTap and consumes
 * the rest of that pointer's events. The pointer input delegate runs this gesture loop, and
 * dispatchEvent and onRelease only forward to it. The pressed flag, written by onEvent, is shared
 * with the loop: it picks the event pass and decides whether focus is moved at all. delayMillis
 * supplies a packed touch bounds expansion for the node.
 */
package unnamed

import android.view.MotionEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.node.TouchBoundsExpansion

internal class FocusTapNode(
    private var onTap: () -> Unit
) : DelegatingNode(), PointerInputModifierNode, TouchBoundsNode, FocusEventModifierNode {
    /**
     * Set only by onEvent; while true, the gesture listens in the Initial pass even for a down
     * outside the bounds, and the focus search is skipped.
     */
    private var pressed = false
    /**
     * Registered with delegate() so that pointer events and release reach the handler below.
     */
    private val delegate: PointerInputNode = delegate(
        PointerInputDelegatingNode(
            null,
            null,
            PointerInputEventHandler {
                awaitEachTap {
                    val down = awaitFirstDown(true, PointerEventPass.Initial)
                    // A down of any type other than 3 or 4 ends this round without a tap.
                    if (down.type != 3 && down.type != 4) {
                        return@awaitEachTap
                    }
                    // Bounds are half-open: with a size of 100x50, a down at x = 100 is already
                    // outside.
                    val inBounds = down.position.x >= 0f && down.position.x < this.size.width.toFloat() &&
                        down.position.y >= 0f && down.position.y < this.size.height.toFloat()
                    // Main is used only when the node is not pressed and the down lay outside; in
                    // every other case Initial lets this node see events before its children.
                    val pass = if (!pressed && !inBounds) PointerEventPass.Main else PointerEventPass.Initial
                    var pointerEvent = awaitPointerEvent(pass = pass)
                    // Yields the change for the same pointer only while it is still down and
                    // unconsumed; null means it was lifted, consumed elsewhere or missing.
                    fun isValidCheck(current: PointerEvent): PointerInputChange? {
                        return current.changes.firstOrNull { change ->
                            !change.isConsumed && change.id == down.id && (change.isDown)
                        }
                    }

                    // Wait until the pointer has moved beyond the touch slop before the long-press timeout
                    var tapInfo: PointerInputChange? = null
                    while (true) {
                        val change = isValidCheck(pointerEvent)
                        // With a 500 ms timeout and a down at uptime 1000, a change at 1600 fails
                        // this test, the loop breaks and no tap follows.
                        if (change != null &&
                            change.uptimeMillis - down.uptimeMillis < viewConfiguration.longPressTimeoutMillis
                        ) {
                            // When no snapshot is there, the classification counts as 0, which is
                            // not a deep press.
                            val motionEvent = pointerEvent.visibilityTracker?.snapshot?.visible
                            if ((motionEvent?.classification ?: 0) != MotionEvent.CLASSIFICATION_DEEP_PRESS) {
                                // With a slop of 8, a move of (3, 4) has distance 5 and waits for
                                // the next event; a move of (6, 8) has distance 10 and becomes the
                                // tap.
                                if (!((change.position - down.position).getDistance() > viewConfiguration.touchSlop)) {
                                    pointerEvent = awaitPointerEvent(pass = pass)
                                    continue
                                }
                                tapInfo = change
                            }
                        }
                        break
                    }

                    // Lifting, consumption elsewhere, timeout or a deep press all leave tapInfo
                    // null.
                    if (tapInfo == null) {
                        return@awaitEachTap
                    }

                    if (!pressed) {
                        // Give focus to the first focus target found in this node or below it
                        var target: Modifier.Node? = this@FocusTapNode.node
                        var targets: MutableVector<Modifier.Node>? = null
                        while (true) {
                            if (target == null) {
                                // reportIllegalState is called when the node is detached, before
                                // any child links are read.
                                if (!this@FocusTapNode.node.isAttached) {
                                    reportIllegalState("visitChildren called on an unattached node")
                                }
                                // Stack of pending branches; the last one added is searched first,
                                // so the walk is depth-first.
                                val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                val self = this@FocusTapNode.node
                                val firstChild = self.child
                                // With no child in its own chain, the node seeds the stack from
                                // its layout node's children.
                                if (firstChild == null) {
                                    addLayoutNodeChildren(branches, self)
                                } else {
                                    branches.add(firstChild)
                                }
                                branchLoop@ while (true) {
                                    if (branches.size == 0) {
                                        break
                                    }
                                    val last = branches.size - 1
                                    val removed = branches.removeAt(last)
                                    // When no node in this branch's chain carries the 0x400 kind
                                    // bit, the branch is skipped and its layout children are
                                    // pushed instead.
                                    if ((removed.aggregateChildKindSet and 0x400) == 0) {
                                        addLayoutNodeChildren(branches, removed)
                                        continue
                                    }
                                    var candidate: Modifier.Node? = removed
                                    // Walks the chain through child links up to the first node
                                    // carrying the bit, then resolves that node.
                                    found@ while (true) {
                                        if (candidate == null) {
                                            continue@branchLoop
                                        }
                                        if ((candidate.kindSet and 0x400) != 0) {
                                            var delegates: MutableVector<Modifier.Node>? = null
                                            while (candidate != null) {
                                                // A focusable target gets requestFocus(7); otherwise
                                                // searchFocusTarget looks further from it. Either
                                                // way the whole search stops.
                                                if (candidate is FocusTargetNode) {
                                                    if (candidate.fetchFocusProperties().canFocus) {
                                                        candidate.requestFocus(7)
                                                        break@found
                                                    }
                                                    searchFocusTarget(candidate, 7, RequestFocusCallback)
                                                    break@found
                                                }
                                                // A single matching delegate replaces the candidate;
                                                // with two, A and B, A is set first, then A and B
                                                // are both pushed and the candidate becomes null.
                                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                                    var delegateNode = candidate.delegateHead
                                                    var count = 0
                                                    while (delegateNode != null) {
                                                        if ((delegateNode.kindSet and 0x400) != 0) {
                                                            count++
                                                            if (count == 1) {
                                                                candidate = delegateNode
                                                            } else {
                                                                if (delegates == null) {
                                                                    delegates = MutableVector(arrayOfNulls(16))
                                                                }
                                                                if (candidate != null) {
                                                                    delegates.add(candidate)
                                                                    candidate = null
                                                                }
                                                                delegates.add(delegateNode)
                                                            }
                                                        }
                                                        delegateNode = delegateNode.child
                                                    }
                                                    if (count == 1) {
                                                        continue
                                                    }
                                                }
                                                // Takes the next pending delegate; zero matching
                                                // delegates lead here directly.
                                                candidate = popNode(delegates)
                                            }
                                            // When resolving this node finds no target, the search
                                            // moves to the next branch and does not walk further
                                            // down this chain.
                                            continue@branchLoop
                                        }
                                        candidate = candidate.child
                                    }
                                    break
                                }
                                break
                            }
                            // Same resolution as for descendants, applied to this node and its
                            // delegates first.
                            if (target is FocusTargetNode) {
                                if (target.fetchFocusProperties().canFocus) {
                                    target.requestFocus(7)
                                    break
                                }
                                searchFocusTarget(target, 7, RequestFocusCallback)
                                break
                            }
                            if ((target.kindSet and 0x400) != 0 && target is DelegatingNode) {
                                var delegateNode = target.delegateHead
                                var count = 0
                                while (delegateNode != null) {
                                    if ((delegateNode.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            target = delegateNode
                                        } else {
                                            if (targets == null) {
                                                targets = MutableVector(arrayOfNulls(16))
                                            }
                                            if (target != null) {
                                                targets.add(target)
                                                target = null
                                            }
                                            targets.add(delegateNode)
                                        }
                                    }
                                    delegateNode = delegateNode.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            target = popNode(targets)
                        }
                    }

                    // Runs after any focus request, so focus has already moved when onTap runs.
                    onTap()

                    // Marks the move as handled for the other handlers of this event.
                    tapInfo.consume()

                    // Consumes every later event of this pointer in the Initial pass until it is
                    // lifted or consumed elsewhere, so children do not see the rest of the
                    // gesture.
                    do {
                        var pointerEvent = awaitPointerEvent(pass = PointerEventPass.Initial)
                        val change = isValidCheck(pointerEvent) ?: break
                        change.consume()
                    } while(true)
                }
            }
        )
    )

    /**
     * Packs 10, 40, 10 and 40, each rounded to pixels with the layout node's density.
     */
    override val delayMillis
        get() = with(requireLayoutNode().density) {
            TouchBoundsExpansion.packer.pack(
                roundToPx(10f),
                roundToPx(40f),
                roundToPx(10f),
                roundToPx(40f)
            )
        }

    override fun dispatchEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        delegate.dispatchEvent(pointerEvent, pass, bounds)
    }

    override fun onEvent(state: TouchEvent) {
        // Read by the next gesture round at the down and before the focus search.
        pressed = state.isPressed
    }

    override fun onRelease() {
        delegate.onRelease()
    }
}
