/*
 * Draws a full-width row with an icon, a label and a checkbox, and reports each toggle to
 * onCheckedChange. Tapping the row and using the checkbox action both flip the same local value,
 * and clicks on the row pass through debouncedClickable.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R

@Composable
fun PromotionCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // localChecked is a plain local rather than Compose state, so changing it does not recompose
    // by itself. Because remember is keyed on checked, the shown value follows whatever checked
    // the caller passes back.
    var localChecked = remember(checked) { checked }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(600L) {
                // The value is flipped first and then reported, so the callback gets the new
                // state. For example, false becomes true and true is passed.
                localChecked = !localChecked
                onCheckedChange(localChecked)
            }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_checkbox_check),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // weight(1f) gives the label the width left between the fixed 24 dp icon and the checkbox.
        Text(
            text = stringResource(R.string.download_app_banner_check_box_alternate),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        AppCheckbox(
            checked = localChecked,
            checkedColor = AppTheme.colors.checkboxChecked,
            uncheckedColor = AppTheme.colors.checkboxUnchecked,
            action = {
                localChecked = !localChecked
                onCheckedChange(localChecked)
            },
        )
    }
}
