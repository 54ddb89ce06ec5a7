/*
 * Splash-screen composables for an app update prompt. showActionButton fills the screen with
 * artwork chosen by brand, then stacks a bottom-aligned column on top of it. The column holds the
 * intro card from showIntroText, an update button, and a second button whose text depends on the
 * update state. Button kinds vary by the ordinal of Brand.current(), and both taps go to the
 * caller through onAction as MainAction.Update and MainAction.CloseButtonClick, so this code keeps
 * no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.screens.splash.main.MainAction

@Composable
fun showIntroText() {
    // Modifier order matters: the first padding sits outside the background and leaves a margin
    // around the card, while the padding after it insets the contents inside the card's shape.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.extraLarge, vertical = AppTheme.spacing.medium)
            .background(AppTheme.colors.cardBackground, AppTheme.shapes.card)
            .padding(
                start = AppTheme.spacing.large,
                top = AppTheme.spacing.large,
                end = AppTheme.spacing.large,
                bottom = AppTheme.spacing.extraLarge
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.colors.contentSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 64dp icon tinted with the theme's icon color heads the card, followed by the title and
        // body texts, all centered and spaced by the theme's contentSpacing.
        AsyncImage(
            model = R.drawable.ic_splash_explanation,
            contentDescription = "",
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
        )
        Text(
            text = stringResource(R.string.splash_explanation_title),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Text(
            text = stringResource(R.string.splash_explanation_body),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
            
@Composable
fun showActionButton(state: AppUpdateState, onAction: (MainAction) -> Unit) {
    Box(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // LowerThanMin selects the latest-version string and UpdateAvailable the new-version one;
        // because this when is an expression, it must cover every case of state.
        val messageText = when (state) {
            is AppUpdateState.LowerThanMin -> R.string.splash_latest_version
            is AppUpdateState.UpdateAvailable -> R.string.splash_new_version
        }

        // Background artwork depends on the current brand
        AsyncImage(
            model = when (Brand.current().ordinal) {
                // Ordinals 0, 1 and 2 each get their own drawable; any other ordinal passes null
                // as the image model.
                0 -> R.drawable.bg_onboarding_1
                1 -> R.drawable.img_brand_artwork
                2 -> R.drawable.bg_onboarding_brand_3
                else -> null
            },
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        // Declared after the artwork, so it draws over it; Alignment.Bottom in spacedBy pushes the
        // whole group to the screen's bottom edge, above a medium bottom padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium, Alignment.Bottom),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showIntroText()
            // This spacer adds to the column's medium gaps, so the card and the update button sit
            // a medium gap, the spacer height and another medium gap apart.
            Spacer(modifier = Modifier.height(AppTheme.spacing.extraLarge))

            when (Brand.current().ordinal) {
                // Brand ordinal 1 uses PrimaryButton with the theme's buttonBackground as its
                // container color; every other ordinal uses UpdateButton, and both send
                // MainAction.Update.
                1 -> PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.extraLarge),
                    enabled = true,
                    textRes = R.string.splash_content_update,
                    onClick = { onAction(MainAction.Update) },
                    containerColor = AppTheme.colors.buttonBackground
                )
                else -> UpdateButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.extraLarge),
                    enabled = true,
                    text = R.string.splash_content_update,
                    onClick = { onAction(MainAction.Update) }
                )
            }
            // The second button shows the state-dependent message and closes the prompt.
            when (Brand.current().ordinal) {
                // Ordinals 0 and 1 get the same outlined PrimaryButton; other ordinals get an
                // outlined LabelButton, and each takes messageText as its label.
                0 -> PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.extraLarge),
                    enabled = true,
                    textRes = messageText,
                    style = ButtonStyle.Outlined,
                    onClick = { onAction(MainAction.CloseButtonClick) }
                )
                1 -> PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.extraLarge),
                    enabled = true,
                    textRes = messageText,
                    style = ButtonStyle.Outlined,
                    onClick = { onAction(MainAction.CloseButtonClick) }
                )
                else -> LabelButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.spacing.extraLarge),
                    enabled = true,
                    labelResId = messageText,
                    style = ButtonStyle.Outlined,
                    onClick = { onAction(MainAction.CloseButtonClick) }
                )
            }

            // Keeps the last button an extra2Large spacer plus a medium gap above the column's
            // bottom padding.
            Spacer(modifier = Modifier.height(AppTheme.spacing.extra2Large))
        }
    }
}
