/*
 * Renders the account balance screen in Compose. balanceOverviewScreen collects the view model's
 * state flows and, once balances are Ready and a currency is set, hands them to
 * accountBalanceSummary. The summary stacks a title, a two-currency toggle from
 * accountBalanceCards, three balanceRow cards for the total, casino and sport groups, and deposit
 * and withdraw buttons. User input goes back to the view model only as BalanceAction values passed
 * to its onAction.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceAction.ChangeCurrency
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceAction.Deposit
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceAction.Withdraw
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState.BalancesState
import unnamed.AppTheme
import unnamed.BalanceRefreshLambda
import unnamed.ButtonStyle
import unnamed.Currencies
import unnamed.Currencies.CurrencyCode
import unnamed.DrawableIcon
import unnamed.LoadingIndicator
import unnamed.LocalAccountBalanceStyle
import unnamed.ProgressIndicator
import unnamed.debouncedClickable

@Composable
fun balanceOverviewScreen(viewModel: BalanceOverviewViewModel) {
    // currency is nullable and gates the summary below, while currencies is passed on as is, null
    // included, to the toggle.
    val currency by viewModel.paymentMethods.collectAsState()
    val currencies by viewModel.balanceItems.collectAsState()
    val balances by viewModel.overviewFlow.collectAsState()
    val balanceVisible by viewModel.balanceVisible.collectAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val balancesState = balances.balancesState
        // If balances are Ready but currency is still null, neither the summary nor the loading
        // overlay is drawn, so the box stays empty until a currency arrives.
        if (balancesState is BalancesState.Ready) {
            currency?.let {
                accountBalanceSummary(
                    balances = balancesState,
                    currency = it,
                    currencies = currencies,
                    onAction = viewModel::onAction
                )
            }
        }
        // The overlay shows only while balances are not Ready, so it never covers the summary.
        if (balancesState !is BalancesState.Ready) {
            // Overlay swallows clicks on the content below while loading
            Box(
                modifier = Modifier.fillMaxSize().debouncedClickable(600L) {},
                contentAlignment = Alignment.Center
            ) { LoadingIndicator() }
        }
    }
}

/**
 * Lays out one Ready snapshot as a scrolling column. The toggle and both buttons report through
 * onAction rather than changing anything here, so the new state arrives only through the flows
 * collected by the caller.
 */
@Composable
internal fun accountBalanceSummary(
    balances: BalancesState.Ready,
    currency: CurrencyCode,
    currencies: Currencies?,
    onAction: (BalanceAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 12.dp, horizontal = 24.dp)
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.balance),
            modifier = Modifier.padding(vertical = 12.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        // accountBalanceCards renders nothing unless there are at least two currencies, and then
        // the spacer below follows the title directly.
        accountBalanceCards(currency = currency, currencies = currencies, onAction = { onAction(it) })
        Spacer(Modifier.height(12.dp))
        // Inside each with block, total, real and bonus resolve to fields of that balance group.
        // The third amount is always the group's bonus field, shown under the wagering, bonus or
        // live label in turn.
        with(balances.total) {
            balanceRow(stringResource(R.string.total), stringResource(R.string.real), stringResource(R.string.wagering), total, real, bonus)
        }
        Spacer(Modifier.height(12.dp))
        with(balances.casino) {
            balanceRow(stringResource(R.string.casino), stringResource(R.string.real), stringResource(R.string.bonus), total, real, bonus)
        }
        Spacer(Modifier.height(12.dp))
        with(balances.sport) {
            balanceRow(stringResource(R.string.sports), stringResource(R.string.real), stringResource(R.string.live), total, real, bonus)
        }
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.height(12.dp))
        // Deposit comes first and fills the width. Withdraw below it uses the outlined style, and
        // both have 12dp of space beneath them.
        BalanceRefreshLambda(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            textRes = R.string.deposit,
            onClick = { onAction(Deposit) }
        )
        ProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            textRes = R.string.withdraw,
            style = ButtonStyle.Outlined,
            onClick = { onAction(Withdraw) }
        )
    }
}

/**
 * Draws one card. The first row holds the header and amount0 in large type, with an icon at the
 * end. The second row splits title1 with amount1 and title2 with amount2 evenly.
 */
@Composable
fun balanceRow(header: String, title1: String, title2: String, amount0: String, amount1: String, amount2: String) {
    val balanceStyle = LocalAccountBalanceStyle.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .then(
                if (balanceStyle.borderWidth > 0.dp) {
                    // The border is added only for a positive width from LocalAccountBalanceStyle.
                    // Otherwise the bare Modifier leaves the chain unchanged, so a zero width
                    // draws no outline.
                    Modifier.border(balanceStyle.borderWidth, balanceStyle.borderColor, AppTheme.shapes.card)
                } else {
                    Modifier
                }
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
    ) {
        Row {
            // The weight lets this column take all width the icon does not need, which pins the
            // icon to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = header, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
                Text(text = amount0, color = AppTheme.colors.textPrimary, style = AppTheme.typography.amountLarge)
            }
            DrawableIcon(R.drawable.ic_balance, tint = AppTheme.colors.iconTint)
        }
        Row {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title1, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
                Text(text = amount1, color = AppTheme.colors.textPrimary, style = AppTheme.typography.amount)
            }
            // Equal weights give each label and amount pair half the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title2, color = AppTheme.colors.textSecondary, style = AppTheme.typography.label)
                Text(text = amount2, color = AppTheme.colors.textPrimary, style = AppTheme.typography.amount)
            }
        }
    }
}

/**
 * Builds a pill toggle from the first two entries of currencies. Entries past the second are
 * ignored.
 */
@Composable
internal fun accountBalanceCards(currency: CurrencyCode, currencies: Currencies?, onAction: (BalanceAction) -> Unit) {
    if (currencies != null && currencies.items.size > 1) {
        val balanceStyle = LocalAccountBalanceStyle.current
        val first = currencies.items[0]
        val second = currencies.items[1]
        // BoxWithConstraints supplies maxWidth, the width left after contentPadding, so the
        // highlight is exactly half of it. For example, 300dp gives a 150dp highlight. The
        // highlight sits at the start only when currency equals the first entry; any other code,
        // even one not in the list, highlights the end half.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(balanceStyle.backgroundColor, AppTheme.shapes.pill)
                .padding(balanceStyle.contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Two-option toggle: the highlighted half marks the selected currency
            Box(
                modifier = Modifier
                    .width(maxWidth / 2)
                    .fillMaxHeight()
                    .align(if (currency == first) Alignment.CenterStart else Alignment.CenterEnd)
                    .background(AppTheme.colors.cardBackground, AppTheme.shapes.pill)
            )
            // The Row is declared after the highlight, so it is drawn on top and receives the
            // taps. Each half sends ChangeCurrency with its own entry, even when that entry is
            // already selected.
            Row(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onAction(ChangeCurrency(first)) })
                Box(modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { onAction(ChangeCurrency(second)) })
            }
        }
    }
}
