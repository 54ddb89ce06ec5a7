package unnamed

import android.view.View
import androidx.compose.ui.Modifier
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlinx.coroutines.CoroutineStart
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.PointerInputModifierNode

/**
 * Modifier node that keeps a popup placed at the position given by [positionProvider] relative to
 * its anchor and reports the popup size through [onSizeChanged].
 */
class PopupPositionerNode(
    var positionProvider: (Density) -> Offset,
    var onSizeChanged: ((IntSize) -> Unit)?,
    var popupScale: Float,
    var focusable: Boolean,
    var excludeFromSystemGesture: Long,
    var dismissOnBackPress: Float,
    var dismissOnClickOutside: Float,
    var clippingEnabled: Boolean,
    var popupFactory: PopupFactory,
) : Modifier.Node(), CompositionLocalModifierNode, PointerInputModifierNode, ObserverModifierNode, GlobalPositionAwareModifierNode {

    /**
     * Position of the popup in root coordinates; unspecified while no popup is placed.
     */
    // 9205357640488583168L packs two NaN floats and marks an unspecified offset.
    var popupOffset: Offset = Offset(9205357640488583168L)

    /** Latest layout coordinates of the anchor. */
    val anchorBounds = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())

    /** Cache of the host view. */
    var anchorView: View? = null

    /** Cache of the density. */
    var density: Density? = null

    /** The popup. Null when no popup has been created yet or the node was detached. */
    var popupWindow: PopupHandle? = null

    /** Last popup size reported to [onSizeChanged]. */
    var lastSize: PackedSize? = null

    /** Position of the anchor in the root, derived from [anchorBounds] and created on first use. */
    var expectedRelocationOffset: LazyStateValue<Offset>? = null

    /** Signalled after each draw so that the popup content is refreshed. */
    var updateChannel: Channel<Unit>? = null

    override fun setListener(scope: DrawScope) {
        scope.provide(PopupOffsetKey) { popupOffset }
    }

    /**
     * Position observation starts before the refresh loop. UNDISPATCHED runs the loop immediately
     * up to its first receive.
     */
    override fun onAttach() {
        onDismiss()
        updateChannel = createChannel()
        CoroutineBuilders.launch(
            coroutineScope,
            start = CoroutineStart.UNDISPATCHED,
        ) {
            // Each signal refreshes the popup after the next frame.
            while (true) {
                // Signals that arrive while no popup exists are consumed without effect.
                updateChannel?.receive()

                if (popupWindow != null) {
                    // Waiting one frame makes show use the content drawn in that frame.
                    ExecutionScopes.of(kotlin.coroutines.coroutineContext).awaitFrame(NanosToMillisFunction { })
                    popupWindow?.show()
                }
            }
        }
    }

    /**
     * Clearing the handle makes the next valid position create a fresh popup.
     */
    override fun onDetach() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * The derived state is created once and then reused. A null anchor yields the unspecified
     * offset.
     */
    fun anchorPositionInRoot(): Offset {
        if (expectedRelocationOffset == null) {
            expectedRelocationOffset = SnapshotState.derivedStateOf {
                val anchorBounds = anchorBounds.value ?: return@derivedStateOf Offset(9205357640488583168L)
                anchorBounds.localToRoot(Offset(0L))
            }
        }
        return expectedRelocationOffset?.value ?: Offset(9205357640488583168L)
    }

    /**
     * Any existing popup is dismissed before it is replaced. The view and density are cached on
     * the first call and reused afterwards.
     */
    fun createPopup() {
        popupWindow?.dismiss()
        val composeView = anchorView ?: getView(this)
        anchorView = composeView

        val density = density ?: this.requireOwner().density
        this.density = density
        popupWindow = popupFactory.create(
            view = composeView,
            focusable = focusable,
            excludeFromSystemGesture = excludeFromSystemGesture,
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
            clippingEnabled = clippingEnabled,
            density = density,
            initialScale = popupScale,
        )

        notifyPositionChanged()
    }

    fun updatePosition() {
        val density = density ?: this.requireOwner().density.also {
            this.density = it
        }
        val requestedPopupOffset = positionProvider(density)

        // Dismiss the popup when either the requested or the anchor position is unspecified
        if ((requestedPopupOffset.packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L ||
            (anchorPositionInRoot().packedValue and 0x7fffffff7fffffffL) == 9205357640488583168L
        ) {
            popupOffset = Offset(9205357640488583168L)
            popupWindow?.dismiss()
            return
        }

        // For example, an anchor at (100, 200) plus a requested (10, -20) places the popup at
        // (110, 180).
        popupOffset = anchorPositionInRoot() + requestedPopupOffset

        // The popup is created only once a valid position exists.
        if (popupWindow == null) {
            createPopup()
        }

        popupWindow?.setPosition(popupScale, popupOffset, Offset(9205357640488583168L))

        notifyPositionChanged()
    }

    /**
     * onSizeChanged fires only when the size differs from the last one reported. Nothing is
     * reported before a density is known.
     */
    fun notifyPositionChanged() {
        popupWindow?.let { popupWindow ->
            val density = density ?: return
            if (popupWindow.duration != lastSize) {
                onSizeChanged?.invoke(with(density) { popupWindow.duration.toSize().toIntSize() })
                lastSize = popupWindow.duration
            }
        }
    }

    override fun onAnchorLayout(coordinates: LayoutOwner) {
        anchorBounds.value = coordinates
    }

    /**
     * Repositions the popup, re-running whenever a value read during positioning changes.
     */
    override fun onDismiss() {
        // Any state read inside updatePosition, such as anchorBounds, reruns it when that state
        // changes.
        observeReads(
            this,
        ) {
            updatePosition()
        }
    }

    /**
     * Content is drawn before signalling, and trySend never suspends the draw.
     */
    override fun onEvent(scope: ContentDrawScope) {
        scope.drawContent()
        val channel = updateChannel ?: return

        // Signal the coroutine to refresh the popup after drawing.
        channel.trySend(Unit)
    }
}
