/*
 * Lays out one bonus history card on the theme's card background: a top row with the title and its
 * value, and a bottom row with the end date and status.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import unnamed.AppTheme
import unnamed.CurrencyFormatter2
import unnamed.Measure

/** One past bonus: its name and end date, and its amount (or spins) with how it ended. */
@Composable
fun BonusHistoryItemCard(item: BonusHistoryItem.Card, modifier: Modifier = Modifier) {
    val entry = item.entry
    Column(modifier.background(AppTheme.colors.cardBackground, AppTheme.bonusStyle.shape).padding(16.dp)) {
        Row {
            // A missing title or date gives an empty text so the row keeps its shape; the weighted
            // text takes the width left beside the value.
            Text(entry.title.orEmpty(), Modifier.weight(1f), AppTheme.colors.textPrimary, style = AppTheme.typography.bodyEmphasis)
            // An Amount is formatted with its currency symbol on the side the entry names; a Count
            // shows as a bare number.
            Text(
                when (val value = entry.value) {
                    is Measure.Amount -> CurrencyFormatter2.formatAmountWithUnit(
                        value.value, false, value.currencySymbol, value.currencySignAtStart
                    )
                    is Measure.Count -> value.value.toString()
                },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyEmphasis
            )
        }
        Row {
            Text(
                entry.date?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)).orEmpty(),
                Modifier.weight(1f), AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall
            )
            // The status comes from its enum name, so a constant named A_B shows as "a b".
            Text(entry.status.name.lowercase().replace('_', ' '), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodySmall)
        }
    }
}
