/*
 * Draws a two-entry currency selector inside a constrained scope. An indicator box half the
 * available width slides between the halves: it is animated towards zero or towards half the
 * width, depending on whether the left entry's code matches the selected currency. After it, an
 * outer row holds two equal-weight clickable columns, each with an icon button and a currency
 * code, and their click handlers are remembered from onValueChange and style. subtitleState
 * supplies the border width, the border and background colors, and the spacing switch that picks
 * centered or 4 dp spaced layouts. Every node opened with startReusableNode is closed by endNode
 * in reverse order, and remembered slots must be read in the same sequence on each composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background

/**
 * A composable body that takes the constraint scope, the composer and change flags; all other
 * inputs are fixed at construction, so new values need a new instance.
 */
class ButtonRow : Function3<ContentFactory, Composer, Int, Unit> {
    /**
     * The left label and the slide decision both read titleState.currency.code;
     * contentState.currency may be null, and then the codes never match and the indicator is
     * offset by half the width.
     */
    val titleState: AccountBalanceStyle.CurrencyCode
    val contentState: AccountBalanceStyle.CurrencyCode
    val subtitleState: RowStyle
    val onValueChange: Function1<Any?, Unit>
    val style: AccountBalanceStyle
    val onSelect: AccountBalanceStyle.CurrencyCode

    constructor(
        titleState: AccountBalanceStyle.CurrencyCode,
        contentState: AccountBalanceStyle.CurrencyCode,
        subtitleState: RowStyle,
        onValueChange: Function1<Any?, Unit>,
        style: AccountBalanceStyle,
        onSelect: AccountBalanceStyle.CurrencyCode
    ) {
        this.titleState = titleState
        this.contentState = contentState
        this.subtitleState = subtitleState
        this.onValueChange = onValueChange
        this.style = style
        this.onSelect = onSelect
    }

    /**
     * Reads the border width first, then either lays out the whole selector or skips to the end of
     * its group when the composer allows skipping.
     */
    override fun invoke(scope: ContentFactory, composer: Composer, flags: Int) {
        val cardPadding: Float = subtitleState.borderWidth
        var changed = flags
        // Bits 2 and 4 hold the scope's change state; when the caller left both clear, the scope
        // is compared here and 4 (changed) or 2 (same) is stored.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The second argument is false only when the bits masked by 0x13 equal 18, meaning the
        // scope is unchanged (2), the 16 bit is set and the 1 bit is clear; for example flags 16
        // with an unchanged scope gives 18, while flags 0 gives 2 and the argument is true.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The indicator takes half the maximum width and the full height, and labelWidth is
            // that half in pixels; for example maxWidth 300 at density 2 gives width 150 and
            // labelWidth 300.
            val width: Float = scope.maxWidth() / 2.0f
            val height: Float = scope.maxHeight()
            val labelWidth: Int =
                MathUtils.roundToInt((composer.consume(CompositionLocals.LocalDensity) as Density).toPx(width))
            val title: String = titleState.currency.code
            val selectedCurrency = contentState.currency
            // The indicator slides by half the width when the selected entry is not the first one
            val offset: Long = if (title == selectedCurrency?.code) 0L else labelWidth.toLong() shl 32
            val offsetSpec = AnimateAsState.offsetSpring
            // The target is animated with the offsetSpring spec under the label "offset", so a
            // change of selection glides instead of jumping.
            val offsetState = AnimateAsState.animateValueAsState(
                IntOffset(offset), VectorConverters.IntOffsetConverter, offsetSpec, null, "offset", composer, 24576, 8
            )
            val offsetChanged = composer.changed(offsetState)
            var offsetProvider = composer.rememberedValue()
            // The offset lambda is rebuilt only when the animated state object changes or the slot
            // is still empty, so the same provider is reused across recompositions; the lambda
            // form of Modifier.offset reads it at placement time.
            if (offsetChanged || offsetProvider === Composer.Empty) {
                offsetProvider = AnimatedOffset(offsetState)
                composer.updateRememberedValue(offsetProvider)
            }
            val modifier = Modifier.offset(offsetProvider as Function1<Density, IntOffset>).height(Dp(height)).width(Dp(width))
            val spacing: Float = subtitleState.spacing
            val borderModifier: Modifier
            // A border is added only for a positive border width; each branch opens its own
            // replace group with a distinct key, so the slot table stays consistent when the width
            // crosses zero.
            if (cardPadding.compareTo(0.0f) > 0) {
                composer.startReplaceGroup(-1652628267)
                val borderColor = subtitleState.borderColor
                borderModifier = BorderModifiers.border(cardPadding, borderColor, AppTheme.shapes(composer).card, Modifier)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1652620875)
                composer.endReplaceGroup()
                borderModifier = Modifier
            }
            // The border is applied before the background, and both use the theme's card shape.
            val backgroundModifier = (modifier.then(borderModifier)).background(subtitleState.backgroundColor, AppTheme.shapes(composer).card)
            AppTheme.spacing(composer)
            AppTheme.spacing(composer)
            // The indicator is emitted before the row, padded 12 dp horizontally and 8 dp
            // vertically.
            SlidingIndicator.render(composer, backgroundModifier.padding(Dp(12.0f), Dp(8.0f)))

            val topAlignment = Alignment.Top
            // Outer row with start arrangement, top alignment and a plain Modifier; it holds both
            // columns and stays open until the last endNode.
            val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, topAlignment, composer, 0)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            // Each layout node follows the same steps: reuse the existing node unless inserting,
            // then set the measure policy, resolved locals, key hash and modifier; every node
            // below repeats these steps in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when the remembered hash differs.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                CompositeKeyHashes.update(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(composer, rowModifier, setModifier)

            val centerArrangement = Arrangement.Center
            val leftArrangement: Arrangement.HorizontalOrVertical
            // A positive spacing centers the column content; zero or negative spacing stacks it
            // with 4 dp gaps aligned to the top.
            if (spacing.compareTo(0.0f) > 0) {
                composer.startReplaceGroup(1241511535)
                composer.endReplaceGroup()
                leftArrangement = centerArrangement
            } else {
                composer.startReplaceGroup(1241512344)
                AppTheme.spacing(composer)
                leftArrangement = Arrangement.SpacedAligned(4.0f, false, VerticalAlignment(topAlignment))
                composer.endReplaceGroup()
            }
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true lets the two columns share the row equally, and each column
            // is also given the full height.
            val leftWeight = (LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)).height(Dp(height))
            val onAction = onValueChange
            val actionChanged = composer.changed(onAction)
            val state = style
            // onValueChange is compared by equality and style by instance identity; if either
            // changed, the remembered click handler is recreated, otherwise the stored one is
            // reused.
            val leftUpdate = actionChanged or composer.changedInstance(state)
            var leftClick = composer.rememberedValue()
            if (leftUpdate || leftClick === Composer.Empty) {
                leftClick = LeftItemClick(onAction, state, 0)
                composer.updateRememberedValue(leftClick)
            }
            val leftClickable = ClickModifiers.debouncedClickable(leftWeight, 600L, leftClick as Function0<Unit>)
            AppTheme.spacing(composer)
            val leftPadding: Float
            // Vertical padding is 0 dp when spacing is positive and 8 dp otherwise; horizontal
            // padding is always 12 dp.
            if (spacing.compareTo(0.0f) > 0) {
                composer.startReplaceGroup(1241529101)
                AppTheme.spacing(composer)
                composer.endReplaceGroup()
                leftPadding = 0.0f
            } else {
                composer.startReplaceGroup(1241529966)
                AppTheme.spacing(composer)
                composer.endReplaceGroup()
                leftPadding = 8.0f
            }
            val leftModifier = leftClickable.padding(Dp(12.0f), Dp(leftPadding))
            val centerHorizontally = Alignment.CenterHorizontally
            val leftPolicy = ColumnLayout.columnMeasurePolicy(leftArrangement, centerHorizontally, composer, 48)
            val leftHash = composer.compoundKeyHash
            val leftLocals = composer.currentCompositionLocalMap
            val leftMaterialized = composer.materializeModifier(leftModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, leftPolicy, setMeasurePolicy)
            Updater.set(composer, leftLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != leftHash) {
                CompositeKeyHashes.update(leftHash, composer, leftHash, setKeyHash)
            }
            Updater.set(composer, leftMaterialized, setModifier)
            AppTheme.spacing(composer)
            val startAlignment = StartAlignment
            // Inside each column, an inner row places the icon and the label 4 dp apart,
            // vertically centered.
            val itemArrangement = Arrangement.SpacedAligned(4.0f, true, startAlignment)
            val centerVertically = Alignment.CenterVertically
            val leftItemPolicy = RowLayout.rowMeasurePolicy(itemArrangement, centerVertically, composer, 48)
            val leftItemHash = composer.compoundKeyHash
            val leftItemLocals = composer.currentCompositionLocalMap
            val leftItemModifier = composer.materializeModifier(Modifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, leftItemPolicy, setMeasurePolicy)
            Updater.set(composer, leftItemLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != leftItemHash) {
                CompositeKeyHashes.update(leftItemHash, composer, leftItemHash, setKeyHash)
            }
            Updater.set(composer, leftItemModifier, setModifier)
            val leftIconUpdate = composer.changed(onAction) or composer.changedInstance(state)
            var leftIconClick = composer.rememberedValue()
            if (leftIconUpdate || leftIconClick === Composer.Empty) {
                leftIconClick = LeftIconClick(onAction, state, 0)
                composer.updateRememberedValue(leftIconClick)
            }
            // The icon button gets its own remembered handler, built from the same two inputs as
            // the column click.
            IconButtons.iconButton(2131231062, null, 0.0f, 0L, 0.0f, leftIconClick as Function0<Unit>, composer, 0, 30)
            // The left label shows titleState's currency code in the theme's text color and body
            // style.
            Texts.text(
                titleState.currency.code, null, AppTheme.colors(composer).text, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                AppTheme.typography(composer).body, composer, 0, 0, 65530
            )
            // These close the inner row and then the left column, which leaves the outer row open
            // for the right column.
            composer.endNode()
            composer.endNode()

            // The right column repeats the left one's arrangement, weight, padding and node steps,
            // but uses RightItemClick and RightIconClick.
            val rightArrangement: Arrangement.HorizontalOrVertical
            if (spacing.compareTo(0.0f) > 0) {
                composer.startReplaceGroup(1241558223)
                composer.endReplaceGroup()
                rightArrangement = centerArrangement
            } else {
                composer.startReplaceGroup(1241559032)
                AppTheme.spacing(composer)
                rightArrangement = Arrangement.SpacedAligned(4.0f, false, VerticalAlignment(topAlignment))
                composer.endReplaceGroup()
            }
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            val rightWeight = (LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)).height(Dp(height))
            val rightUpdate = composer.changed(onAction) or composer.changedInstance(state)
            var rightClick = composer.rememberedValue()
            if (rightUpdate || rightClick === Composer.Empty) {
                rightClick = RightItemClick(onAction, state)
                composer.updateRememberedValue(rightClick)
            }
            val rightClickable = ClickModifiers.debouncedClickable(rightWeight, 600L, rightClick as Function0<Unit>)
            AppTheme.spacing(composer)
            var rightPadding = 0.0f
            if (spacing.compareTo(0.0f) > 0) {
                composer.startReplaceGroup(1241575789)
                AppTheme.spacing(composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1241576654)
                AppTheme.spacing(composer)
                composer.endReplaceGroup()
                rightPadding = 8.0f
            }
            val rightModifier = rightClickable.padding(Dp(12.0f), Dp(rightPadding))
            val rightPolicy = ColumnLayout.columnMeasurePolicy(rightArrangement, centerHorizontally, composer, 48)
            val rightHash = composer.compoundKeyHash
            val rightLocals = composer.currentCompositionLocalMap
            val rightMaterialized = composer.materializeModifier(rightModifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rightPolicy, setMeasurePolicy)
            Updater.set(composer, rightLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rightHash) {
                CompositeKeyHashes.update(rightHash, composer, rightHash, setKeyHash)
            }
            Updater.set(composer, rightMaterialized, setModifier)
            AppTheme.spacing(composer)
            val rightItemPolicy = RowLayout.rowMeasurePolicy(
                Arrangement.SpacedAligned(4.0f, true, startAlignment), centerVertically, composer, 48
            )
            val rightItemHash = composer.compoundKeyHash
            val rightItemLocals = composer.currentCompositionLocalMap
            val rightItemModifier = composer.materializeModifier(Modifier)
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rightItemPolicy, setMeasurePolicy)
            Updater.set(composer, rightItemLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rightItemHash) {
                CompositeKeyHashes.update(rightItemHash, composer, rightItemHash, setKeyHash)
            }
            Updater.set(composer, rightItemModifier, setModifier)
            val rightIconUpdate = composer.changed(onAction) or composer.changedInstance(state)
            var rightIconClick = composer.rememberedValue()
            if (rightIconUpdate || rightIconClick === Composer.Empty) {
                rightIconClick = RightIconClick(onAction, state)
                composer.updateRememberedValue(rightIconClick)
            }
            IconButtons.iconButton(2131231060, null, 0.0f, 0L, 0.0f, rightIconClick as Function0<Unit>, composer, 0, 30)
            // The right label shows onSelect's currency code.
            Texts.text(
                onSelect.currency.code, null, AppTheme.colors(composer).text, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                AppTheme.typography(composer).body, composer, 0, 0, 65530
            )
            // Three closes: the right inner row, the right column, and finally the outer row that
            // was opened first.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            // When skipped, the composer keeps the previous output for this group.
            composer.skipToGroupEnd()
        }
    }
}
