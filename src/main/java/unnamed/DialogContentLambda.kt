/*
 * Builds a dialog's layout by calling the composer directly. An outer full-width box, which can
 * take a debounced click, positions a clipped card column with a themed background according to
 * the style. The card holds an optional close-button row, an optional image and a padded text
 * column. The text column holds an optional animation, up to three texts and the footer lambda.
 * Each layout node is opened, configured and closed in reverse order, and each conditional branch
 * opens its own replaceable group, so the composer's slot layout stays aligned when a branch flips
 * between recompositions.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

// ====================== Dialog Content ======================

class DialogContentLambda(
        private val style: DialogStyle,
        private val clickable: Boolean,
        private val onClick: () -> Unit,
        private val dialogType: DialogType,
        private val modifier: Modifier,
        private val title: String,
        private val iconRes: Int,
        private val iconSize: Float,
        private val repeatCount: Int,
        private val primaryText: String?,
        private val secondaryText: String?,
        private val tertiaryText: String?,
        private val footer: ComposableLambda2
) : Function2<UiComposer, Int, Unit> {

    /**
     * The change bits decide whether the body runs: when bit 0 is clear and the low two bits equal
     * 2 (nothing changed), shouldExecute can return false and the else branch skips the whole
     * group.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var rootModifier: Modifier = androidx.compose.ui.Modifier.fillMaxWidth()
            if (clickable) {
                // Only a clickable dialog gets a handler on the outer box; it is debounced with a
                // 600 ms window, so repeated taps within that window are meant to collapse into a
                // single onClick.
                rootModifier = ClickModifiers.debouncedClick(rootModifier, 600L, onClick)
            }

            // The style's position in its enum picks where the card sits inside the full-width
            // box: first is centered, second is top-centered, third is bottom-centered.
            val align = when (style.ordinal) {
                0 -> Alignments.Companion.center
                1 -> Alignments.Companion.topCenter
                2 -> Alignments.Companion.bottomCenter
                else -> throw NoWhenBranchMatchedException()
            }

            // The same node sequence repeats for every layout below: compute the measure policy,
            // key hash, locals and materialized modifier, start a reusable node, create it when
            // inserting or reuse it otherwise, then push those values into it.
            val rootPolicy = BoxLayout.measurePolicy(align, false)
            val rootKeyHash = composer.currentCompositeKeyHash
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materializeModifier(rootModifier)

            val nodeFactory = ComposeNode.Companion.constructor
            // Emitting a node requires an applier; without one, invalidApplier is called before
            // any node is started.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(composer, rootPolicy, ComposeNode.SetMeasurePolicy)
            NodeUpdater.set(composer, rootLocals, ComposeNode.SetDensity2)

            // The key hash is written only on first insertion or when the remembered value
            // differs, which avoids a redundant update on each recomposition.
            if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
                CompositeKeyHashes.update(rootKeyHash, composer, rootKeyHash, ComposeNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(composer, rootMaterialized, ComposeNode.SetDensity)

            var contentModifier = modifier
            // The first dialog type gets a fixed 24 dp padding around the card, the second keeps
            // the caller's modifier unchanged, and any other ordinal throws.
            when (dialogType.ordinal) {
                0 -> {
                    composer.startReplaceableGroup(1167843895)
                    AppTheme.dimens(composer)
                    contentModifier = contentModifier.padding(Dp(24.0f))
                    composer.endReplaceableGroup()
                }
                1 -> {
                    composer.startReplaceableGroup(1167986402)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-655066300)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }

            // A BottomDialog rounds only its two top corners by 12 and keeps the bottom corners
            // square, because it sits against the bottom edge; every other type takes the theme's
            // dialogShape.
            val shape = if (dialogType == DialogType.BottomDialog) {
                composer.startReplaceableGroup(1168139263)
                AppTheme.dimens(composer)
                AppTheme.dimens(composer)
                val rounded = RoundedShapes.rounded(12f, 12f, 0f, 0f, 12)
                composer.endReplaceableGroup()
                rounded
            } else {
                composer.startReplaceableGroup(1168318877)
                val dialogShape = AppTheme.shapes(composer).dialogShape
                composer.endReplaceableGroup()
                dialogShape
            }

            // Clipping comes before background so the background is painted inside the rounded
            // shape rather than as a full rectangle.
            val clipped = ClipModifiers.clip(contentModifier.fillMaxWidth(1f), shape)
            val withBackground = clipped.background(AppTheme.colors(composer).dialogBackground, BasicShapes.Rectangle)
            // The no-op lambda is created once and stored in the slot table, so later
            // recompositions reuse the same instance instead of allocating a new one.
            var consumeClick = composer.rememberedValue()
            if (consumeClick == UiComposer.Companion.Empty) {
                consumeClick = {}
                composer.updateRememberedValue(consumeClick)
            }

            // The card column gets its own debounced click handler that does nothing, kept
            // separate from the outer box's onClick.
            val columnModifier = ClickModifiers.debouncedClick(withBackground, 600L, consumeClick as () -> Unit)

            val horizontal = Alignments.Companion.centerHorizontally
            // The card column centers its children both vertically and horizontally.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.center, horizontal, composer, 54)
            val columnKeyHash = composer.currentCompositeKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materializeModifier(columnModifier)

            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(composer, columnPolicy, ComposeNode.SetMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, ComposeNode.SetDensity2)

            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, ComposeNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(composer, columnMaterialized, ComposeNode.SetDensity)
            val baseModifier = Modifier

            // Only a BottomDialog gets a close row: full width, padded 24 dp on top and sides,
            // with a box that pins its content to the top-end corner.
            if (dialogType == DialogType.BottomDialog) {
                composer.startReplaceableGroup(532082189)
                val fullWidth = baseModifier.fillMaxWidth(1f)
                AppTheme.dimens(composer)
                val topPadded = fullWidth.padding(top = Dp(24.0f))
                AppTheme.dimens(composer)
                val closeRowModifier = topPadded.padding(horizontal = Dp(24.0f))
                val closePolicy = BoxLayout.measurePolicy(Alignments.Companion.topEnd, false)
                val closeKeyHash = composer.currentCompositeKeyHash
                val closeLocals = composer.currentCompositionLocalMap
                val closeMaterialized = composer.materializeModifier(closeRowModifier)

                if (composer.applier == null) {
                    ComposeErrors.invalidApplier()
                }

                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }

                NodeUpdater.set(composer, closePolicy, ComposeNode.SetMeasurePolicy)
                NodeUpdater.set(composer, closeLocals, ComposeNode.SetDensity2)

                if (composer.inserting || composer.rememberedValue() != closeKeyHash) {
                    CompositeKeyHashes.update(closeKeyHash, composer, closeKeyHash, ComposeNode.SetCompositeKeyHash)
                }
                NodeUpdater.set(composer, closeMaterialized, ComposeNode.SetDensity)

                AppTheme.sizes(composer)
                // The close icon button, built from a drawable resource at 24 dp, calls the same
                // onClick as the outer box.
                IconButtons.iconButton(2131231050, null, 0f, 0L, 24.0f, onClick, composer, 0, 14)

                // This node closes inside its own group, so the close row never stays open across
                // the following siblings.
                composer.endNode()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(532692424)
                composer.endReplaceableGroup()
            }

            // An image is shown when there is a title or an icon; its height is iconSize dp, and a
            // non-blank title is used as the image model in place of iconRes.
            if (title.isNotEmpty() || iconRes != -1) {
                composer.startReplaceableGroup(532770420)
                val imageModifier = (baseModifier.fillMaxWidth(1f)).height(Dp(iconSize))

                val imageModel = if (!title.isBlank()) title else iconRes
                Images.image(imageModifier, imageModel, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(533066408)
                composer.endReplaceableGroup()
            }

            AppTheme.dimens(composer)
            // The text column is padded 24 dp horizontally, stacks its children from the top and
            // centers them horizontally.
            val textColumnModifier = baseModifier.padding(horizontal = Dp(24.0f))
            val textPolicy = ColumnLayout.measurePolicy(Arrangements.top, horizontal, composer, 48)
            val textKeyHash = composer.currentCompositeKeyHash
            val textLocals = composer.currentCompositionLocalMap
            val textMaterialized = composer.materializeModifier(textColumnModifier)

            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }

            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(composer, textPolicy, ComposeNode.SetMeasurePolicy)
            NodeUpdater.set(composer, textLocals, ComposeNode.SetDensity2)

            if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                CompositeKeyHashes.update(textKeyHash, composer, textKeyHash, ComposeNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(composer, textMaterialized, ComposeNode.SetDensity)

            // When repeatCount is set, a 24 dp gap is followed by a 64 dp tall, full-width image
            // loaded from a GifRequest whose data is repeatCount.
            if (repeatCount != -1) {
                composer.startReplaceableGroup(982506285)
                AppTheme.dimens(composer)
                Spacers.spacer(composer, baseModifier.height(Dp(24.0f)))

                val context = composer.consume(LocalContext) as Context
                val fullWidth = baseModifier.fillMaxWidth(1f)
                AppTheme.sizes(composer)
                val animationModifier = fullWidth.height(Dp(64.0f))

                val request = GifRequest.Builder(context)
                request.data = repeatCount
                val repeatKey = 0.toString()
                var params = request.extras

                // The extras builder is created only when the request has none yet, so the repeat
                // entry below always has a map to go into.
                if (params == null) {
                    params = RequestParams.Builder()
                    request.extras = params
                }

                params.entries.put("coil#repeat_count", RequestParams.Entry(0, repeatKey))
                Images.image(animationModifier, request.build(), composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(983014654)
                composer.endReplaceableGroup()
            }

            if (primaryText != null && primaryText.isNotEmpty()) {
                composer.startReplaceableGroup(983092402)

                // The gap above the primary text is 12 dp when an image or animation sits above
                // it, otherwise 24 dp: for example, an empty title, iconRes -1 and repeatCount -1
                // give 24 dp.
                val topSpacing = if (title.isNotEmpty() || iconRes != -1 || repeatCount != -1) {
                    composer.startReplaceableGroup(983271551)
                    AppTheme.dimens(composer)
                    composer.endReplaceableGroup()
                    12.0f
                } else {
                    composer.startReplaceableGroup(983371867)
                    AppTheme.dimens(composer)
                    composer.endReplaceableGroup()
                    24.0f
                }

                Spacers.spacer(composer, baseModifier.height(Dp(topSpacing)))
                val primaryColor = AppTheme.colors(composer).textPrimary
                val primaryStyle = AppTheme.typography(composer).titleStyle
                Texts.text(primaryText, null, primaryColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, primaryStyle, composer, 0, 0, 65018)

                // The 8 dp gap goes below the primary text only when a secondary text will follow
                // it; otherwise the primary text is followed directly by the footer spacing.
                if (secondaryText != null && secondaryText.isNotEmpty()) {
                    composer.startReplaceableGroup(983864364)
                    AppTheme.dimens(composer)
                    Spacers.spacer(composer, baseModifier.height(Dp(8.0f)))
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(983973918)
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(983995742)
                composer.endReplaceableGroup()
            }

            // The secondary text is shown even when there is no primary text, in which case
            // nothing spaces it from the elements above.
            if (secondaryText != null && secondaryText.isNotEmpty()) {
                composer.startReplaceableGroup(984062051)
                composer.startReplaceableGroup(984227777)
                val secondaryColor = AppTheme.colors(composer).textSecondary
                val secondaryStyle = AppTheme.typography(composer).bodyStyle
                Texts.text(secondaryText, null, secondaryColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0, 0, 65018)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(984549278)
                composer.endReplaceableGroup()
            }

            // The tertiary text needs both an icon and non-empty text; without an icon it is never
            // shown, whatever tertiaryText holds.
            if (iconRes != -1 && tertiaryText != null && tertiaryText.isNotEmpty()) {
                composer.startReplaceableGroup(984642061)
                AppTheme.dimens(composer)
                Spacers.spacer(composer, baseModifier.height(Dp(8.0f)))
                val tertiaryColor = AppTheme.colors(composer).textPrimary
                val tertiaryStyle = AppTheme.typography(composer).labelStyle
                Texts.text(tertiaryText, null, tertiaryColor, 0L, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, tertiaryStyle, composer, 0, 0, 65018)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(985027422)
                composer.endReplaceableGroup()
            }

            // The footer gets 24 dp above it and 12 dp below it, and is emitted inside the text
            // column, so it shares that column's 24 dp side padding.
            AppTheme.dimens(composer)
            Spacers.spacer(composer, baseModifier.height(Dp(24.0f)))
            footer.invoke(composer, 0)
            AppTheme.dimens(composer)
            Spacers.spacer(composer, baseModifier.height(Dp(12.0f)))

            // These three calls close, in reverse order of opening, the text column, the card
            // column and the outer box.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
