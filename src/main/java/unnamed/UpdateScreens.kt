/*
 * Compose UI for the update prompt: UpdateBody stacks an illustration, a title, body text and two
 * buttons, and PinUpdateScreen feeds it callbacks from a PinCloseController. UpdateButtons places
 * a default-style button that calls onUpdate above an outlined one that calls onLater, both full
 * width. UpdateBody holds no state, and every action leaves through its two lambdas.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import com.pelvevan.app.screens.pin.PinCloseController

/**
 * Takes onLater before onUpdate, the reverse of UpdateBody, and UpdateBody passes both by name;
 * the buttons sit 16 dp apart.
 */
@Composable
fun UpdateButtons(
    onLater: () -> Unit,
    onUpdate: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxWidth(),
    ) {
        PrimaryButton(
            text = stringResource(R.string.update_cta_open_play_store),
            onClick = onUpdate,
            modifier = Modifier.fillMaxWidth()
        )
        PrimaryButton(
            text = stringResource(R.string.update_remind_later),
            style = ButtonStyle.Outlined,
            onClick = onLater,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
/**
 * Update taps go to onUpdatePinClicked and later taps go to onUpdateLaterClicked on the
 * controller.
 */
@Composable
fun PinUpdateScreen(controller: PinCloseController) {
    UpdateBody(
        onUpdate = { controller.onUpdatePinClicked() },
        onLater = { controller.onUpdateLaterClicked() },
    )
}
@Composable
fun UpdateBody(
    onUpdate: () -> Unit,
    onLater: () -> Unit
) {
    // Background comes before padding, so the colour also fills the 24 dp and 32 dp padded edges.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp, vertical = 32.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        // The gap above the image adds up to 80 dp: 32 dp padding, this 16 dp spacer and a 32 dp
        // arrangement gap.
        Spacer(modifier = Modifier.height(16.dp))
        // No content description is given, and the drawable is tinted with the theme's icon
        // colour.
        Image(
            painter = painterResource(id = R.drawable.il_android_update),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
        Text(
            text = stringResource(R.string.update_now_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.update_now_body),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        // Takes all leftover height so the buttons are pushed to the bottom, with 32 dp
        // arrangement gaps still added on each side.
        Spacer(modifier = Modifier.weight(1f))

        UpdateButtons(
            onLater = onLater,
            onUpdate = onUpdate
        )
    }
}
