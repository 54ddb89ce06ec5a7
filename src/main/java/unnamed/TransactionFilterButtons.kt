package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/** The period picker button of the history lists: the current period's title and a calendar. */
@Composable
fun FilterButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("FilterButton")
            .border(BorderStroke(1.dp, AppTheme.colors.divider), AppTheme.shapes.medium)
            .debounceClickable(600L) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = label, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Icon(painter = painterResource(R.drawable.ic_calendar), contentDescription = null, tint = AppTheme.colors.textSecondary)
    }
}

/** The category drop-down beside the period button, for brands that filter by type. */
@Composable
fun FilterDropdown(dateRangeLabel: String, categoryLabel: String, onCategoryClick: () -> Unit, onDateClick: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .weight(1f)
                .testTag("FilterDropdown")
                .border(BorderStroke(1.dp, AppTheme.colors.divider), AppTheme.shapes.medium)
                .debounceClickable(600L) { onCategoryClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = categoryLabel, modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            Icon(painter = painterResource(R.drawable.ic_arrow_down), contentDescription = null, tint = AppTheme.colors.textSecondary)
        }
        FilterButton(dateRangeLabel, onDateClick, Modifier.weight(1f))
    }
}
