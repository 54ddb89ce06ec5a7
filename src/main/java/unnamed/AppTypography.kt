/*
 * Defines each text style once, with a fixed size, line height and weight. Many names are getters
 * aliasing another style; body, for example, also serves as bodyStyle, text, option and
 * bodyMedium. Styles derived with copy keep their base's size and line height, so bodyBold is 14
 * sp on 20 sp in bold.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's text styles as the screens read them through [AppTheme.typography]. Colours are left
 * unspecified: each text takes its colour from [AppTheme.colors].
 */
@Immutable
class AppTypography {
    val headline = TextStyle(fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold)
    val headlineSmall = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val heading = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val title = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val titleStyle get() = title
    val titleMedium = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val sectionTitle get() = titleMedium
    val subtitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
    val bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val bodyStyle get() = body
    val text get() = body
    val option get() = body
    val bodyMedium get() = body
    /**
     * bodyBold, bodyEmphasis and link are all copied from body, so changing body's size or line
     * height changes all three.
     */
    val bodyBold = body.copy(fontWeight = FontWeight.Bold)
    val bodyStrong get() = bodyBold
    val bodyEmphasis = body.copy(fontWeight = FontWeight.SemiBold)
    val emphasis get() = bodyEmphasis
    val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val small get() = bodySmall
    val bodySmallEmphasis = bodySmall.copy(fontWeight = FontWeight.SemiBold)
    /**
     * caption has the same size and line height as bodySmall but is a separate object. tooltip
     * follows caption, not bodySmall.
     */
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val tooltip get() = caption
    val label = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    val labelStyle get() = label
    val labelLarge = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    /**
     * labelMedium is the 14 sp label, between labelSmall at 11 sp and labelLarge at 16 sp.
     */
    val labelMedium get() = label
    val labelSmall = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.Medium)
    val link = body.copy(textDecoration = TextDecoration.Underline)
    val button = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * buttonEmphasis keeps button's 14 sp on 20 sp and only raises the weight to bold.
     */
    val buttonEmphasis = button.copy(fontWeight = FontWeight.Bold)
    val buttonLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val buttonMedium get() = button
    val buttonSmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.SemiBold)
    val amount = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold)
    val amountLarge = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
}
