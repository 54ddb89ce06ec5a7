/*
 * Lays out a full-width row with caller content on the left and an info icon on the right that
 * opens a tooltip when tapped.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationTooltip(
    verticalAlignment: Alignment.Vertical,
    tooltipText: String,
    coroutineScope: CoroutineScope,
    tooltipState: TooltipState,
    contentSlot: @Composable () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium, Alignment.Start),
        verticalAlignment = verticalAlignment
    ) {
        // The weight lets the content take all width the icon leaves, keeping the icon at the
        // row's end.
        Box(modifier = Modifier.weight(1f)) {
            contentSlot()
        }
        // The icon's content description is the tooltip text, so screen readers announce it
        // without opening the tooltip; the tag lets tests find it.
        ClickableIcon(
            iconRes = R.drawable.ic_tooltip_info,
            modifier = Modifier
                .testTag("RegistrationTooltipIcon")
                .semantics(mergeDescendants = false) { contentDescription = tooltipText },
            tint = AppTheme.colors.icon,
            size = AppTheme.sizes.icon,
            onClick = { coroutineScope.launch { tooltipState.show() } }
        )
    }
}
