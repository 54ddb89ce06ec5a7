/*
 * Builds a registration screen in Compose. RegistrationContent stacks a cropped full-size
 * background image, a top-end icon button that calls onBackClick, and a bottom column holding the
 * section's title, subtitle, method list and login prompt. MethodList puts the methods inside one
 * clipped, bordered container with a MethodItem row per method and dividers only between rows, and
 * MethodItem maps each method type to an icon and forwards taps to onSelect. Text goes through
 * translatedString, and colors, shapes and type styles come from AppTheme.
 */
@file:JvmName("SectionRenderer")

package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The two texts are centered as a group with 12dp between them, and only the second one is
 * clickable.
 */
@Composable
fun LoginPrompt(modifier: Modifier, onLoginClick: () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            translatedString("already_have_account"),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body,
        )
        Text(
            text = translatedString("login"),
            modifier = Modifier.clickable(onClick = onLoginClick),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.label,
        )
    }
}

/**
 * The caller's modifier comes first, so padding passed in lies outside the border.
 */
@Composable
fun MethodList(
    modifier: Modifier,
    methods: ArrayList<RegistrationMethod>,
    enabled: Boolean,
    onSelect: (RegistrationMethod) -> Unit,
) {
    // Clip and border use the same container shape, so row ripples stay inside the outline.
    Column(
        modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.container)
            .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.container)
    ) {
        methods.forEachIndexed { index, method ->
            MethodItem(
                modifier = Modifier.fillMaxWidth(),
                method = method,
                enabled = enabled,
                onSelect = onSelect,
            )
            // Dividers appear only between rows: with three methods, indexes 0 and 1 get one and
            // index 2 does not, and an empty list draws no rows.
            if (index < methods.size - 1) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = AppTheme.colors.outline,
                )
            }
        }
    }
}

@Composable
fun MethodItem(
    modifier: Modifier,
    method: RegistrationMethod,
    enabled: Boolean,
    onSelect: (RegistrationMethod) -> Unit,
) {
    // The when has no else branch, so a new Type case will not compile until it is given an icon
    // here.
    val icon = when (method.type) {
        RegistrationMethod.Type.ONE -> R.drawable.ic_exchange
        RegistrationMethod.Type.TWO -> R.drawable.ic_appearance
        RegistrationMethod.Type.THREE -> R.drawable.ic_api
        RegistrationMethod.Type.FOUR -> R.drawable.ic_experiments
    }

    // Clickable comes before padding, so the whole 48dp row, padding included, is the tap target,
    // and taps are ignored while enabled is false.
    Row(
        modifier = modifier
            .height(48.dp)
            .automationTag("RegistrationMethod_" + method.type.id)
            .clickable(enabled = enabled) { onSelect(method) }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            iconRes = icon,
            tint = AppTheme.colors.contentPrimary,
            size = 24.dp,
        )
        Text(
            text = translatedString(method.translationKey),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.label,
        )
        // The weighted spacer takes the leftover width and pushes the arrow to the row's end.
        Spacer(Modifier.weight(1f))
        IconButton(
            iconRes = R.drawable.ic_keyboard_arrow_right,
            tint = AppTheme.colors.contentPrimary,
            size = 24.dp,
        )
    }
}

@Composable
fun RegistrationContent(
    modifier: Modifier,
    section: RegistrationSection,
    enabled: Boolean,
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onMethodSelected: (RegistrationMethod) -> Unit
) {
    Box(modifier) {
        // Full-size background behind the content
        Image(
            painter = painterResource(2131231300),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // Declared after the image, so it draws above it; the status bar inset keeps it out from
        // under the system bar.
        IconButton(
            iconRes = 2131231050,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 16.dp, end = 16.dp),
            tint = AppTheme.colors.contentPrimary,
            size = 24.dp,
            onClick = onBackClick,
        )

        // Anchored to the bottom above the navigation bar inset, so the content grows upward from
        // the lower edge.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp)
        ) {

            Text(
                text = translatedString(section.title),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.title,
            )

            Text(
                text = translatedString(section.subtitle),
                modifier = Modifier.padding(top = 16.dp),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.subtitle,
            )

            // Every method row gets the same enabled flag and ignores taps when it is false.
            MethodList(
                modifier = Modifier.padding(top = 24.dp),
                methods = section.methods,
                enabled = enabled,
                onSelect = onMethodSelected,
            )

            // The two paddings add up: 8dp top plus 8dp vertical gives 16dp above and 8dp below.
            LoginPrompt(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(vertical = 8.dp),
                onLoginClick = onLoginClick,
            )
        }
    }
}
