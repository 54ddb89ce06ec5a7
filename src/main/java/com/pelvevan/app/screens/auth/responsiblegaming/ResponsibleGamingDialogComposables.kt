/*
 * Draws the responsible-gaming dialog in Compose. ResponsibleGamingScreen reads the view model's
 * dialogState and passes its title id, description id and limits flag to ResponsibleGamingContent.
 * ResponsibleGamingContent holds no state of its own and reports each tap as a
 * ResponsibleGamingDialogAction through onAction, so the view model decides what each action does.
 * HeaderSection is the tappable banner at the top of the content. The description resource is
 * parsed as HTML, so its markup shows up as styled text.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import android.text.Html
import android.text.SpannableString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.TopBar
import unnamed.PrimaryButton
import unnamed.debouncedClickable
import unnamed.toAnnotatedString

/**
 * Modifier order matters here: the background and the click handler come before the padding, so
 * the whole rounded banner reacts to a tap, including its 16dp inner padding.
 */
@Composable
fun HeaderSection(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.infoBackground, AppTheme.shapes.infoBanner)
            .debouncedClickable(600L, onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.login_swipe),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.responsibility),
            color = AppTheme.colors.onInfoBackground,
            style = AppTheme.typography.label
        )
    }
}

@Composable
internal fun ResponsibleGamingScreen(
    viewModel: ResponsibleGamingViewModel
){
    // Reading dialogState.value during composition subscribes this screen to the flow, so each new
    // state recomposes the content with fresh ids and a fresh flag.
    val dialogState = viewModel.dialogState.collectAsState()

    ResponsibleGamingContent(
        title = dialogState.value.titleId,
        description = dialogState.value.descriptionId,
        showMyLimitsText = dialogState.value.showMyLimitsText,
        onAction = viewModel::handleAction
    )
}

@Composable
fun ResponsibleGamingContent(
    title: Int,
    description: Int,
    showMyLimitsText: Boolean,
    onAction: (ResponsibleGamingDialogAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Every action the top bar sends is turned into Close, whatever that action is, and the
        // bar shows no back button.
        TopBar(
            showBack = false,
            onAction = { onAction(ResponsibleGamingDialogAction.Close) }
        )

        // Only this inner column scrolls, so the top bar stays fixed while a long description can
        // still be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .verticalScroll(rememberScrollState())
        ) {
            HeaderSection(onClick = { onAction(ResponsibleGamingDialogAction.HeaderClicked) })

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(title),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Html.fromHtml in legacy mode turns the resource into a Spanned. The Spanned is
            // wrapped as a SpannableString, and toAnnotatedString converts it so Compose can keep
            // its styling, with textPrimary passed as the colour.
            Text(
                text = SpannableString.valueOf(
                    Html.fromHtml(stringResource(description), Html.FROM_HTML_MODE_LEGACY)
                ).toAnnotatedString(AppTheme.colors.textPrimary),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The play-limits link exists only when the state's flag is true. When the flag is
            // false, the layout goes straight from the description spacer to the button.
            if (showMyLimitsText) {
                Text(
                    text = stringResource(R.string.play_limits),
                    modifier = Modifier
                        .fillMaxWidth()
                        .debouncedClickable(600L) { onAction(ResponsibleGamingDialogAction.PlayLimitsClicked) },
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body.copy(fontWeight = FontWeight.SemiBold)
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            // Confirming sends UnderstandClicked, and the view model chooses the next step.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                textRes = R.string.understand,
                onClick = { onAction(ResponsibleGamingDialogAction.UnderstandClicked) }
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
