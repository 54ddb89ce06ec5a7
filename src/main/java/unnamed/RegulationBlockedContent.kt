/*
 * Draws an outer column with the themed background and padding, holding a scrolling, weighted
 * content column and then a buttons column. The content column shows an optional icon, followed by
 * a text column with a title and a comma-separated list of blocked region names. The buttons
 * column has an optional support button and a logout button. All four layout nodes are emitted the
 * same way: compute the measure policy, key hash, locals and materialized modifier, check the
 * applier, start a reusable node, create or reuse it, then set policy, locals, key hash and
 * modifier. The showSupportButton flag toggles the icon, the text column's top padding and the
 * support button, each in its own replace group.
 */
package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

/**
 * Captures the flag, region keys and both callbacks; invoke then draws the screen as a composable
 * lambda taking the composer and its change flags.
 */
internal class RegulationBlockedContent(
    val showSupportButton: Boolean,
    val blockedRegions: List<String>,
    val onSupportClick: () -> Unit,
    val onLogoutClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The body runs only when shouldExecute allows it; otherwise the group is skipped. With
        // changedFlags 2, the second argument is false since (2 and 3) == 2, while any other
        // low-bit value passes true.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val screenBackground = AppTheme.colors(composer).background
            val backgroundShape = DefaultShapes.background
            val modifier = Modifier
            val backgroundModifier = modifier.background(screenBackground, backgroundShape)
            AppTheme.spacing(composer)
            AppTheme.spacing(composer)
            // Padding comes after background in the chain, so the themed background with its shape
            // also covers the padded edges.
            val verticalPadding = backgroundModifier.padding(top = Dp(40.0F), bottom = Dp(24.0F))
            AppTheme.spacing(composer)
            val screenModifier = verticalPadding.padding(horizontal = Dp(24.0F))
            AppTheme.spacing(composer)
            val spacingAlignment = SpacingAlignment.default
            val screenArrangement = Arrangements.SpacedAligned(24.0F, true, spacingAlignment)
            val startAlignment = Alignments.start
            val screenPolicy = ColumnPolicies.columnMeasurePolicy(screenArrangement, startAlignment, composer, 0)
            val screenKeyHash = composer.compositeKeyHash()
            val screenLocals = composer.currentLocalMap()
            val screenNodeModifier = composer.materializeModifier(screenModifier)
            val nodeFactory = UiNode.nodeFactory
            // Each node emission first checks for an applier, and with none,
            // ComposeErrors.invalidApplier is called.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new node comes from nodeFactory; on recomposition the node
            // already in that slot is reused and only updated.
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.setMeasurePolicy
            NodeUpdater.set(composer, screenPolicy, setMeasurePolicy)
            val setLocals = UiNode.setCompositionLocals
            NodeUpdater.set(composer, screenLocals, setLocals)
            val setKeyHash = UiNode.setCompositeKeyHash
            // The key hash is written only while inserting or when it differs from the remembered
            // value, so an unchanged recomposition skips that setter. The other three setters are
            // called through NodeUpdater.set on every pass.
            if (composer.inserting() || composer.rememberedValue() != screenKeyHash) {
                KeyHashUpdater.update(screenKeyHash, composer, screenKeyHash, setKeyHash)
            }
            val setModifier = UiNode.setModifier
            NodeUpdater.set(composer, screenNodeModifier, setModifier)

            // The content column fills the width, carries a weight of 1 with fill in the outer
            // column and is wrapped in Scrolling.scroll with a remembered state, so the buttons
            // column after it lies outside the scrolled area.
            val contentModifier = Scrolling.scroll(
                modifier.fillMaxWidth(1.0F).then(LayoutWeightElement(1.0F, true)),
                Scrolling.rememberState(composer),
                true,
                true
            )
            AppTheme.spacing(composer)
            val contentArrangement = Arrangements.SpacedAligned(24.0F, true, spacingAlignment)
            val centerAlignment = Alignments.centerHorizontally
            val contentPolicy = ColumnPolicies.columnMeasurePolicy(contentArrangement, centerAlignment, composer, 48)
            val contentKeyHash = composer.compositeKeyHash()
            val contentLocals = composer.currentLocalMap()
            val contentNodeModifier = composer.materializeModifier(contentModifier)
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, contentLocals, setLocals)
            if (composer.inserting() || composer.rememberedValue() != contentKeyHash) {
                KeyHashUpdater.update(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, contentNodeModifier, setModifier)

            // The icon shows only together with the support button. Each branch opens its own
            // replace group, the empty one included, so toggling the flag swaps that group's
            // content.
            if (showSupportButton) {
                composer.startReplaceGroup(-514219284)
                AppTheme.sizes(composer)
                Icons.icon(2131231064, null, 0.0F, 0L, 64.0F, null, composer, 0, 46)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-514024201)
                composer.endReplaceGroup()
            }
            val textsWidth = modifier.fillMaxWidth(1.0F)
            val textsPadding: Modifier
            // Without the icon, the text column gets 16 dp of top padding; with it, the plain
            // Modifier adds nothing.
            if (!showSupportButton) {
                composer.startReplaceGroup(953255984)
                AppTheme.spacing(composer)
                textsPadding = modifier.padding(top = Dp(16.0F))
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(953257331)
                composer.endReplaceGroup()
                textsPadding = modifier
            }
            val textsModifier = textsWidth.then(textsPadding)
            AppTheme.spacing(composer)
            val textsPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.SpacedAligned(12.0F, true, spacingAlignment),
                centerAlignment,
                composer,
                48
            )
            val textsKeyHash = composer.compositeKeyHash()
            val textsLocals = composer.currentLocalMap()
            val textsNodeModifier = composer.materializeModifier(textsModifier)
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, textsPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, textsLocals, setLocals)
            if (composer.inserting() || composer.rememberedValue() != textsKeyHash) {
                KeyHashUpdater.update(textsKeyHash, composer, textsKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, textsNodeModifier, setModifier)

            val title = StringResources.stringResource("regulation_blocked_title", arrayOf(), composer, 6)
            val titleStyle = AppTheme.typography(composer).title
            AppText.text(
                title, null, AppTheme.colors(composer).textPrimary, 0L, 0L, TextStyle(3), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65018
            )

            // Builds the description by resolving regulation_blocked_<region> for each entry,
            // lowercasing it (Kotlin's lowercase() ignores the device locale) and adding ", "
            // after every entry but the last. For example, two entries give "first, second", while
            // an empty list gives an empty string and the description text is still emitted.
            val regions = StringBuilder()
            // The loop's stringResource calls sit in one replace group because their count changes
            // with the list size.
            composer.startReplaceGroup(-1274731762)
            for ((idx, region) in blockedRegions.withIndex()) {
                val regionName = StringResources.stringResource(
                    "regulation_blocked_${region}",
                    arrayOf(),
                    composer,
                    0
                ).lowercase()
                regions.append(regionName)
                if (idx != blockedRegions.size - 1) {
                    regions.append(", ")
                }
            }
            composer.endReplaceGroup()

            val description = regions.toString()
            val descriptionStyle = AppTheme.typography(composer).body
            AppText.text(
                description, null, AppTheme.colors(composer).textSecondary, 0L, 0L, TextStyle(3), 0L, 0, false, 0, 0,
                null, descriptionStyle, composer, 0, 0, 65018
            )
            // The first endNode closes the text column and the second closes the scrolling content
            // column. The outer column stays open, so the buttons column becomes its second child.
            composer.endNode()
            composer.endNode()

            val buttonsModifier = modifier.fillMaxWidth(1.0F)
            AppTheme.spacing(composer)
            val buttonsPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.SpacedAligned(16.0F, true, spacingAlignment),
                startAlignment,
                composer,
                0
            )
            val buttonsKeyHash = composer.compositeKeyHash()
            val buttonsLocals = composer.currentLocalMap()
            val buttonsNodeModifier = composer.materializeModifier(buttonsModifier)
            val buttonsNodeFactory = UiNode.nodeFactory
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(buttonsNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, buttonsPolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, buttonsLocals, UiNode.setCompositionLocals)
            val setButtonsKeyHash = UiNode.setCompositeKeyHash
            if (composer.inserting() || composer.rememberedValue() != buttonsKeyHash) {
                KeyHashUpdater.update(buttonsKeyHash, composer, buttonsKeyHash, setButtonsKeyHash)
            }
            NodeUpdater.set(composer, buttonsNodeModifier, UiNode.setModifier)

            // Composer.empty marks a slot with nothing remembered yet; both button actions compare
            // against it by identity.
            val empty = Composer.empty
            if (showSupportButton) {
                composer.startReplaceGroup(608810033)
                val supportModifier = modifier.fillMaxWidth(1.0F)
                val supportTitle = StringResources.stringResource(
                    "regulation_blocked_support_button_title",
                    arrayOf(),
                    composer,
                    6
                )
                // The support action wrapping onSupportClick is rebuilt when a different callback
                // instance arrives or the slot is empty, so recompositions with the same callback
                // hand the button the same remembered object.
                val supportChanged = composer.changedInstance(onSupportClick)
                var supportAction = composer.rememberedValue()
                if (supportChanged || supportAction === empty) {
                    supportAction = FunctionWrapper(onSupportClick, 1)
                    composer.updateRememberedValue(supportAction)
                }
                ButtonComposable.button(
                    supportModifier, false, supportTitle, 0, ButtonStyle2.Filled, null, null, null, null, null,
                    supportAction as () -> Unit, false, 0L, 0L, false, null, composer, 24582, 0, 64490
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(609119072)
                composer.endReplaceGroup()
            }

            val logoutModifier = modifier.fillMaxWidth(1.0F)
            val logoutTitle = StringResources.stringResource("apps_logout", arrayOf(), composer, 6)
            val logoutChanged = composer.changedInstance(onLogoutClick)
            var logoutAction = composer.rememberedValue()
            // The logout action is cached the same way, wrapped in FunctionRunner; the outlined
            // logout button is emitted whether or not showSupportButton is set.
            if (logoutChanged || logoutAction === empty) {
                logoutAction = FunctionRunner(onLogoutClick, 1)
                composer.updateRememberedValue(logoutAction)
            }
            ButtonComposable.button(
                logoutModifier, false, logoutTitle, 0, ButtonStyle2.Outlined, null, null, null, null, null,
                logoutAction as () -> Unit, false, 0L, 0L, false, null, composer, 24582, 0, 64490
            )
            // These close the buttons column and then the outer column; together with the two
            // earlier endNode calls they balance all four startReusableNode calls in this body.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
