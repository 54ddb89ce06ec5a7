/*
 * Shows a fixed-width Compose card with three balance sections: total, casino and sport. The
 * navController overload gets its view model and app config from Koin and observes the balance
 * LiveData. It turns each value into formatted strings in a BalancesState. A null value gives
 * Loading, which shows a centred progress indicator. Ready goes to BalanceList, which stacks three
 * BalanceSection blocks with dividers between them. Each block has a title row with the total,
 * then a row that splits the real and bonus amounts using BalanceText.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewViewModel
import java.math.BigDecimal
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState.Balance
import com.pelvevan.app.screens.mainmenu.main.balanceoverview.AccountBalanceOverviewState.BalancesState

/**
 * Puts the label above its value, aligned to the start. The caller's modifier sets the width, so
 * inside a Row the weight decides this column's share.
 */
@Composable
fun BalanceText(
    label: String,
    value: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = AppTheme.typography.bodyLarge,
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = value,
            style = AppTheme.typography.bodySmall,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * In the header row, the title's weight of 1 takes all the width the total leaves free, which
 * pushes the total to the end. In the lower row, real and bonus each get weight 1, so they split
 * the width equally.
 */
@Composable
internal fun BalanceSection(
    title: String,
    realLabel: String,
    bonusLabel: String,
    balance: Balance
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.labelMedium,
                color = AppTheme.colors.textPrimary
            )
            Text(
                text = balance.total,
                style = AppTheme.typography.labelMedium,
                color = AppTheme.colors.textAccent
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            BalanceText(
                modifier = Modifier.weight(1f),
                label = realLabel,
                value = balance.real
            )
            BalanceText(
                modifier = Modifier.weight(1f),
                label = bonusLabel,
                value = balance.bonus
            )
        }
    }
}

/**
 * The sections always appear in this order: total, casino, sport. All three use the same
 * real-balance label because the caller puts the same real amount in each. Nothing here adds its
 * own layout, so the parent Column's 12 dp spacing separates the sections and dividers.
 */
@Composable
internal fun BalanceList(state: BalancesState.Ready) {
    BalanceSection(
        title = formatStringResource("total_balance"),
        realLabel = formatStringResource("total_real_balance"),
        bonusLabel = formatStringResource("total_bonus_balance"),
        balance = state.total
    )

    DividerComposable(
        color = AppTheme.colors.divider
    )

    BalanceSection(
        title = formatStringResource("total_casino_balance"),
        realLabel = formatStringResource("total_real_balance"),
        bonusLabel = formatStringResource("casino_bonus_balance"),
        balance = state.casino
    )

    DividerComposable(
        color = AppTheme.colors.divider
    )

    BalanceSection(
        title = formatStringResource("total_sport_balance"),
        realLabel = formatStringResource("total_real_balance"),
        bonusLabel = formatStringResource("sport_bonus_balance"),
        balance = state.sport
    )
}

/**
 * While loading, the card gets a fixed 120 dp height with the indicator centred in it.
 */
@Composable
fun LoadingPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        contentAlignment = Alignment.Center
    ) {
        ProgressIndicator()
    }
}

@Composable
internal fun BalanceOverviewContent(
    state: BalancesState,
    modifier: Modifier = Modifier
) {
    // The width is fixed at 288 dp whatever the content. The background is drawn with the card
    // shape before the padding, so the 16 dp inset falls inside the coloured area.
    Column(
        modifier = Modifier
            .width(288.dp)
            .background(
                color = AppTheme.colors.surface,
                shape = AppTheme.shapes.card
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            BalancesState.Loading -> {
                LoadingPlaceholder()
            }
            is BalancesState.Ready -> {
                BalanceList(state)
            }
        }
    }
}

/**
 * The Compose balance overview that one brand shows in place of the item views: the total, casino
 * and sport balances of the balance overview screen's view model, each split into real and bonus.
 * The screen's deposit and withdraw buttons stay below it.
 */
@Composable
fun BalanceOverviewContent(navController: NavController) {
    val viewModel: BalanceOverviewViewModel = koinViewModel()
    val appConfig: AppConfig = koinInject()
    // This stays null until the LiveData has its first value, and the null leads to Loading below.
    val items by viewModel.balanceState.observeAsState()
    val state = items?.let {
        // A local helper, so all nine strings use the same formatter call and the configured
        // currency symbol.
        fun format(amount: BigDecimal) = CurrencyFormatter2.formatAmountWithUnit(amount, false, appConfig.currencySymbol, true)
        // Only the total adds both bonuses. The real balance counts once in each section. For
        // example, real 100, casino bonus 20 and sport bonus 5 give a total of 125, casino 120 and
        // sport 105.
        val bonus = it.casinoBonusBalance + it.sportBonusBalance
        BalancesState.Ready(
            total = Balance(format(it.realBalance + bonus), format(it.realBalance), format(bonus)),
            casino = Balance(format(it.realBalance + it.casinoBonusBalance), format(it.realBalance), format(it.casinoBonusBalance)),
            sport = Balance(format(it.realBalance + it.sportBonusBalance), format(it.realBalance), format(it.sportBonusBalance)),
        )
    } ?: BalancesState.Loading
    // Recomposes and hands a new state to the card each time the LiveData emits.
    BalanceOverviewContent(state)
}
