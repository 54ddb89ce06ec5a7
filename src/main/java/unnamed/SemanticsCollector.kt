/*
 * For each chain node with bit 8 in c_4, walks that node and its matching delegates depth-first,
 * using a local stack for branches, and hands every ScreenCallbacks node the configuration held in
 * configRef. configRef is shared across the whole walk: a back-enabled layer swaps in a new
 * configuration, and every later node sees and writes that one.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlin.jvm.internal.Ref
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.collection.MutableVector

// Walks the node chain and applies every semantics node (kind mask 8) to the shared configuration.
class SemanticsCollector(
    val layoutNode: LayoutNode,
    val configRef: Ref.ObjectRef<SemanticsConfiguration>
) : () -> Unit {
    override fun invoke() {
        val nodeChain = layoutNode.nodes
        // The root's d_3 gates the entire walk; without bit 8 set, no node is visited.
        if ((nodeChain.root.d_3 and 8) != 0) {
            var chain: androidx.compose.ui.Modifier.Node? = nodeChain.head
            while (chain != null) {
                if ((chain.c_4 and 8) != 0) {
                    var current: androidx.compose.ui.Modifier.Node? = chain

                    // Created only when a delegating node has two or more delegates with bit 8 in
                    // c_4.
                    var safeChild: MutableVector<androidx.compose.ui.Modifier.Node>? = null

                    while (current != null) {
                        if (current is ScreenCallbacks) {
                            val layer = current as ScreenCallbacks

                            val hasHandler = layer.isBackEnabled()

                            if (hasHandler) {
                                val onCommitImplementation = SemanticsConfiguration()
                                // Replaces the shared configuration instead of editing it, so
                                // changes made for earlier nodes can no longer be reached through
                                // configRef.
                                this.configRef.element = onCommitImplementation
                                onCommitImplementation.d = true
                            }

                            val hasRetryHandler = layer.isRetryEnabled()

                            if (hasRetryHandler) {
                                this.configRef.element.c = true
                            }

                            // Runs for each ScreenCallbacks node, even when neither check set
                            // anything.
                            layer.setListener(this.configRef.element)
                        } else if ((current.c_4 and 8) != 0 && current is DelegatingNode) {
                            var count = 0

                            var child = (current as DelegatingNode).delegate

                            while (child != null) {
                                if ((child.c_4 and 8) != 0) {
                                    count++

                                    if (count == 1) {
                                        current = child
                                    } else {
                                        if (safeChild == null) {
                                            safeChild = MutableVector(arrayOfNulls<androidx.compose.ui.Modifier.Node>(16))
                                        }

                                        // On the second match, the first one is moved to the stack
                                        // as well; for example, matching delegates A, B and C
                                        // leave the stack as A, B, C and current as null.
                                        if (current != null) {
                                            safeChild.add(current)
                                            current = null
                                        }

                                        safeChild.add(child)
                                    }
                                }

                                child = child.f
                            }

                            // With exactly one match, current already holds it, so the loop
                            // descends without popping.
                            if (count == 1) continue
                        }

                        // Otherwise takes the next node from safeChild; the descent for this chain
                        // node ends once current becomes null.
                        current = ModifierNodeUtils.pop(safeChild)
                    }
                }

                chain = chain.e_3
            }
        }
    }
}
