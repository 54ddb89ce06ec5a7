/*
 * Composable header row for signed-out users with a sign-in button and a registration button, each
 * passing its click to a callback supplied by the caller.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

@Composable
fun UnauthorizedHeaderSignInAndRegistration(
    modifier: Modifier = Modifier,
    onSignInClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
) {
    // The buttons are spaced by the theme's medium spacing and packed toward the end edge, so
    // spare width is left on the start side.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(
            space = AppTheme.dimens.spacingMedium,
            alignment = Alignment.End
        )
    ) {
        // weight(1f, fill = false) lets each button shrink to share a narrow row without
        // stretching to fill a wide one, and the test tag lets UI tests find it. Sign-in uses the
        // outlined style with secondary colours, while registration below uses the default style
        // with primary colours.
        Button(
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag("UnauthorizedHeader_SignInButton"),
            text = stringResource(id = R.string.auth_sign_in_button_text),
            size = ButtonSize.Small,
            style = ButtonStyle.Outlined,
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacingSmall),
            containerColor = AppTheme.colors.secondaryButtonBackground,
            contentColor = AppTheme.colors.secondaryButtonLabel,
            useCustomColors = true,
            onClick = onSignInClicked
        )
        Button(
            modifier = Modifier
                .weight(1f, fill = false)
                .testTag(tag = "UnauthorizedHeader_RegistrationButton"),
            text = stringResource(id = R.string.auth_registration_button_title),
            size = ButtonSize.Small,
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacingSmall),
            containerColor = AppTheme.colors.primaryButtonBackground,
            contentColor = AppTheme.colors.primaryButtonLabel,
            useCustomColors = true,
            onClick = onRegisterClicked
        )
    }
}
