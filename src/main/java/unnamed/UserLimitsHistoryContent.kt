/*
 * Draws the limits history as a single LazyColumn: a heading, then one entry for each element of
 * the view model's history LiveData. An Entry becomes a card, Loading a centred spinner, and Empty
 * a no-results line. LimitHistoryRow builds each card from translated type and period labels, the
 * formatted amount, the creation time and the status name.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The limits history screen (UserLimitsHistoryFragment): the rows of [HistoryViewModel]'s list. */
@Composable
fun UserLimitsHistoryContent(viewModel: HistoryViewModel) {
    // Starts from an empty list, so only the heading shows until the LiveData first emits. Each
    // later emission recomposes the list.
    val items by viewModel.historyState.observeAsState(emptyList())
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The heading is an item of the list, so it scrolls away together with the rows.
        item {
            Text(stringResource(R.string.limits_history), color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
        }
        // No key is given, so rows are tracked by position.
        items(items) { item ->
            when (item) {
                is HistoryListItem.Entry -> LimitHistoryRow(item.history)
                HistoryListItem.Loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                HistoryListItem.Empty -> Text(stringResource(R.string.no_results), color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
        }
    }
}

/** One limit change: the limit and its period with the amount, then when it was made and what was done. */
@Composable
private fun LimitHistoryRow(history: UserLimitHistory) {
    // UNKNOWN yields an empty label rather than a string resource.
    val type = when (history.type) {
        LimitHistoryType.DEPOSIT -> stringResource(R.string.deposit_limit)
        LimitHistoryType.LOSS -> stringResource(R.string.loss_limit)
        LimitHistoryType.BET -> stringResource(R.string.bet_limit)
        LimitHistoryType.SESSION -> stringResource(R.string.limit_type_session)
        LimitHistoryType.UNKNOWN -> ""
    }
    // Other yields an empty label, so the row shows only the type.
    val period = when (history.period) {
        LimitHistoryPeriod.Day -> stringResource(R.string.limit_history_daily)
        LimitHistoryPeriod.Week -> stringResource(R.string.limit_history_weekly)
        LimitHistoryPeriod.Month -> stringResource(R.string.limit_history_monthly)
        LimitHistoryPeriod.Other -> ""
    }
    Column(Modifier.fillMaxWidth().background(AppTheme.colors.cardBackground, AppTheme.bonusStyle.shape).padding(16.dp)) {
        Row {
            // trim drops the space left by an empty part, e.g. "" and "Daily" give "Daily" rather
            // than " Daily". weight(1f) takes the free width, pushing the amount to the row's end.
            Text("$type $period".trim(), Modifier.weight(1f), AppTheme.colors.textPrimary, style = AppTheme.typography.bodyEmphasis)
            Text(CurrencyFormatter2.formatAmount(history.amount, true), color = AppTheme.colors.textPrimary, style = AppTheme.typography.bodyEmphasis)
        }
        Row {
            // Medium localized date and time in the device's default locale and chronology.
            Text(
                history.createdAt.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)),
                Modifier.weight(1f), AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall
            )
            // Shows the status constant's name in lower case, not a translated string.
            Text(history.status.name.lowercase(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
        }
    }
}
