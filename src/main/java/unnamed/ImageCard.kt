/*
 * Composable row card that shows a progress indicator while item is null, and otherwise an icon, a
 * title and a trailing arrow. The whole row is clickable through a remembered wrapper around
 * onClick. Each call opens a restart group, works out which parameters changed, skips when allowed
 * and registers a lambda for recomposition.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer

fun ImageCard(item: MessagePackImpl?, onClick: () -> Unit, composer: Composer, changed: Int) {
    val vw = composer.startRestartGroup(1473344434)
    // Bits 1–3 of changed describe item: when both bits 6 are clear, the composer compares item
    // itself, giving 4 for changed and 2 for same. Example: changed 0 with a new item gives dirty
    // 4.
    var dirty = if ((changed and 6) == 0) {
        (if (vw.changed(item)) 4 else 2) or changed
    } else {
        changed
    }
    // Same scheme for onClick in the next bits: 32 means changed, 16 means same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (vw.changed(onClick)) 32 else 16
    }
    // (dirty and 0x13) == 18 holds exactly when item is marked same (2), onClick same (16) and bit
    // 0 is clear; the body runs when skipping returns true. Example: dirty 20 masks to 16, so true
    // is passed.
    if (vw.skipping(dirty and 1, (dirty and 0x13) != 18)) {
        val clickChanged = (dirty and 0x70) == 32
        var cached = vw.rememberedValue()
        // The click wrapper is rebuilt on first composition or when onClick changed; otherwise the
        // stored one is reused.
        if (clickChanged || cached == Composer.Companion.empty) {
            cached = ClickForwardLambda(onClick, 1)
            vw.updateRememberedValue(cached)
        }
        val clickHandler = cached as Function0<*>
        val rowModifier = ComposeHelpers.debouncedClickable(Modifier, 600L, clickHandler)
        val verticalAlignment = AlignmentDefaults.instance.verticalCenter
        val measurePolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, vw, 48)
        val compositeKeyHash = vw.compoundKeyHash
        val localMap = vw.currentLocals()
        val materialized = vw.materializeModifier(rowModifier)
        val constructor = UiNode.NodeSetters.constructor
        // A new layout node is built from constructor only while inserting, otherwise the current
        // node is reused; the setters below then write policy, locals, key hash and modifier.
        vw.startReusableNode()
        if (vw.inserting) {
            vw.createNode(constructor)
        } else {
            vw.useNode()
        }
        NodeUpdater.set(vw, measurePolicy, UiNode.NodeSetters.measurePolicy)
        NodeUpdater.set(vw, localMap, UiNode.NodeSetters.locals)
        val setCompositeKeyHash = UiNode.NodeSetters.compositeKeyHash
        if (vw.inserting || vw.rememberedValue() != compositeKeyHash) {
            NodeHashes.apply(compositeKeyHash, vw, compositeKeyHash, setCompositeKeyHash)
        }
        NodeUpdater.set(vw, materialized, UiNode.NodeSetters.modifier)
        // Distinct replace-group keys keep the loading and loaded content apart, so switching item
        // between null and non-null swaps the subtree.
        if (item == null) {
            vw.startReplaceGroup(-1425456568)
            ProgressIndicator.show(null, 0L, 0L, null, vw, 0, 15)
            vw.end(false)
        } else {
            vw.startReplaceGroup(-1239411764)
            val iconModifier = IconModifiers.sized(vw, Modifier, 24.0f)
            // Id -2 uses the bundled drawable instead of the item's own image
            coil.compose.c.b(
                if (item.id() == -2L) R.drawable.lucky_money else item.image(),
                null, iconModifier, null, null, 0.0f, null, vw, 48, 4088
            )
            AppTheme.spacing(vw)
            Spacers.add(vw, Modifier.width(Dp(8.0f)))
            AppTheme.sizes(vw)
            val titleWidth = Modifier.width(Dp(32.0f))
            vw.consume(PlatformLocals.windowInfo)
            val titleModifier = androidx.compose.foundation.layout.g.r(titleWidth, 50.0f)
            val title = ComposeHelpers.resolveString(item.titleRes(), arrayOfNulls<Any>(0), vw, 0)
            val titleStyle = AppTheme.typography(vw).labelStyle
            StyledText.render(
                title, titleModifier, AppTheme.colors(vw).textColor, 0L, 0L, null, 0L, 2, false, 2, 0, null,
                titleStyle, vw, 0, 3120, 55288
            )
            AppTheme.spacing(vw)
            Spacers.add(vw, Modifier.width(Dp(8.0f)))
            AppTheme.sizes(vw)
            val arrowModifier = Modifier.size(Dp(16.0f))
            IconImage.render(
                PainterResources.load(R.drawable.baseline_subdirectory_arrow_right_24, vw, 0),
                null, arrowModifier, null, null, 0.0f, null, vw, 48, 120
            )
            vw.end(false)
        }
        vw.end(true)
    } else {
        vw.skipToGroupEnd()
    }
    val scope = vw.endRestartGroup()
    // A returned restart scope gets a lambda that calls ImageCard again with item, onClick and the
    // original changed bits.
    if (scope != null) {
        scope.updateBlock = ImageCardRestartLambda(item, onClick, changed, 1)
    }
}
