/*
 * Builds a top bar row with a back image, a flexible gap, and then either the balance controls or
 * the action buttons. renderBalanceScreen turns one untyped event callback into the row's
 * callbacks and passes its state to renderBalanceBody. renderBalanceBody measures its own height
 * and hands it down through renderBalanceContent to renderAmountToggle, where it becomes the
 * popup's vertical position. The popup's open flag lives in renderAmountToggle, and a transition
 * state keeps the popup composed until its exit animation ends.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState

@Composable
fun renderAmountToggle(balancesIconState: AccountBalanceOverviewState.BalancesState?, value: Int) {
    // Flipped by the icon and copied into the transition target on every recomposition, so
    // AnimatedVisibility animates toward it.
    var expanded by remember { mutableStateOf(false) }
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = expanded
    val density = LocalDensity.current
    val gapPx = with(density) { 12.dp.roundToPx() }
    Box {
        ClickableIcon(
            R.drawable.note_bottom_with_options,
            tint = Mgray700,
            size = 24.dp,
            onClick = { expanded = !expanded },
        )
        // Keeping the popup while either state is true lets the exit animation finish after
        // expanded turns false; once both are false the popup leaves composition.
        if (transitionState.currentState || transitionState.targetState) {
            Popup(
                popupPositionProvider = object : PopupPositionProvider {
                    override fun calculatePosition(
                        anchorBounds: IntRect,
                        windowSize: IntSize,
                        layoutDirection: LayoutDirection,
                        popupContentSize: IntSize,
                    ): IntOffset {
                        // Align to the right window edge, keeping at least the gap from the left edge
                        val x = windowSize.width - popupContentSize.width - gapPx
                        // Without a known row height, place the popup under the anchor
                        val y = if (value <= 0) anchorBounds.bottom else value
                        // Example: a 1080 px window, a 400 px popup and a 33 px gap give x 647,
                        // while a 1100 px popup gives -53, which is raised to 33; a value of 168
                        // px puts the popup's top at 168 px.
                        return IntOffset(x.coerceAtLeast(gapPx), y)
                    }
                },
                onDismissRequest = { expanded = false },
                properties = PopupProperties(focusable = false),
            ) {
                AnimatedVisibility(visibleState = transitionState) {
                    // A null state is shown as Loading.
                    BalanceOverviewContent(balancesIconState ?: AccountBalanceOverviewState.BalancesState.Loading)
                }
            }
        }
    }
}

@Composable
fun renderBalanceBody(
    amountBalanceState: BalanceResult?,
    amount: String,
    balancesIconState: AccountBalanceOverviewState.BalancesState?,
    showBalance: Boolean,
    value: Boolean,
    currency: CurrencyCode.CurrencyCatalog,
    navigate: () -> Unit,
    openTooltip: () -> Unit,
    refreshBalance: () -> Unit,
    toggleVisibility: () -> Unit,
    navigateBack: () -> Unit,
) {
    // This is zero until the row's first layout. onSizeChanged then stores the height in pixels,
    // and reading intValue below recomposes the content when it changes, so the popup moves from
    // the anchor bottom to this height.
    val rowHeight = remember { mutableIntStateOf(0) }
    val dividerThickness = AppTheme.dimensions.dividerThickness
    val dividerColor = AppTheme.colors.divider
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.sizes.toolbarHeight)
            .background(AppTheme.colors.background, RectangleShape)
            .drawBehind {
                // The stroke is centred half its width above the bottom so it stays inside the
                // row: a height of 56 px and a stroke of 2 px give y 55, covering 54 to 56.
                val strokePx = dividerThickness.toPx()
                val y = size.height - strokePx / 2
                drawLine(dividerColor, Offset(0f, y), Offset(size.width, y), strokePx)
            }
            .onSizeChanged { rowHeight.intValue = it.height }
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .debouncedClickable(600L) { navigateBack() }
                .size(AppTheme.sizes.logoWidth, AppTheme.sizes.logoHeight),
        )
        // The weighted spacer takes the free width, so the following controls sit at the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        // When called from renderBalanceScreen, this is false only for a Loading result, and then
        // the action buttons replace the balance controls.
        if (showBalance) {
            renderBalanceContent(
                value,
                amount,
                currency,
                balancesIconState,
                rowHeight.intValue,
                toggleVisibility,
                openTooltip,
                amountBalanceState,
            )
        } else {
            BalanceActionButtons(
                openProfile = navigate,
                refreshBalance = refreshBalance
            )
        }
    }
}

/**
 * Emits its children straight into the caller's Row: the visibility icon, the popup toggle, then
 * the balance button. popupOffsetY is the row height in pixels, or 0 before measuring.
 */
@Composable
fun renderBalanceContent(
    toggleAmountVisibility: Boolean,
    userAccountName: String,
    formatter: CurrencyCode.CurrencyCatalog,
    balancesState: AccountBalanceOverviewState.BalancesState?,
    popupOffsetY: Int,
    onClick: () -> Unit,
    openBottomSheet: () -> Unit,
    selectedBalance: BalanceResult?,
) {
    VisibilityToggleIcon(toggleAmountVisibility, size = 24.dp, onClick = onClick)
    renderAmountToggle(balancesState, popupOffsetY)
    when (selectedBalance) {
        is BalanceResult.Loaded -> {
            // The button gets the loaded balance paired with currencySymbol's result for
            // formatter.
            val accountButtons = selectedBalance.balance to currencySymbol(formatter)
            BalanceViewButton(
                balance = accountButtons,
                playerLabel = userAccountName,
                refreshBalance = { openBottomSheet() }
            )
        }
        // Renders nothing; when reached through renderBalanceScreen this branch is never taken,
        // because Loading selects the action buttons instead.
        BalanceResult.Loading -> Unit
        else -> {
            // A null or any other non-loaded result still shows the button, with a null balance.
            BalanceViewButton(
                balance = null,
                playerLabel = userAccountName,
                refreshBalance = { openBottomSheet() }
            )
        }
    }
}

@Composable
fun renderBalanceScreen(
    currency: CurrencyCode.CurrencyCatalog,
    value: String,
    amountBalanceState: BalanceResult?,
    tooltipState: AccountBalanceOverviewState.BalancesState?,
    viewState: Boolean,
    onEvent: (Any) -> Unit,
) {
    // The account controls (My account, the balance button) open the main menu; refreshing and
    // toggling send Unit (they sent Unit too, and the lobby's main menu had no way in).
    val event: (Any) -> Unit = onEvent
    renderBalanceBody(
        amountBalanceState = amountBalanceState,
        amount = value,
        balancesIconState = tooltipState,
        showBalance = amountBalanceState !is BalanceResult.Loading,
        value = viewState,
        currency = currency,
        navigate = { event(HomeViewModel.Navigation.OpenMainMenu) },
        openTooltip = { event(HomeViewModel.Navigation.OpenMainMenu) },
        refreshBalance = { event(Unit) },
        toggleVisibility = { event(Unit) },
        navigateBack = { event(Unit) }
    )
}
