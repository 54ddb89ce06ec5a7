/*
 * Draws one lazy list row from the bet items at the given index, which must be in range, with
 * onBetSelected behind both ListItemsRow callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ListItemsContent2(
    private val items: ArrayList<List<Any?>>,
    private val onBetSelected: (Any?) -> Unit,
    private val selectedBetType: Int,
    private val isTablet: Boolean,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val betItems = items[index]
        ListItemsRow(
            betItems,
            { bet -> onBetSelected(bet) },
            selectedBetType,
            { bet -> onBetSelected(bet) },
            isTablet,
        )
    }
}
