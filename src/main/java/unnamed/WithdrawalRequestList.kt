/*
 * Composes a column of withdrawal requests inside a full-width card with a clipped shape, the
 * theme's surface background and padding. invoke emits the column's layout node directly. It then
 * draws one item per request, with a remembered click lambda for each, and separates rows with 1
 * dp dividers. The last index is remembered and recomputed only when the list changes, so dividers
 * go between rows but not after the final one. When the composer reports nothing to do, the whole
 * body is skipped.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

class WithdrawalRequestList(
    val requests: List<WithdrawalRequest>,
    val onRequestClick: (WithdrawalRequest) -> Unit,
    val onCancel: (WithdrawalRequest) -> Unit
) : Function3<Any, ViewStateHost, Int, Unit> {
    override fun invoke(`$this$Column`: Any, `$composer`: ViewStateHost, `$changed`: Int) {
        `$this$Column` as ColumnScope
        // The low bits of $changed decide whether to run. For example, $changed = 16 passes 0 and
        // false, while $changed = 1 passes 1 and true.
        if (`$composer`.shouldExecute(`$changed` and 1, (`$changed` and 0x11) != 16)) {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0F)
            // Clipping happens before the background, so the surface color follows the outline of
            // the theme's medium shape.
            val clipped = ClipModifiers.clip(fullWidth, AppTheme.shapes(`$composer`).medium)
            val surfaceColor = AppTheme.colors(`$composer`).surface
            val rectangle = BasicShapes.rectangle
            val withBackground = clipped.background(surfaceColor, rectangle)
            AppTheme.spacing(`$composer`)
            AppTheme.spacing(`$composer`)
            // Horizontal padding is 12 dp and vertical padding is 16 dp.
            val padded = withBackground.padding(Dp(12.0F), Dp(16.0F))

            // emits the column layout node
            val measurePolicy =
                ColumnLayout.measurePolicy(Arrangements.top, Alignments.Companion.start, `$composer`, 0)
            // The key hash, composition locals and materialized modifier are captured first so
            // they can be written into the node once it starts.
            val compositeKeyHash = `$composer`.currentCompositeKeyHash()
            val localMap = `$composer`.currentCompositionLocalMap()
            val materialized = `$composer`.materializeModifier(padded)
            val factory = UiNode.Companion.Constructor
            if (`$composer`.currentApplier() == null) {
                ComposeErrors.invalidApplier()
            }
            `$composer`.startReusableNode()
            // On first composition the factory creates a new node; on recomposition the existing
            // node is reused.
            if (`$composer`.inserting()) {
                `$composer`.createNode(factory)
            } else {
                `$composer`.useNode()
            }
            NodeUpdater.set(`$composer`, measurePolicy, UiNode.Companion.SetMeasurePolicy)
            NodeUpdater.set(`$composer`, localMap, UiNode.Companion.SetCompositionLocalMap)
            val setKeyHash = UiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value.
            if (`$composer`.inserting() || `$composer`.rememberedValue() != compositeKeyHash) {
                NodeKeyHash.update(compositeKeyHash, `$composer`, compositeKeyHash, setKeyHash)
            }
            NodeUpdater.set(`$composer`, materialized, UiNode.Companion.SetModifier)

            // For three requests the remembered last index is 2, so rows 0 and 1 get dividers and
            // row 2 does not. An empty list stores -1 and draws no rows.
            val listChanged = `$composer`.changed(requests)
            var lastIndexState = `$composer`.rememberedValue()
            val empty = ViewStateHost.Companion.Empty
            // The index is recomputed when the list is reported changed or when nothing has been
            // remembered yet.
            if (listChanged || lastIndexState === empty) {
                lastIndexState = MutableIntValue(requests.size - 1)
                `$composer`.updateRememberedValue(lastIndexState)
            }
            val lastIndex = lastIndexState as IntValue
            `$composer`.startReplaceGroup(-195803990)
            requests.forEachIndexed { index, request ->
                val clickChanged = `$composer`.changed(onRequestClick) or `$composer`.changedInstance(request)
                var onClick = `$composer`.rememberedValue()
                if (clickChanged || onClick === empty) {
                    onClick = RequestClickAction(onRequestClick, request)
                    `$composer`.updateRememberedValue(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                WithdrawalRequestItem.Content(request, onClick as Function0<Unit>, onCancel, `$composer`, 0)
                // divider between rows, none after the last one
                if (index != lastIndex.intValue()) {
                    // Each branch opens its own keyed group, an empty one for the last row, so the
                    // group structure stays consistent when a row gains or loses its divider.
                    `$composer`.startReplaceGroup(-890596024)
                    val dividerWidth = modifier.fillMaxWidth(1.0F)
                    AppTheme.sizes(`$composer`)
                    // The divider is full width, 1 dp high and filled with the theme's divider
                    // color.
                    Spacers.place(
                        `$composer`,
                        (dividerWidth.height(Dp(1.0F))).background(AppTheme.colors(`$composer`).divider, rectangle)
                    )
                    `$composer`.endReplaceGroup()
                } else {
                    `$composer`.startReplaceGroup(-890301958)
                    `$composer`.endReplaceGroup()
                }
            }
            `$composer`.endReplaceGroup()
            `$composer`.endNode()
        } else {
            // Skipping keeps the output this group produced in the previous composition.
            `$composer`.skipToGroupEnd()
        }
    }
}
