package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Supplies the content of a category navigation row: a search icon followed by a "search" label,
 * both centred (the casino home page's search button, ActionButton).
 */
@Composable
fun SearchContent2(
    content: ActionButtonColors
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ComposeIconButton(
            resId = R.drawable.tg_search_dark,
            tintColor = content.content,
            size = 16f
        )
        ProviderComposables.renderLabeledButton(
            text = formatStringResource("search"),
            style = AppTheme.typography.label
        )
    }
}
