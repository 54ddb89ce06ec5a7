package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [LocalThemeMode] under the name the navigation bar reads it by. */
val LocalLayoutType get() = LocalThemeMode

/** What the user chose in a screen's top bar. */
enum class TopBarAction { Back, Close }

/**
 * A screen's top bar: a back arrow at the start when [showBack], a close cross at the end; each
 * tells [onAction] which was tapped.
 */
@Composable
fun TopBar(modifier: Modifier = Modifier, showBack: Boolean, onAction: (TopBarAction) -> Unit) {
    Row(
        modifier.fillMaxWidth().height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showBack) {
            AppIcon(R.drawable.ic_arrow_back, tint = AppTheme.colors.primaryContent) { onAction(TopBarAction.Back) }
        } else {
            Box(Modifier.size(24.dp))
        }
        AppIcon(R.drawable.ic_cancel, tint = AppTheme.colors.primaryContent) { onAction(TopBarAction.Close) }
    }
}

/** Tints of icons drawn outside a themed composition. */
object IconColors {
    val Default: Color = AppColors.Light.iconSecondary
}

/** A text in the app's colours: [AppTheme.colors]'s primary text colour unless [color] is given. */
@Composable
fun ThemedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = AppTheme.typography.body,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = if (color == Color.Unspecified) AppTheme.colors.textPrimary else color,
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A horizontal line between blocks. */
@Composable
fun DividerComposable(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = AppTheme.colors.divider,
) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}

/**
 * The steps of a flow as dots: [done] of them, out of [done] + [left], in the accent colour.
 */
@Composable
fun StepIndicator(done: Int, left: Int) {
    val total = (done + left).coerceAtLeast(0)
    if (total == 0) return
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(total) { index ->
            val color = if (index < done) AppTheme.colors.primary else AppTheme.colors.divider
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}

/** A progress ring in the middle of [modifier]'s box, while something loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = if (color == Color.Unspecified) AppTheme.colors.progress else color)
    }
}

/** [LoadingIndicator] under the name some screens use. */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) = LoadingIndicator(modifier)
