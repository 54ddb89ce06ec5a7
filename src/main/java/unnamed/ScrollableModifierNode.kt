/*
 * Builds one k node and a nested-scroll delegate, and keeps both fed with the latest inputs.
 * updateParams stores the scroll state, fling behavior, orientation, overscroll and source. It
 * swaps the delegate when isVertical or the outside source changes, and forwards everything to k
 * through f2. When isVertical is true, the source comes from a local read inside observeReads, and
 * onDismiss re-reads it. updateParams has to run before onAttach, because onAttach reads the
 * lateinit fields to build k.
 */
package unnamed

import androidx.compose.foundation.gestures.k
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.foundation.gestures.Orientation

internal class ScrollableModifierNode : DelegatingNode(), LocalValueConsumer, ObserverModifierNode {

    private var enabled: Boolean = false
    private var focusOwner: SourceProvider? = null
    /**
     * True unless the layout is RTL with horizontal orientation; passed to k and f2.
     */
    private var scrollDepthFlag: Boolean = false
    private var fallbackContent: ScrollSource? = null
    private lateinit var scrollState: ShapeHolder
    private var placeholderContent: ScrollSource? = null
    private lateinit var flingBehavior: ContentSource2
    private lateinit var orientation: Orientation
    private lateinit var overscrollEffect: ScrollEffect
    private var scrollViewForeground: k? = null
    private var isVertical: Boolean = false

    /**
     * Node from the source's createNode that is currently delegated to; kept after detach so it
     * can be delegated again.
     */
    private var delegateNode: NodeLifecycle? = null

    override fun onAttach() {
        this.scrollDepthFlag = isLtrOrVertical()
        updateConnection()

        // k is built only on the first attach; later attaches keep the existing node.
        if (scrollViewForeground == null) {
            val resolvedSource = if (isVertical) fallbackContent else placeholderContent
            val scrollableNode = k(
                scrollState,
                flingBehavior,
                orientation,
                resolvedSource,
                overscrollEffect,
                enabled,
                scrollDepthFlag
            )
            delegate(scrollableNode)
            scrollViewForeground = scrollableNode
        }
    }

    override fun onDetach() {
        // delegateNode is not cleared here, so the next onAttach re-delegates the same node
        // through the else branch of updateConnection.
        delegateNode?.let(::undelegate)
    }

    override fun onLayoutDirectionChange() {
        val newScrollDepthFlag = isLtrOrVertical()
        // Reacts only when the flag flips, for example when a horizontal layout goes from LTR to
        // RTL; vertical orientation keeps it true.
        if (scrollDepthFlag != newScrollDepthFlag) {
            scrollDepthFlag = newScrollDepthFlag
            val newPlaceholderContent = if (isVertical) fallbackContent else placeholderContent
            updateParams(
                scrollState,
                flingBehavior,
                orientation,
                newPlaceholderContent,
                overscrollEffect,
                isVertical,
                enabled
            )
        }
    }

    private fun updateConnection() {
        val connectedNestedScrollNode = delegateNode
        if (connectedNestedScrollNode == null) {
            if (isVertical) {
                // Reading the local inside observeReads makes a later provider change reach
                // onDismiss.
                observeReads {
                    focusOwner = LocalValueReader.read(this, SourceProviderLocal.key) as SourceProvider?
                    fallbackContent = focusOwner?.source
                }
            }
            (if (isVertical) fallbackContent else placeholderContent)?.let { source ->
                val newConnectedNode = source.createNode()
                // A node that is already attached is not delegated again.
                if (!newConnectedNode.node.isAttached) {
                    delegate(newConnectedNode)
                    delegateNode = newConnectedNode
                }
            }
        } else if (!connectedNestedScrollNode.node.isAttached) {
            delegate(connectedNestedScrollNode)
        }
    }

    private fun isLtrOrVertical(): Boolean {
        // Before attach the direction is taken as Ltr. Example: horizontal plus RTL gives false,
        // and vertical plus RTL gives true.
        return (if (isAttached) ModifierNodeUtils.requireLayoutNode(this).layoutDirection else LayoutDirection.Ltr) != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }

    fun updateParams(
        state: ShapeHolder,
        flingBehavior: ContentSource2,
        orientation: Orientation,
        nestedScrollSource: ScrollSource?,
        overscrollEffect: ScrollEffect,
        isVertical: Boolean,
        enabled: Boolean
    ) {
        this.overscrollEffect = overscrollEffect
        this.orientation = orientation
        val oldIsVertical = this.isVertical
        this.isVertical = isVertical
        val changedVertical = oldIsVertical != isVertical
        val oldPlaceholderContent = this.placeholderContent
        this.placeholderContent = nestedScrollSource

        // A new source only matters when not vertical, since vertical mode uses the provider's
        // source instead.
        val nestedScrollSourceChanged = !isVertical && oldPlaceholderContent != nestedScrollSource

        if (changedVertical || nestedScrollSourceChanged) {
            // The old delegate is dropped before updateConnection so that call can create and
            // delegate a fresh node.
            delegateNode?.let(::undelegate)
            delegateNode = null

            updateConnection()
        }
        this.enabled = enabled
        this.scrollState = state
        this.flingBehavior = flingBehavior

        // Recomputed because orientation may have changed above.
        this.scrollDepthFlag = isLtrOrVertical()
        scrollViewForeground?.f2(
            scrollState,
            flingBehavior,
            orientation,
            (if (this.isVertical) this.fallbackContent else this.placeholderContent),
            overscrollEffect,
            enabled,
            scrollDepthFlag
        )

    }

    override fun shouldAutoInvalidate(): Boolean = false

    // The provider changed: drop the old delegate and reconnect
    override fun onDismiss() {
        val newNestedScrollConnectionParent = LocalValueReader.read(this, SourceProviderLocal.key) as SourceProvider?
        if (newNestedScrollConnectionParent != focusOwner) {
            focusOwner = newNestedScrollConnectionParent
            // Cleared so a stale source is not used; updateConnection refills it only when
            // isVertical.
            fallbackContent = null

            delegateNode?.let(::undelegate)
            delegateNode = null

            updateConnection()

            val newPlaceholderContent = if (isVertical) fallbackContent else placeholderContent
            // k receives the newly chosen source along with the other stored values.
            scrollViewForeground?.f2(
                scrollState,
                flingBehavior,
                orientation,
                newPlaceholderContent,
                overscrollEffect,
                enabled,
                scrollDepthFlag
            )
        }
    }
}
