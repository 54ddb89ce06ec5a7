/*
 * Computes kind bitmasks for modifier elements and nodes, and invalidates attached nodes by kind.
 * calculateNodeKind derives a node's mask from the interfaces it implements and caches it per
 * class in kindCache, unless c_4 is already nonzero. calculateAggregateNodeKind ORs that mask over
 * a ModifierNodeBase's delegates. autoInvalidateUpdatedNode and propagateMask walk a node and its
 * delegates, giving each one the bits it owns. dispatchInvalidations then acts per bit and phase
 * on layout nodes, coordinators, parent data and focus.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.rotary.RotaryInputNode

/**
 * Utilities for computing the kind masks of modifier elements and nodes and for invalidating nodes.
 */
internal object NodeChainUtils {

    // Kind masks already computed, by node class.
    val kindCache = SentinelFactory.create<Any>()

    /**
     * Computes the kind mask for a given modifier element.
     */
    fun calculateAggregateMask(element: Modifier.Element): Int {
        // Every element gets bit 1, and LayoutListener2Base elements also get bit 2 (3 = 1 or 2).
        // Each later check ORs in its own bit. For example, an element that is a
        // LayoutListener2Base, a LayoutListener2 and an ActionListener yields 3 or 4 or 0x100 =
        // 0x107.
        var mask = if (element is LayoutListener2Base) 3 else 1
        if (element is LayoutListener2) mask = mask or 4
        if (element is SemanticsEventBase) mask = mask or 8
        if (element is ModifierElementBase) mask = mask or 0x10
        if (element is FocusPropertiesHandler || element is KeyedItem) mask =
            mask or 0x20
        if (element is LegacyCallback) mask = mask or 0x1000
        if (element is LegacyModifierElement) mask = mask or 0x800
        if (element is ActionListener) mask = mask or 0x100
        if (element is ValueProvider5) mask = mask or 0x40
        if (element is DelegatableNodeCallback ||
            element is NodeChangeListener
        ) {
            mask = mask or 0x80
        }
        // RequestHandler elements get 0x80000, the same bit calculateNodeKind gives RequestHandler
        // nodes.
        if (element is RequestHandler) {
            mask =
                mask or 0x80000
        }
        return mask
    }
    /**
     * Roll up the aggregate kind for a node, ie. the OR of the kind of the node and all of its delegates.
     */
    fun calculateAggregateNodeKind(node: Modifier.Node): Int {
        return when (node) {
            is ModifierNodeBase -> {
                // Starts from the node's own set and recursively folds in each delegate along the
                // f chain, so nested delegates contribute too.
                var mask = node.selfKindSet
                var child = node.delegate
                while (child != null) {
                    mask = mask or calculateAggregateNodeKind(child)
                    child = child.f
                }
                mask
            }
            else -> {
                calculateNodeKind(node)
            }
        }
    }

    fun calculateNodeKind(node: Modifier.Node): Int {
        // A nonzero c_4 is returned directly as the result, skipping the cache. Zero means the
        // mask must be looked up or computed.
        val cn = node.c_4
        if (cn != 0) {
            return cn
        }
        val nc = node.javaClass
        val cache = kindCache
        // The cache is keyed by the node's class, so every instance of a class shares one mask. A
        // negative index is treated as a miss.
        val i = cache.findKeyIndex(nc)
        return if (i >= 0) {
            cache.values[i]
        }
        else {
            // Uses the same scheme as calculateAggregateMask: bit 1 always, bit 2 alongside it for
            // IntrinsicMeasurePolicy4, and one distinct bit per further interface. For example, a
            // node that is only a FocusTargetNode yields 1 or 0x400 = 0x401.
            val nk = (if (node is IntrinsicMeasurePolicy4) 3 else 1) or
                    (if (node is CasinoListener) 4 else 0) or
                    (if (node is ScreenCallbacks) 8 else 0) or
                    (if (node is DetachableModifierNode) 0x10 else 0) or
                    (if (node is LocalsNode) 0x20 else 0) or
                    (if (node is TextNodeMarker) 0x40 else 0) or
                    (if (node is MutableVectorHolder) 0x80 else 0) or
                    (if (node is PositionAwareNode) 0x100 else 0) or
                    (if (node is IntermediateMeasureNode) 0x200 else 0) or
                    (if (node is FocusTargetNode) 0x400 else 0) or
                    (if (node is ActionListener2) 0x800 else 0) or
                    (if (node is Listener) 0x1000 else 0) or
                    (if (node is KeyEventListener) 0x2000 else 0) or
                    (if (node is RotaryInputNode) 0x4000 else 0) or
                    (if (node is LocalConsumerNode) 0x8000 else 0) or
                    (if (node is SoftKeyboardNode) 0x20000 else 0) or
                    (if (node is KeyProvider) 0x40000 else 0) or
                    (if (node is RequestHandler) 0x80000 else 0) or
                    (if (node is ScreenListener) 0x100000 else 0)
            cache.set(nc, nk)
            nk
        }
    }

    fun autoInvalidateUpdatedNode(node: Modifier.Node) {

        // A node whose r_2 is false is rejected with an illegal state before any invalidation
        // runs.
        if (!node.r_2) {
            Preconditions2.throwIllegalState(
                    "autoInvalidateUpdatedNode called on unattached node")
        }


        // Mask -1 has every bit set, so each node in the chain is dispatched for all the kinds it
        // owns, in phase 0.
        propagateMask(node, -1, 0)
    }

    /**
     * Invalidates a node and its delegates for the kinds in [mask].
     */
    fun propagateMask(startingNode: Modifier.Node, mask: Int, phase: Int) {
        if (startingNode is ModifierNodeBase) {
            val self = startingNode.selfKindSet and mask
            dispatchInvalidations(startingNode, self, phase)
            // Bits this node owns are cleared before descending, so a delegate never handles a
            // kind its parent already handled. For example, mask 0x107 with selfKindSet 0x103
            // passes only 0x004 to the delegates.
            val unretainedNext = mask and startingNode.selfKindSet.inv()

            var child = startingNode.delegate
            while (child != null) {
                propagateMask(child, unretainedNext, phase)
                child = child.f
            }
        } else {
            // A node that is not a ModifierNodeBase has no delegates to visit, so only its c_4
            // bits within the mask are dispatched.
            val kindSet = startingNode.c_4
            val self = kindSet and mask
            dispatchInvalidations(startingNode, self, phase)
        }
    }

    inline fun hasSemanticsMask(aggregateChildKindSet: Int): Boolean {
        // Tests bit 0x80 alone, the bit given to DelegatableNodeCallback and NodeChangeListener
        // elements and to MutableVectorHolder nodes.
        return aggregateChildKindSet and 0x80 != 0
    }

    fun dispatchInvalidations(
        node: Modifier.Node,
        kindSetFromMask: Int,
        phase: Int,
    ) {
        val kind = kindSetFromMask

        // Phase 0 is an update (see autoInvalidateUpdatedNode); such nodes may opt out.
        if (phase == 0 && !node.I1()) {
            return
        }

        // Bit 2 invalidates measurements in every phase. Phase 2 also marks the coordinator
        // released and invalidates its parent layer. If a layer exists, phase 2 drops any explicit
        // layer, clears the layer block and requests relayout.
        if ((kind and 2) != 0 && node is IntrinsicMeasurePolicy4) {
            ModifierNodeUtils.requireLayoutNode(node).invalidateMeasurements()
            if (phase == 2) {
                val coordinator = ModifierNodeUtils.requireCoordinator(node, 2)
                coordinator.released = true
                coordinator.invalidateParentLayer.invoke()
                if (coordinator.layer != null) {
                    if (coordinator.explicitLayer != null) {
                        coordinator.explicitLayer = null
                    }
                    coordinator.updateLayerBlock(null, false)
                    coordinator.layoutNode.requestRelayout(false)
                }
            }
        }
        // Bits 0x80 and 0x100 are skipped in phase 2, unlike bit 2.
        if ((kind and 0x80) != 0 && node is MutableVectorHolder && phase != 2) {
            ModifierNodeUtils.requireLayoutNode(node).invalidateMeasurements()
        }
        if ((kind and 0x100) != 0 && node is PositionAwareNode && phase != 2) {
            val layoutNode = ModifierNodeUtils.requireLayoutNode(node)
            // The owner hears of a layout change only for a node that is not deactivated and has
            // no measure or layout pending.
            if (!layoutNode.isMeasurePending() && !layoutNode.isLayoutPending() && !layoutNode.isDeactivated) {
                StateUpdateOwners.ownerOf(layoutNode).onLayoutChange(layoutNode)
            }
        }
        if ((kind and 4) != 0 && node is CasinoListener) {
            SheetHelper.invalidate(node)
        }
        if ((kind and 8) != 0 && node is ScreenCallbacks) {
            ModifierNodeUtils.requireLayoutNode(node).semanticsInvalidated = true
        }
        // Parent data is marked dirty on the measure delegate and also on the lookahead delegate
        // when there is one.
        if ((kind and 0x40) != 0 && node is TextNodeMarker) {
            val layoutDelegate = ModifierNodeUtils.requireLayoutNode(node).layoutDelegate
            layoutDelegate.measureDelegate.parentDataDirty = true
            val lookaheadDelegate = layoutDelegate.lookaheadDelegate
            if (lookaheadDelegate != null) {
                lookaheadDelegate.parentDataDirty = true
            }
        }

        if ((kind and 0x800) != 0 && node is ActionListener2) {
            // canFocusValue is a shared slot: it is cleared, then the node's onEvent may set it.
            // Only a non-null result starts the focus target walk below.
            CanFocusHolder.canFocusValue = null
            node.onEvent(CanFocusHolder)
            if (CanFocusHolder.canFocusValue != null) {
                // Invalidate every focus target below this node.
                if (!node.node.r_2) {
                    Preconditions2.throwIllegalState("visitChildren called on an unattached node")
                }
                // The walk is depth first, using an explicit stack backed by a 16-slot array. When
                // f is null, pushChildren seeds the stack instead.
                val stack = NodeVector<Modifier.Node>(arrayOfNulls(16))
                val firstChild = node.node.f
                if (firstChild == null) {
                    ModifierNodeUtils.pushChildren(stack, node.node)
                } else {
                    stack.add(firstChild)
                }
                while (stack.size != 0) {
                    val next = stack.removeAt(stack.size - 1)
                    // If next's d_3 lacks bit 0x400, its chain is not scanned and only its
                    // children are pushed.
                    if ((next.d_3 and 0x400) == 0) {
                        ModifierNodeUtils.pushChildren(stack, next)
                        continue
                    }
                    var current: Modifier.Node? = next
                    while (current != null) {
                        // Only the first node along the f chain whose c_4 has bit 0x400 is
                        // explored. The break below then ends the chain scan.
                        if ((current.c_4 and 0x400) != 0) {
                            var branches: NodeVector<Modifier.Node>? = null
                            var visiting: Modifier.Node? = current
                            // A single matching delegate is followed in place. Several matching
                            // delegates are all queued in branches and popped in reverse, so with
                            // matches A then B, B is visited before A.
                            while (visiting != null) {
                                if (visiting is FocusTargetNode) {
                                    ModifierNodeUtils.requireOwner(visiting).getFocusOwner().invalidateFocusTarget(visiting)
                                } else if ((visiting.c_4 and 0x400) != 0 && visiting is ModifierNodeBase) {
                                    var delegate = visiting.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c_4 and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                visiting = delegate
                                            } else {
                                                if (branches == null) {
                                                    branches = NodeVector(arrayOfNulls(16))
                                                }
                                                if (visiting != null) {
                                                    branches.add(visiting)
                                                    visiting = null
                                                }
                                                branches.add(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Continues with the next queued branch after a focus target, or
                                // after zero or several matching delegates.
                                visiting = ModifierNodeUtils.popOrNull(branches)
                            }
                            break
                        }
                        current = current.f
                    }
                }
            }
        }

        // Bit 0x1000 on a Listener asks the owner's focus owner to invalidate focus events for
        // this node.
        if ((kind and 0x1000) != 0 && node is Listener) {
            ModifierNodeUtils.requireOwner(node).getFocusOwner().invalidateFocusEvent(node)
        }
    }
}
