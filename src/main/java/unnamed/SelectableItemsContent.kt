/*
 * Lays out the visible menu options in a column, leaving out the option that is currently
 * selected. Each row sits under a 2dp spacer. A click passes the option to onItemClick and then
 * closes the menu state.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp

internal class SelectableItemsContent(
    private val items: ChoiceGroup?,
    private val selectedItem: ChoiceGroup.Option?,
    private val onItemClick: (ChoiceGroup.Option) -> Unit,
    private val state: MenuState
) {

    @Composable
    fun Content() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null group shows an empty column.
            items
                ?.options
                ?.filter { !it.hidden }
                ?.forEachIndexed { index, item ->

                    if (item == selectedItem) return@forEachIndexed

                    AppTheme.dimens
                    Spacer(Modifier.height(Dp(2.0f)))

                    // index and count both cover visible options only
                    val itemAfterSelected = index == items.options.count { !it.hidden } - 2
                    ChoiceRow(
                        item,
                        true,
                        item.hidden,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        itemAfterSelected
                    ) {
                        onItemClick(item)
                        // The menu closes after the callback has run.
                        state.close()
                    }
                }
        }
    }
}
