/*
 * Composes a full-screen, vertically scrollable screen with a headline title, two secondary body
 * paragraphs and a large full-width button, all filled from localized keys through
 * formatStringResource. The button's only action is the onBack callback supplied by the caller, so
 * the caller decides what pressing it does.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ReviewingScreen(
    onBack: () -> Unit,
) {
    // The 56 dp top padding comes after verticalScroll, so it sits inside the scrolled content and
    // scrolls away with it rather than staying fixed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(top = 56.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each text is built from a localized key with buildString, so a missing key shows
        // whatever formatStringResource returns for it.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            text = buildString {
                append(formatStringResource("kyc_verification_form_title"))
            },
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.headline,
        )
        // Both body texts use 4 dp vertical padding, against 12 dp for the title and the button,
        // which keeps the two paragraphs close together.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 4.dp),
            text = buildString {
                append(formatStringResource("kyc_verification_reviewing_description"))
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 4.dp),
            text = buildString {
                append(formatStringResource("kyc_verification_reviewing_need_it_now"))
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        // Pressing the button only invokes onBack; nothing else changes here.
        ButtonComposable(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 12.dp),
            text = buildString {
                append(formatStringResource("kyc_verification_reviewing_complete_myself"))
            },
            size = ButtonSize.Large,
            onClick = onBack,
        )
    }
}
