/*
 * Compose pieces for choosing a transaction period and type. PeriodChip draws a tappable row with
 * a label and a select icon. TransactionFilterRow puts a period title above two equal chips, while
 * TransactionPeriodButton fits the title and a tappable label on one line. Every tap target uses
 * debounceClickable with a 600L debounce and carries a test tag.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object RadioGroup2 {
    /**
     * The caller's modifier starts the chain, so anything it sets, such as the weight from
     * TransactionFilterRow, comes before the debounced click, the 48.dp minimum height, the
     * background and the padding.
     */
    @Composable
    fun PeriodChip(modifier: Modifier, text: String, onClick: () -> Unit) {
        // Read from a composition local, so the chip background follows whichever style is
        // provided above it.
        val style = LocalPeriodStyle.current

        // Padding follows background, so the 12.dp horizontal inset stays inside the filled shape,
        // and SpaceBetween keeps the text at the start and the icon at the end.
        Row(
            modifier = modifier
                .debounceClickable(600L, onClick = onClick)
                .heightIn(min = 48.dp)
                .background(style.filterBackgroundColor, AppTheme.shapes.medium)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )
            // A null contentDescription marks the icon as decorative for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_default_select),
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary
            )
        }
    }

    /**
     * With weight(1f) each, the two chips split what remains after the 8.dp gap; for example, a
     * 328.dp row gives each chip 160.dp.
     */
    @Composable
    fun TransactionFilterRow(period: String, type: String, onSelectPeriod: () -> Unit, onSelectType: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.period_label),
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Shares the SelectTransactionPeriod tag with the clickable row in
                // TransactionPeriodButton.
                PeriodChip(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("SelectTransactionPeriod"),
                    text = period,
                    onClick = onSelectPeriod
                )
                PeriodChip(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("SelectTransactionType"),
                    text = type,
                    onClick = onSelectType
                )
            }
        }
    }

    /**
     * Unweighted children are measured first, so the clickable label group takes its own size and
     * the weighted title gets the rest of the width.
     */
    @Composable
    fun TransactionPeriodButton(label: String, onClick: () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.period_label),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title
            )
            // Only this group is clickable; the title next to it ignores taps.
            Row(
                modifier = Modifier
                    .testTag("SelectTransactionPeriod")
                    .debounceClickable(600L, onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fill = false lets a long label shrink to the space left beside the icon, while a
                // short label keeps its natural width.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f, fill = false),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body
                )
                Icon(
                    painter = painterResource(R.drawable.ic_default_select),
                    contentDescription = null,
                    tint = AppTheme.colors.iconSecondary
                )
            }
        }
    }
}
