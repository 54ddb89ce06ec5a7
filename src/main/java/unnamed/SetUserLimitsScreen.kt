/*
 * Draws the limits screen as one scrolling column: a title, a spinner while loading, then under
 * each limit's heading one field per amount entry, and a history link at the end. The view model's
 * state supplies the limits and, in fieldValidator, a result per limit type and period. Typed text
 * is kept locally. Each edit is sent back to validateLimits as a copy of the limit, and the result
 * comes back through the state to mark the field and show its reason.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/**
 * The set user limits screen (SetUserLimitsFragment): the bet and time limits [viewModel] loads,
 * one field a period; what the player types is checked by the view model's validateLimits and a
 * refused amount shows its reason under the field. The history link opens the limits' history.
 * [userLimitsService] is the limits service the fragment hands on.
 */
@Composable
fun SetUserLimitsContent(
    viewModel: SetUserLimitsViewModel,
    userLimitsService: LimitsRepository,
    openUserLimitsHistory: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Keyed by limit type and period, so each field keeps its typed text, even text that isn't a
    // number, across recompositions. It is not saved, so it is lost when the composable leaves the
    // composition.
    val typed = remember { mutableStateMapOf<Pair<UserLimit.LimitType, LimitEntry.Period>, String>() }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.set_limits), color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
        // The spinner is drawn above any limits the state already holds; it doesn't hide them.
        if (state.isLoading) CircularProgressIndicator()
        state.limits.forEach { limit ->
            Text(stringResource(if (limit.type == UserLimit.LimitType.BET_LIMIT) R.string.bet_limit else R.string.session_limit), style = AppTheme.typography.bodyEmphasis)
            // Only amount entries get a field; entries of any other kind are skipped.
            limit.entries.filterIsInstance<LimitEntry.Amount>().forEach { entry ->
                val key = limit.type to entry.period
                // The first validator pair for this period gives the result. With no list for the
                // type or no matching pair, error is null and the field shows neither error state
                // nor message.
                val error = state.fieldValidator[limit.type]?.firstOrNull { it.first == entry.period }?.second
                // Until the first edit, the field shows currentAmount in plain notation (1E+2
                // shows as 100), or stays empty when there is none. Text that doesn't parse, such
                // as "" or "12a", is sent on as a null amount.
                OutlinedTextField(
                    value = typed[key] ?: entry.currentAmount?.toPlainString().orEmpty(),
                    onValueChange = { text ->
                        typed[key] = text
                        val amount = text.toBigDecimalOrNull()
                        viewModel.validateLimits(limit.copy(entries = limit.entries.map {
                            if (it is AmountLimit.Item && it.period == entry.period) it.copy(limit = amount) else it
                        }))
                    },
                    label = { Text(stringResource(periodName(entry.period))) },
                    isError = error is ValidationResult.Invalid,
                    modifier = Modifier.fillMaxWidth().testTag("limit_${limit.type}_${entry.period}"),
                )
                // Only an Invalid result shows a message. AboveMaximum names its maximum in plain
                // notation; any other error gets the generic text.
                if (error is ValidationResult.Invalid) {
                    val reason = error.error
                    Text(
                        if (reason is ValidationError.AboveMaximum) stringResource(R.string.set_user_limits_out_of_range, reason.limit.toPlainString())
                        else stringResource(R.string.set_user_limits_invalid),
                        color = AppTheme.colors.error,
                        style = AppTheme.typography.bodySmall,
                    )
                }
            }
        }
        // Because clickable comes before padding, the vertical padding is part of the tap area.
        Text(
            stringResource(R.string.limits_history),
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.clickable(onClick = openUserLimitsHistory).padding(vertical = 8.dp),
        )
    }
}

/**
 * The when has no else branch, so a new Period value won't compile until it gets a label here.
 */
private fun periodName(period: LimitEntry.Period) = when (period) {
    LimitEntry.Period.DAILY -> R.string.set_user_limits_daily
    LimitEntry.Period.WEEKLY -> R.string.set_user_limits_weekly
    LimitEntry.Period.MONTHLY -> R.string.set_user_limits_monthly
}
