/*
 * Compose UI for a currency picker: a header, an actions row and, unless the balance is loading,
 * an amount row, stacked in one column. The picker keeps no state of its own; every tap in its
 * children becomes a CurrencyPickerEvent sent to the single onEvent callback. The balance state
 * decides two things: whether the actions row shows a toggle or the top-up buttons, and whether
 * the amount row appears at all. CurrencyAmount then picks its label from that same state.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object CurrencyComponents {
    /**
     * enabled only sets the toggle's checked state. A tap on the toggle reaches the caller as
     * PrimerTopupClick, because no separate toggle event exists.
     */
    @Composable
    fun CurrencyPicker(
        selectedBalance: RowModifier?,
        balances: String,
        balanceState: BalanceResult?,
        maxBalance: String,
        enabled: Boolean,
        onEvent: (CurrencyPickerEvent) -> Unit,
    ) {
        Column {
            // The lambdas are passed by position, so swapping two of them would swap which event
            // each header tap sends.
            CurrencyHeader(
                { onEvent(CurrencyPickerEvent.HeaderStartClick) },
                { onEvent(CurrencyPickerEvent.HeaderCenterClick) },
                { onEvent(CurrencyPickerEvent.HeaderEndClick) },
            )

            // A loading balance shows the action buttons instead of the toggle and no amount row
            val isHidden = balanceState is BalanceResult.Loading
            // While loading, showToggle is false, so the credit-card and e-money buttons replace
            // the toggle; otherwise the toggle shows and those buttons are absent.
            CurrencyActions(
                showToggle = !isHidden,
                toggleChecked = enabled,
                onCreditCardTopup = { onEvent(CurrencyPickerEvent.CreditCardTopup) },
                onEmoneyTopup = { onEvent(CurrencyPickerEvent.EmoneyTopup) },
                onPrimerTopupClick = { onEvent(CurrencyPickerEvent.PrimerTopupClick) },
                onVoucherTopupClick = { onEvent(CurrencyPickerEvent.VoucherTopupClick) },
            )

            // The amount row is omitted entirely for a loading balance, so CurrencyAmount's Loading
            // branch is not reached from here.
            if (!isHidden) {
                CurrencyAmount(
                    selectedBalance = selectedBalance,
                    balances = balances,
                    balanceState = balanceState,
                    maxBalance = maxBalance,
                    onClick = { onEvent(CurrencyPickerEvent.AmountClick) },
                    onBalanceChange = { onEvent(CurrencyPickerEvent.BalanceChange) },
                )
            }
        }
    }

    /**
     * Draws a 48 dp full-width bar whose label sits at the right end. Tapping the label calls
     * onClick.
     */
    @Composable
    fun CurrencyAmount(
        selectedBalance: RowModifier?,
        balances: String,
        balanceState: BalanceResult?,
        maxBalance: String,
        onClick: () -> Unit,
        onBalanceChange: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.amountBackground)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted spacer takes all free width, pushing the label to the end of the row.
            Spacer(Modifier.weight(1f))
            // Only Loaded carries an amount; None and a null state both show the
            // label without one.
            when (balanceState) {
                is BalanceResult.Loaded -> BalanceLabel(
                    Pair(balanceState.balance, AmountFormat.CURRENCY_SYMBOL),
                    balances,
                ) { onClick() }

                // A loading state draws nothing after the spacer, leaving an empty coloured bar.
                BalanceResult.Loading -> {}

                BalanceResult.None, null -> BalanceLabel(null, balances) { onClick() }
            }
        }
    }


    /**
     * Lays out the voucher icon at the start and, at the end, either the toggle or the top-up
     * buttons, as chosen by showToggle.
     */
    @Composable
    fun CurrencyActions(
        showToggle: Boolean,
        toggleChecked: Boolean,
        onCreditCardTopup: () -> Unit,
        onEmoneyTopup: () -> Unit,
        onPrimerTopupClick: () -> Unit,
        onVoucherTopupClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = AppTheme.dimens.actionsMinHeight)
                .background(AppTheme.colors.actionsBackground)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The voucher icon has no content description, and its taps go through
            // clickableWithDebounce with 600L before calling onVoucherTopupClick.
            Image(
                painter = painterResource(R.drawable.ic_voucher),
                contentDescription = null,
                modifier = Modifier
                    .clickableWithDebounce(600L) { onVoucherTopupClick() }
                    .size(AppTheme.dimens.iconWidth, AppTheme.dimens.iconHeight),
            )
            // This spacer absorbs the remaining width so the toggle or the buttons sit flush at
            // the end.
            Spacer(Modifier.weight(1f))
            if (showToggle) {
                // Color.Gray is fixed here, and the toggle reports its taps through
                // onPrimerTopupClick.
                ToggleSwitch(toggleChecked, Color.Gray, onToggle = onPrimerTopupClick)
            } else {
                ActionButtons(
                    onCreditCardTopup = onCreditCardTopup,
                    onEmoneyTopup = onEmoneyTopup,
                )
            }
        }
    }
}
