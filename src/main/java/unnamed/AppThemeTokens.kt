package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of icons, logos, borders and bars ([AppTheme.sizes]). */
@Immutable
class AppSizes {
    val border: Dp = 1.dp
    val icon: Dp = 24.dp
    val logo: Dp = 40.dp
    val logoWidth: Dp = 120.dp
    val logoHeight: Dp = 32.dp
    val toolbarHeight: Dp = 56.dp
}

/** Dimensions of rows, dividers and paddings ([AppTheme.dimens], [AppTheme.dimensions]). */
@Immutable
class AppDimens(val spacing: SpacingScale) {
    val spacingSmall: Dp get() = spacing.small
    val spacingMedium: Dp get() = spacing.medium
    val medium: Dp get() = spacing.large
    val paddingMedium: Dp get() = spacing.large
    val dividerThickness: Dp = 1.dp
    val actionsMinHeight: Dp = 48.dp
    val iconWidth: Dp = 24.dp
    val iconHeight: Dp = 24.dp
}

/** The onboarding cards and pager indicator ([AppTheme.tokens]). */
@Immutable
class AppTokens(colors: AppColors) {
    val background: Color = colors.background
    val cardBackground: Color = colors.surface
    val titleColor: Color = colors.textPrimary
    val descriptionColor: Color = colors.textSecondary
    val iconTint: Color = colors.primary
    val indicatorColor: Color = colors.primary
    val brand: Color = colors.primary
    val cornerRadius: Dp = 16.dp
    val radius: Dp get() = cornerRadius
    val indicatorInset: Dp = 4.dp
    val cardPadding: Dp = 24.dp
    val cardWidth: Dp = 280.dp
    val cardMinHeight: Dp = 320.dp
    val cardContentPadding: Dp = 24.dp
    val cardBottomPadding: Dp = 32.dp
    val contentSpacing: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val bottomSpacing: Dp = 24.dp
    val iconSize: Dp = 96.dp
    val buttonHorizontalPadding: Dp = 24.dp
    val buttonVerticalPadding: Dp = 12.dp
}

/** The picture on top of the main menu ([AppTheme.headerImage]). */
@Immutable
class HeaderImageStyle(val tint: Color, val contentTopPadding: Dp = 120.dp)

/** Placeholders drawn while content loads ([AppTheme.skeleton]). */
@Immutable
class SkeletonStyle(val color: Color, val shape: Shape)

/** Colours of texts by rank ([AppTheme.textColors]). */
@Immutable
class TextColors(val primary: Color, val secondary: Color)
