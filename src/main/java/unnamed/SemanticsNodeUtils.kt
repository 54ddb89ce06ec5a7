/*
 * Searches a layout node's modifier chain for the first ScreenCallbacks node, descending into
 * delegating nodes. Both methods share one walk. An outer loop follows f links along the chain. An
 * inner loop expands each node that has bit 8 in c_4 into its matching delegates, and uses a stack
 * only when there are two or more. findSemanticsModifier also skips matches whose retry flag is
 * off, while getSemanticsNode wraps the match with the layout node's configuration.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration

object SemanticsNodeUtils {

    /**
     * Returns null when there is no enabled match, including when the head's d_3 lacks bit 8.
     */
    fun findSemanticsModifier(layoutNode: fq5): ScreenCallbacks? {
        val head = layoutNode.J.head
        var found: Modifier.Node? = null
        // walk the node chain, expanding delegating nodes, for the first enabled semantics node
        if ((head.d_3 and 8) != 0) {
            var current: Modifier.Node? = head
            search@ while (current != null) {
                if ((current.c_4 and 8) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: GrowableArray<Modifier.Node>? = null
                    while (candidate != null) {
                        // A match with retry off is neither returned nor expanded, so the next
                        // stacked candidate is tried.
                        if (candidate is ScreenCallbacks) {
                            if (candidate.isRetryEnabled()) {
                                found = candidate
                                break@search
                            }
                        } else if ((candidate.c_4 and 8) != 0 && candidate is NodeDelegator) {
                            // Only delegates with bit 8 in c_4 count. The first becomes the next
                            // candidate directly; when a second appears, the first is moved onto
                            // the stack along with every later match.
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c_4 and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            // The stack is created lazily, with room for 16
                                            // entries, so a node with a single match never
                                            // allocates it.
                                            stack = GrowableArray(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            // With exactly one match the loop continues on it without using the
                            // stack. With zero or several it pops the next candidate, and a null
                            // pop ends the expansion.
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = NodeTraversal.popOrNull(stack)
                    }
                }
                // The walk stops at the first node whose d_3 lacks bit 8, after that node has been
                // examined.
                if ((current.d_3 and 8) == 0) {
                    break
                }
                current = current.f
            }
        }
        return found as ScreenCallbacks?
    }

    /**
     * Unlike findSemanticsModifier, this accepts any ScreenCallbacks match regardless of its retry
     * flag.
     */
    fun getSemanticsNode(layoutNode: fq5, merge: Boolean): PlaceableItem {
        val head = layoutNode.J.head
        var found: Modifier.Node? = null
        // walk the node chain, expanding delegating nodes, for the first semantics node
        if ((head.d_3 and 8) != 0) {
            var current: Modifier.Node? = head
            search@ while (current != null) {
                if ((current.c_4 and 8) != 0) {
                    var candidate: Modifier.Node? = current
                    var stack: GrowableArray<Modifier.Node>? = null
                    while (candidate != null) {
                        if (candidate is ScreenCallbacks) {
                            found = candidate
                            break@search
                        }
                        if ((candidate.c_4 and 8) != 0 && candidate is NodeDelegator) {
                            var delegate = candidate.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.c_4 and 8) != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = GrowableArray(arrayOfNulls<Modifier.Node>(16))
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.f
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = NodeTraversal.popOrNull(stack)
                    }
                }
                if ((current.d_3 and 8) == 0) {
                    break
                }
                current = current.f
            }
        }
        // found!! throws NullPointerException when no match was found.
        val node = (found!! as ScreenCallbacks).node()
        val semanticsConfiguration = layoutNode.e()
        // A null configuration is replaced by a fresh, empty SemanticsConfiguration.
        return PlaceableItem(node, merge, layoutNode, semanticsConfiguration ?: SemanticsConfiguration())
    }
}
