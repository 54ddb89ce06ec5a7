/*
 * Renders one row of a bonus history list from its position in the list given at construction,
 * choosing the layout by the kind of item stored there. A header row shows a centred line of text
 * in the theme's primary colour, a card row draws the item through BonusHistoryItemCard, and an
 * empty item draws nothing.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryItem
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryItemCard

class BonusHistoryItemContent (
    private val items: List<BonusHistoryItem>
) {
    @Composable
    operator fun invoke(
        index: Int
    ) {
        // The list is indexed directly, so an index outside 0 until items.size throws
        // IndexOutOfBoundsException instead of drawing nothing.
        when(val item = this.items[index]) {
            is BonusHistoryItem.Header -> {
                // The 12dp vertical padding sits on the header's column here, while for cards it
                // sits on the card inside a full-width column.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.bonus_searchbar_history_button_text),
                        color = AppTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body
                    )
                }
            }
            is BonusHistoryItem.Card -> {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    BonusHistoryItemCard(
                        item = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp)
                    )
                }
            }
            // Empty is matched as a single object rather than with is, and it emits no UI at all.
            BonusHistoryItem.Empty -> { /*no op*/ }
        }
    }
}
