package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Supplies the content of a category navigation row: a search icon followed by a "search" label,
 * both centred.
 */
class SearchContent2(
    private val content: CasinoStyle.CategoryNavStyle
) : Function3<WeightModifierFactory, ViewStateHost, Int, Unit> {

    @Composable
    override fun invoke(weightScope: WeightModifierFactory, scope: ViewStateHost, int: Int) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeIconButton(
                resId = R.drawable.tg_search_dark,
                tintColor = content.chipTextColor,
                size = 16f
            )
            ProviderComposables.renderLabeledButton(
                text = StringTools.formatStringResource("search"),
                typography = LocalsAccessor.getLocalTypography().label
            )
        }
    }
}
