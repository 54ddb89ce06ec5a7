/*
 * Builds a 56 dp top navigation bar as one vertically centered row. The row holds a back button or
 * a 24 dp placeholder, a step indicator, an optional centered title and an optional close button.
 * Both buttons report taps through the single onClose callback, tagged TopBarAction.Back or
 * TopBarAction.Close, and both are wired through debouncedClickable with 600 ms.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.core.content.ContextCompat

/**
 * The caller's modifier comes first in the chain, ahead of the bar's own height, full width and
 * horizontal padding.
 */
@Composable
fun TopBarWithCloseButton(
    modifier: Modifier,
    showBack: Boolean,
    showClose: Boolean,
    closeEnabledTint: Boolean,
    leftMargin: Int,
    rightMargin: Int,
    title: String?,
    onClose: (TopBarAction) -> Unit,
    ) {
    Row(
        modifier = modifier.then(
            Modifier
                .height(56.dp)
                .fillMaxWidth()
                .themedPadding(horizontal = 8.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBack) {
            // Remembering the lambda keyed on onClose keeps the same click handler across
            // recompositions until the callback itself changes.
            BackButton(onClick = remember(onClose) { { onClose(TopBarAction.Back) } })
        } else {
            // The placeholder has the same 24 dp the back icon is sized with, so the indicator
            // starts at the same spot whether or not back is shown.
            Spacer(modifier = Modifier.width(24.dp))
        }
        // Weighted children split the leftover width equally: with leftMargin 3 and a title, this
        // spacer and the title each take half, so the indicator sits mid-row.
        if (leftMargin > 0) {
            Spacer(modifier = Modifier.weight(1f))
        }
        StepIndicator(leftMargin, rightMargin)
        // The title's weight also pushes the close button to the right edge, which is why the
        // spacer below is only added without a title.
        if (title != null) {
            TitleText(
                modifier = Modifier.fillMaxWidth().weight(1f),
                text = title
            )
        }
        if (showClose) {
            if (title == null) {
                Spacer(modifier = Modifier.weight(1f))
            }
            CloseButton(
                enabledTint = closeEnabledTint,
                onClick = remember(onClose) { { onClose(TopBarAction.Close) } }
            )
        }
    }
}

@Composable
fun BackButton(onClick: () -> Unit) {
    val modifier = Modifier
        .themedSize(24.dp)
        .debouncedClickable(600L, onClick)
    val painter = painterResource(id = R.drawable.ic_navigation_back)
    // Every layout type draws the same icon.
    when (LocalLayoutType.current.ordinal) {
        0, 1, 2 -> Image(
            painter = painter,
            contentDescription = null,
            modifier = modifier
        )
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun CloseButton(enabledTint: Boolean, onClick: () -> Unit) {
    // enabledTint only picks the tint here; the button stays clickable either way.
    val targetColor = if (enabledTint) {
        AppTheme.colors.iconPrimary
    } else {
        // The disabled tint is a fixed color resource read through the current context, not a
        // theme color.
        Color(ContextCompat.getColor(LocalContext.current, R.color.navigation_close_disabled))
    }
    // The tint fades linearly over 200 ms whenever enabledTint flips, instead of jumping.
    val tint by animateColorAsState(
        targetValue = targetColor,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing)
    )
    val modifier = Modifier
        .size(24.dp)
        .automationTag("NavigationTopBarCloseButton")
        .debouncedClickable(600L, onClick)
    Image(
        painter = painterResource(id = R.drawable.ic_navigation_close),
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint)
    )
}

/**
 * Centered single-style title that fills the width its modifier gives it, in the theme's title
 * typography and primary text color.
 */
@Composable
fun TitleText(modifier: Modifier, text: String) {
    val style = AppTheme.typography.title
    Text(
        text = text,
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = style
    )
}
