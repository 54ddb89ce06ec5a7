/*
 * Compose views for a game result screen: icon-and-label rows, a stats panel with a percentage bar
 * and up to two tier badges, a profile row, and dialog wrappers built on DialogHost. StatsPanel
 * and ProfileDetails each read one GameResultState, and ActionsPanel stacks both inside a single
 * dialog. Tier icons and labels come from AppHelpers.getTierResources, and a ResultStatus of NONE
 * hides the matching badge. Colors, shapes and type styles come from AppTheme rather than being
 * set locally.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * Lays out a 24dp icon and a label side by side with an 8dp gap; the icon has no content
 * description, so only the text carries meaning for accessibility.
 */
@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String,
) {
    Row(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The 2dp top padding shifts the label down relative to the icon beside it.
        Text(
            text = label,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelLarge,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}

/**
 * Stacks a framed icon above an uppercased label, centered across the full available width.
 */
@Composable
fun UppercaseIconLabel(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: String,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        // The tile is 64dp with 8dp inner padding, so the image inside is limited to the remaining
        // 48dp even though it asks for 64dp.
        Box(
            modifier = modifier
                .size(64.dp)
                .background(AppTheme.colors.surface, AppTheme.shapes.medium)
                .padding(8.dp)
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.Center)
            )
        }
        // Uppercasing follows the device's default locale, so locale-specific casing rules apply,
        // such as the Turkish dotted i.
        Text(
            text = label.uppercase(Locale.getDefault()),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelSmall,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}

/**
 * Fixed 224dp-tall card: an optional large tier icon, a header row with the percentage at its
 * right end, the percent bar, and a footer row with up to two tier badges.
 */
@Composable
fun StatsPanel(result: GameResultState, modifier: Modifier = Modifier) {
    val status = result.status
    val secondStatus = result.secondStatus
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(224.dp)
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // The large icon appears only for a real status; with NONE the column has no icon row.
        if (status != ResultStatus.NONE) {
            UppercaseIconLabel(
                iconRes = AppHelpers.getTierResources(status).iconRes,
                label = ""
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.game_result_label),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.labelLarge,
                modifier = Modifier.padding(end = 2.dp)
            )
            Icon(
                painter = painterResource(R.drawable.ic_game_result_label),
                contentDescription = null,
                modifier = Modifier.height(16.dp),
                tint = AppTheme.colors.primary
            )
            // The weighted spacer takes all leftover width, pushing the percentage text to the
            // right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The percent value is printed with a trailing % sign and no extra formatting, so 42
            // becomes "42%".
            Text(
                text = "${result.percent}%",
                color = AppTheme.colors.primary,
                style = AppTheme.typography.labelLarge
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        PercentBar(
            result.percent,
            true,
            false,
            Modifier
                .padding(horizontal = 8.dp)
                .height(12.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each badge is checked on its own, so either may be missing; the weighted spacer
            // keeps the first at the left edge and the second at the right edge even when the
            // other is absent.
            if (status != ResultStatus.NONE) {
                IconLabel(
                    iconRes = AppHelpers.getTierResources(status).iconRes,
                    label = stringResource(AppHelpers.getTierResources(status).labelRes)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            if (secondStatus != ResultStatus.NONE) {
                IconLabel(
                    iconRes = AppHelpers.getTierResources(secondStatus).iconRes,
                    label = stringResource(AppHelpers.getTierResources(secondStatus).labelRes)
                )
            }
        }
    }
}

/**
 * A centered title, then one row holding the avatar followed by up to three value-and-suffix
 * texts.
 */
@Composable
fun ProfileDetails(result: GameResultState) {
    val profile = result.profile
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.game_result_account_title),
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelSmall,
            modifier = Modifier.padding(bottom = 12.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.element_game_main_account_avatar),
                contentDescription = null,
                modifier = Modifier
            )
            // The profile may be null, which hides all three values and leaves only the title and
            // avatar; each value is checked separately, so any subset can appear.
            val tier = profile?.tier
            if (tier != null) {
                // The value comes first and the localized suffix string is appended after it.
                Text(
                    text = tier + stringResource(R.string.game_result_digits_account_tier_label),
                    color = AppTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
            val grate = profile?.grate
            if (grate != null) {
                Text(
                    text = grate + stringResource(R.string.game_result_digits_account_grate_label),
                    color = AppTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
            val redCoin = profile?.redCoin
            if (redCoin != null) {
                Text(
                    text = redCoin + stringResource(R.string.game_result_digits_account_red_coin_label),
                    color = AppTheme.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
    }
}

/**
 * Shows the tier icon for the given status on a surface background inside a dialog; the dismiss
 * request calls onClick, and the icon itself has no click handler.
 */
@Composable
fun ActionButton(
    status: ResultStatus,
    onClick: () -> Unit
) {
    DialogHost(
        onDismissRequest = onClick,
        content = {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(AppHelpers.getTierResources(status).iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp)
                        .background(AppTheme.colors.surface)
                )
            }
        }
    )
}

/**
 * Shows the text in a dialog with 16dp padding, and the dismiss request is routed to onClick.
 */
@Composable
fun ConfirmationBar(
    text: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    DialogHost(
        onDismissRequest = onClick,
        content = {
            Text(
                text = text,
                color = AppTheme.colors.primary,
                style = AppTheme.typography.bodyLarge,
                modifier = Modifier.padding(16.dp)
            )
        }
    )
}

/**
 * Puts the stats panel above the profile details in one dialog, both reading the same result; the
 * dismiss request calls onDismiss.
 */
@Composable
fun ActionsPanel(
    result: GameResultState,
    onDismiss: () -> Unit,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    DialogHost(
        onDismissRequest = onDismiss,
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                StatsPanel(result = result)
                ProfileDetails(result = result)
            }
        }
    )
}
