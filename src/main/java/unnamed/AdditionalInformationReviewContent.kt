/*
 * Stacks the review screen and a row of back and close text buttons in one Box, and passes each
 * button's tap to the caller as a navigation action.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The additional information review of [com.pelvevan.app.screens.mainmenu.main.accountverification.AdditionalInformationReviewFragment]:
 * the [ReviewingScreen] under a bar with back and close.
 */
@Composable
fun AdditionalInformationReviewContent(
    onBack: () -> Unit,
    onAction: (NavAction) -> Unit,
) {
    Box {
        ReviewingScreen(onBack = onBack)
        // Drawn after ReviewingScreen, the Row sits on top of it and gets the taps where the two
        // overlap.
        Row {
            TextButton(onClick = { onAction(NavAction.BackAction) }) { Text(formatStringResource("back")) }
            TextButton(onClick = { onAction(NavAction.CloseAction) }) { Text(formatStringResource("close")) }
        }
    }
}
