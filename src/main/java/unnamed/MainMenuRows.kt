package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R

/** How a menu row ends: an arrow to a screen, or the current value of a setting to pick. */
enum class MenuRowType { NAVIGATE, SELECT }

/** One row of the main menu: icon, title and, for a setting, its value. */
@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int?,
    title: String,
    onClick: () -> Unit,
    type: MenuRowType = MenuRowType.NAVIGATE,
    value: String = "",
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconRes != null) {
            Image(painterResource(iconRes), null, Modifier.size(24.dp), colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary))
            Spacer(Modifier.width(16.dp))
        }
        Text(title, Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        if (type == MenuRowType.SELECT) {
            Text(value, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
        }
    }
}

/** The dark mode row with its switch. */
@Composable
fun ThemeSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.dark_mode), Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The sign-in button of the brands that draw it in their own colours: an [AppButton] in the primary colour. */
@Composable
fun BrandedButton(modifier: Modifier = Modifier, @StringRes textRes: Int, style: ButtonStyle, onClick: () -> Unit) {
    AppButton(modifier = modifier, text = stringResource(textRes), style = style, contentColor = AppTheme.colors.primary, onClick = onClick)
}
