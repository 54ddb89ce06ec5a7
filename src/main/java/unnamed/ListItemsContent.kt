/*
 * Lays out each ListItem in list order, wrapping each one's ItemRow in its own top-aligned,
 * start-aligned Column at full width.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ListItemsContent(val items: ArrayList<ListItem>) {
    @Composable fun invoke(weights: WeightModifierFactory) {
        for (item in items) {
            // Every column asks the factory for the same 1f weight.
            Column(weights.applyWeight(Modifier, 1f, true), Arrangement.Top, Alignment.Start) {
                ItemRow(item, Modifier.fillMaxWidth())
            }
        }
    }
}
