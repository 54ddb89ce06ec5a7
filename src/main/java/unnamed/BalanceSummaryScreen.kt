/*
 * Shows a vertical balance summary built from a BalanceSummaryState: an optional heading, then
 * incoming and outgoing amount lines, then an optional HTML description. The amount lines appear
 * only when the state has a currency. Each amount line puts a formatted value into a localized
 * label, then passes the finished sentence and that same value to buildHighlightedText.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp

@Composable
fun BalanceSummary(state: BalanceSummaryState) {
    // Children are spaced 12dp apart and aligned to the start. A null piece emits nothing, so the
    // spacing appears only between rows that are actually shown.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
        content = {
            val title = state.title
            val compact = state.compact
            val currency = state.currency

            if (title != null) {
                Text(
                    text = title,
                    style = AppTheme.typography.heading,
                    color = AppTheme.colors.textPrimary,
                )
            }
            if (currency != null) {
                // The symbol and code are read once here, and only the LOCAL branches of both
                // amount lines use them.
                val symbol = currency.symbol
                val code = currency.code
                // A null incoming amount skips the whole line. A zero amount is still formatted
                // and shown.
                state.incoming?.let { amount ->
                    val label = stringResource(R.string.transaction_history_balance_incoming)
                    // The brand mode is read on every composition. PRIMARY formats the bare amount
                    // and then combines it with the state's code and symbol. Other modes use the
                    // preferred currency setting instead of the state's currency (the build's
                    // formatter has no compact form, so compact changes nothing).
                    val value = when (Brand.current()) {
                        Brand.LOCAL -> ModeMapping.format(code, CurrencyFormatter2.formatAmount(amount, false), symbol)
                        else -> CurrencyFormatter2.formatAmountWithUnit(amount, true, AppSettings.currencyCode(), false)
                    }
                    // String.format puts the value into the label's placeholder. Passing the
                    // identical value string as the second argument lets the highlighting find
                    // exactly the text that was inserted.
                    Text(
                        text = buildHighlightedText(String.format(label, value), value),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                }
                // This follows the same rules as the incoming line, and the brand is looked up
                // again separately here. If the brand changes between the two lookups, the two
                // lines can use different formats.
                state.outgoing?.let { amount ->
                    val label = stringResource(R.string.transaction_history_balance_outgoing)
                    val value = when (Brand.current()) {
                        Brand.LOCAL -> ModeMapping.format(code, CurrencyFormatter2.formatAmount(amount, false), symbol)
                        else -> CurrencyFormatter2.formatAmountWithUnit(amount, true, AppSettings.currencyCode(), false)
                    }
                    Text(
                        text = buildHighlightedText(String.format(label, value), value),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textSecondary,
                    )
                }
            }
            state.description?.let { description ->
                Text(
                    text = AnnotatedString.fromHtml(description),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textSecondary,
                )
            }
        })
}
