/*
 * Builds settings list rows in Compose. ActionCard lays out an optional leading icon, a title with
 * an optional subtitle, and one trailing control picked by the row type: a switch, a trailing
 * icon, or a value text followed by that icon. The other functions draw those parts, taking colors
 * and text styles from AppTheme.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComposeUiHelpers {

    /**
     * Draws the given drawable at icon size 24, tinted with the theme's secondary text color, with
     * no content description so it is treated as decorative.
     */
    @JvmStatic
    @Composable
    fun LogoutIcon(iconResId: Int) {
        if (MenuAction.LOGOUT != null) {
            val logoutIcon = painterResource(iconResId)
            val tintColor = AppTheme.colors.textSecondary
            val colorFilter = ColorFilter.tint(tintColor)
            Image(
                painter = logoutIcon,
                contentDescription = null,
                modifier = Modifier.iconSize(24f),
                colorFilter = colorFilter
            )
        }
    }

    /**
     * A null tint leaves the drawable in its own colors, and ContentScale.Inside shrinks the image
     * to fit the box but never enlarges it.
     */
    @JvmStatic
    @Composable
    fun TintedIcon(iconResId: Int, tint: Color?) {
        // -1 means the row has no leading icon
        if (iconResId != -1) {
            val modifier = Modifier.iconSize(24f)
            val icon = painterResource(id = iconResId)
            val colorFilter = tint?.let { ColorFilter.tint(it) }
            Image(
                painter = icon,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Inside,
                colorFilter = colorFilter
            )
        }
    }

    /**
     * switchState holds the switch's initial checked value first and its enabled flag second, and
     * both paddings fall back to 12 dp when null. The trailing control follows the ordinal of
     * type, so reordering SettingsRowType's constants changes what each row shows.
     */
    @JvmStatic
    @Composable
    fun ActionCard(
        title: String,
        modifier: Modifier = Modifier,
        iconResId: Int = -1,
        subtitle: String = "",
        onClick: () -> Unit,
        type: SettingsRowType = SettingsRowType.ARROW,
        horizontalPadding: Dp? = null,
        verticalPadding: Dp? = null,
        switchState: Pair<Boolean, Boolean> = Pair(false, false),
        value: String = ""
    ) {
        // Keyed on type and onClick, so a new lambda is made only when one of them changes. For
        // switch rows a tap on the row does nothing, and only the switch calls onClick.
        val clickAction = remember(type, onClick) {
            // ordinal 0 is the switch row
            { if (type.ordinal != 0) onClick() }
        }
        // 600 ms is the debounce window handed to clickableWithDebounce.
        Row(
            modifier = modifier.then(
                Modifier
                    .clickableWithDebounce(600L, clickAction)
                    .fillMaxWidth()
                    .padding(
                        horizontal = horizontalPadding ?: 12.dp,
                        vertical = verticalPadding ?: 12.dp
                    )
            ),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TintedIcon(iconResId, AppTheme.iconColors.tint)

            // Weight 1 gives the title the width left over; in value rows CaptionText also has
            // weight 1, so the two split it equally.
            TitleSubtitleText(title, subtitle, Modifier.weight(1f))

            // Ordinal 0 shows a switch, 1 the trailing icon alone and 2 the value text plus icon;
            // any other ordinal throws.
            when (type.ordinal) {
                0 -> {
                    val onToggle = remember(onClick) { { onClick() } }
                    ToggleSwitchRow(onToggle, switchState)
                }
                1 -> LogoutIcon(2131231018)
                2 -> CaptionText(value, Modifier.weight(1f))
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    @JvmStatic
    @Composable
    fun CaptionText(text: String, modifier: Modifier) {
        // Value text aligned to the end, followed by the same icon LogoutIcon draws.
        val style = AppTheme.typography.titleMedium
        Text(
            text = text,
            modifier = modifier,
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.End,
            style = style
        )

        LogoutIcon(2131231018)
    }

    @JvmStatic
    @Composable
    fun TitleSubtitleText(title: String, subtitle: String, modifier: Modifier) {
        Column(modifier = modifier) {
            val titleStyle = AppTheme.typography.titleMedium
            val titleColor = AppTheme.colors.textPrimary
            Text(
                text = title,
                modifier = Modifier,
                color = titleColor,
                style = titleStyle
            )

            // An empty subtitle, the ActionCard default, leaves only the title line.
            if (subtitle.length > 0) {
                val subtitleStyle = AppTheme.typography.bodySmall
                Text(
                    text = subtitle,
                    color = AppTheme.colors.textSecondary,
                    style = subtitleStyle
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun ToggleSwitchRow(onToggleChanged: () -> Unit, stateValues: Pair<Boolean, Boolean>) {
        // Seeded once from stateValues.first and kept across recreation; remember has no key, so
        // later changes to stateValues.first do not reset it.
        var isChecked by rememberSaveable { mutableStateOf(stateValues.first) }

        val colors = SwitchDefaults.colors(
            checkedThumbColor = AppTheme.colors.switchThumb,
            checkedTrackColor = AppTheme.colors.switchTrackChecked,
            uncheckedThumbColor = AppTheme.colors.switchThumb,
            uncheckedTrackColor = AppTheme.colors.switchTrackUnchecked
        )

        // onToggleChanged gets no argument, so callers learn that the switch flipped but not its
        // new value.
        Switch(
            checked = isChecked,
            onCheckedChange = {
                isChecked = it
                onToggleChanged()
            },
            thumbContent = null,
            enabled = stateValues.second,
            colors = colors
        )
    }
}
