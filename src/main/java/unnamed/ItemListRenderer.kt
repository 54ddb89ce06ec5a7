/*
 * Renders the banner at an index using the scope's item modifier and a remembered select action;
 * an index outside the list throws.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemListRenderer(
    private val items: List<Banner>,
    private val onSelect: (Banner) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: ComposeScope,
        index: Int
    ) {
        val banner = items[index]
        val placeholderRes = scope.itemModifier()
        // Keyed on onSelect and banner, so the action is rebuilt only when either of them changes.
        val select = remember(onSelect, banner) { BannerSelectAction(onSelect, banner) }
        bannerItem(placeholderRes, banner, select)
    }
}
