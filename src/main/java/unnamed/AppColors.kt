package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's colour scheme as the screens read it through [AppTheme.colors]: a small set of base
 * colours, and the names the screens use for them.
 */
@Immutable
data class AppColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val accent: Color,
    val onAccent: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val onSurface: Color,
    val onSurfaceVariant: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val border: Color,
    val divider: Color,
    val outline: Color,
    val error: Color,
    val success: Color,
    val warning: Color,
    val info: Color,
    val link: Color,
    val overlay: Color,
    val isLight: Boolean,
) {
    /** The colours of the same scheme under their base names. */
    val base: AppColors get() = this

    val actionButton get() = ActionButtonColors(surface, primary, primary)
    val actionsBackground get() = surface
    val amountBackground get() = surfaceVariant
    val badgeBackground get() = accent
    val badgeBorder get() = surface
    val badgeDot get() = error
    val badgeText get() = onAccent
    val banner get() = BannerStyle(surfaceVariant, 12, accent, overlay, Color.White, AppTheme.typography.bodyEmphasis)
    val brandPrimary get() = primary
    val button get() = primary
    val buttonBackground get() = primary
    val buttonContainer get() = primary
    // The text of LabelButton/LabelTextButton, whose callers draw them outlined or as text on the
    // screen's background, as their outline (buttonContainer) is drawn.
    val buttonContent get() = primary
    val buttonMain get() = primary
    val caption get() = textSecondary
    val cardBackground get() = surface
    val cardBorder get() = border
    val cardContent get() = textPrimary
    val categorySection get() = CategoryWithGamesStyle(
        12.dp, 2, 218.dp, false, surface, overlay, Color.White, 11.sp, 14.sp, FontWeight.SemiBold,
    )
    val checkboxChecked get() = primary
    val checkboxUnchecked get() = outline
    val content get() = textPrimary
    val contentAccent get() = accent
    val contentPrimary get() = textPrimary
    val contentSecondary get() = textSecondary
    val cursor get() = primary
    val dialogBackground get() = surface
    val disabledBackground get() = surfaceVariant
    val disabledBorder get() = divider
    val fieldBackground get() = surfaceVariant
    val headerText get() = textPrimary
    val icon get() = textSecondary
    val iconPrimary get() = textPrimary
    val iconSecondary get() = textSecondary
    val iconTint get() = textSecondary
    val inactive get() = textDisabled
    val incomeAmount get() = success
    val infoBackground get() = info.copy(alpha = 0.12f)
    val infoBadge get() = info
    val inputBackground get() = surfaceVariant
    val itemBackground get() = surface
    val labelText get() = textSecondary
    val loadingIndicator get() = primary
    val menuBackground get() = surface
    val navBackground get() = surface
    val navBackgroundExpanded get() = surfaceVariant
    val navContent get() = textSecondary
    val navContentSelected get() = primary
    val neutral get() = textTertiary
    val onInfoBackground get() = textPrimary
    val onTooltip get() = background
    val outcomeAmount get() = error
    val outlinedButtonContentTint get() = primary
    val outlinedButtonTint get() = primary
    val pending get() = warning
    val primaryButtonBackground get() = primary
    val primaryButtonLabel get() = onPrimary
    val primaryContent get() = primary
    val primaryText get() = textPrimary
    val progress get() = primary
    val secondaryButtonBackground get() = surface
    val secondaryButtonLabel get() = primary
    val secondaryText get() = textSecondary
    val secondaryVariant get() = secondary.copy(alpha = 0.7f)
    val selectedBackground get() = primary.copy(alpha = 0.12f)
    val selectedBorder get() = primary
    val sheetBackground get() = surface
    val successBackground get() = success.copy(alpha = 0.12f)
    val surfaceDisabled get() = surfaceVariant
    val switchThumb get() = Color.White
    val switchTrackChecked get() = primary
    val switchTrackUnchecked get() = outline
    val text get() = textPrimary
    val textAccent get() = accent
    val textColor get() = textPrimary
    val textLink get() = link
    val textOnPrimary get() = onPrimary
    val thumb get() = Color.White
    val tileBorder get() = border
    val tint get() = textSecondary
    val tooltipBackground get() = textPrimary
    val trackSelected get() = primary
    val trackUnselected get() = divider
    val valueText get() = textPrimary
    val warningBackground get() = warning.copy(alpha = 0.12f)

    /** The shape that coloured backgrounds of toolbars are drawn in. */
    val shape: Shape get() = RectangleShape

    /** The gap between the blocks of a screen drawn in these colours. */
    val contentSpacing: Dp get() = 16.dp

    companion object {
        @JvmField
        val Light = AppColors(
            primary = Color(0xFF1565C0),
            onPrimary = Color.White,
            secondary = Color(0xFF37474F),
            // The transaction history draws its texts in it on the screen's light background.
            onSecondary = Color(0xFF1A1C1E),
            accent = Color(0xFFFFB300),
            onAccent = Color(0xFF1A1C1E),
            background = Color(0xFFF4F5F7),
            surface = Color.White,
            surfaceVariant = Color(0xFFE9ECF0),
            onSurface = Color(0xFF1A1C1E),
            onSurfaceVariant = Color(0xFF44474E),
            textPrimary = Color(0xFF1A1C1E),
            textSecondary = Color(0xFF5C6068),
            textTertiary = Color(0xFF8A8F98),
            textDisabled = Color(0xFFB0B4BA),
            border = Color(0xFFC9CDD3),
            divider = Color(0xFFE1E4E8),
            outline = Color(0xFF9AA0A8),
            error = Color(0xFFC62828),
            success = Color(0xFF2E7D32),
            warning = Color(0xFFE65100),
            info = Color(0xFF0277BD),
            link = Color(0xFF1565C0),
            overlay = Color(0x99000000),
            isLight = true,
        )

        @JvmField
        val Dark = AppColors(
            primary = Color(0xFF64A8F5),
            onPrimary = Color(0xFF0B1B2E),
            secondary = Color(0xFFB0BEC5),
            onSecondary = Color(0xFFECEFF3),
            accent = Color(0xFFFFCA28),
            onAccent = Color(0xFF1A1C1E),
            background = Color(0xFF121417),
            surface = Color(0xFF1E2126),
            surfaceVariant = Color(0xFF2A2E35),
            onSurface = Color(0xFFECEFF3),
            onSurfaceVariant = Color(0xFFC3C7CF),
            textPrimary = Color(0xFFECEFF3),
            textSecondary = Color(0xFFB3B8C0),
            textTertiary = Color(0xFF868B94),
            textDisabled = Color(0xFF5D626A),
            border = Color(0xFF474C55),
            divider = Color(0xFF33373E),
            outline = Color(0xFF7C818A),
            error = Color(0xFFEF5350),
            success = Color(0xFF66BB6A),
            warning = Color(0xFFFFA726),
            info = Color(0xFF4FC3F7),
            link = Color(0xFF64A8F5),
            overlay = Color(0xB3000000),
            isLight = false,
        )
    }
}

/** The colours of an action button: its fill, its text and its outline. */
@Immutable
data class ActionButtonColors(val container: Color, val content: Color, val border: Color)

/** A casino home page banner's look: its fill and corners, the title's accent bar, and its texts' backing, colour and style. */
@Immutable
data class BannerStyle(
    val background: Color,
    val cornerRadius: Int,
    val accent: Color,
    val textBackground: Color,
    val textColor: Color,
    val textStyle: TextStyle,
)

/**
 * A casino home page category's games: the row's top gap, the cards stacked in a column, the wide
 * card's size and whether every category shows one; the game cards' favourite circle, their labels'
 * backing and the bet labels' text.
 */
@Immutable
data class CategoryWithGamesStyle(
    val topPadding: Dp,
    val visibleItems: Int,
    val itemWidth: Dp,
    val allGamesBigSize: Boolean,
    val favoriteBackground: Color,
    val cardBackground: Color,
    val bettingIconTint: Color,
    val bettingLimitTextSize: TextUnit,
    val bettingLimitTextLineHeight: TextUnit,
    val bettingLimitTextFontWeight: FontWeight,
)
