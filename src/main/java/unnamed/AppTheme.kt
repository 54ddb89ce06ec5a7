/*
 * Supplies the design system to composables. Colours come from LocalAppColors when a provider sets
 * them; otherwise the nightModeState flow picks the light or dark palette. Typography, shapes,
 * spacing, sizes and dimens are single instances made once with the object. Style getters such as
 * toolbarStyle and bonusStyle build fresh objects from the current colours on every read. The
 * composer-taking functions repeat the same lookups for hand-written callers, but colors(composer)
 * reads the flow's current value once instead of collecting it, so its caller is not subscribed to
 * night-mode changes.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app draws its dark colours. It starts from AppCompatDelegate's default night mode;
 * whoever changes the night mode sets it too.
 */
val nightModeState: MutableStateFlow<Boolean> =
    MutableStateFlow(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)

/** Colours that a theme provider sets for its content; null: the light or dark default by [nightModeState]. */
val LocalAppColors: ProvidableCompositionLocal<AppColors?> = staticCompositionLocalOf { null }

/**
 * The design system as the screens read it: colours, text styles, shapes, spacing, sizes and the
 * styles of single components.
 */
object AppTheme {
    private val typographyValue = AppTypography()
    private val shapesValue = AppShapes()
    private val spacingValue = SpacingScale()
    private val sizesValue = AppSizes()
    /**
     * dimens and dimensions share this one AppDimens. Its spacing values are read from
     * spacingValue, so changing the spacing scale changes the dimensions too.
     */
    private val dimensValue = AppDimens(spacingValue)

    /**
     * Exposes the top-level flow read-only; writes still go to the top-level MutableStateFlow.
     */
    val nightModeState: StateFlow<Boolean> get() = unnamed.nightModeState

    /**
     * collectAsState runs only when no provider has set LocalAppColors. Only then does a
     * composable reading colors recompose when the night mode flips, because a provided palette
     * always wins.
     */
    val colors: AppColors
        @Composable get() = LocalAppColors.current
            ?: if (unnamed.nightModeState.collectAsState().value) AppColors.Dark else AppColors.Light

    val typography: AppTypography get() = typographyValue
    val shapes: AppShapes get() = shapesValue
    val spacing: SpacingScale get() = spacingValue
    val sizes: AppSizes get() = sizesValue
    val dimens: AppDimens get() = dimensValue
    val dimensions: AppDimens get() = dimensValue

    /**
     * These four aliases all return the same palette object as colors.
     */
    val palette: AppColors @Composable get() = colors
    val statusColors: AppColors @Composable get() = colors
    val extendedColors: AppColors @Composable get() = colors
    val iconColors: AppColors @Composable get() = colors
    val textColors: TextColors
        @Composable get() = colors.let { TextColors(it.textPrimary, it.textSecondary) }

    /**
     * Built anew on each read, so the tokens follow the current colours.
     */
    val tokens: AppTokens @Composable get() = AppTokens(colors)
    val headerImage: HeaderImageStyle @Composable get() = HeaderImageStyle(colors.primary)

    val toolbarStyle: ToolbarStyle
        @Composable get() = colors.let {
            ToolbarStyle(
                bottomToolbarDivider = it.divider,
                totalWinLossHeaderTextStyle = typographyValue.caption,
                totalWinLossAmountTextStyle = typographyValue.bodyBold,
                toolbarHeight = sizesValue.toolbarHeight,
                toolbarLogoHeight = sizesValue.logoHeight,
                toolbarLogoWidth = sizesValue.logoWidth,
                loginButtonColor = it.surface,
                loginButtonTextColor = it.primary,
                registerButtonColor = it.primary,
                registerButtonTextColor = it.onPrimary,
                bellEclipseColor = it.error,
                bellEclipseContainerColor = it.surface,
            )
        }

    val bonusStyle: BonusStyle
        @Composable get() = colors.let {
            BonusStyle(it.border, shapesValue.card, it.primary, it.divider, shapesValue.bar, it.textSecondary)
        }

    // The same values for code that passes the composer by hand.
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun colors(composer: Composer): AppColors =
        composer.consume(LocalAppColors) ?: if (unnamed.nightModeState.value) AppColors.Dark else AppColors.Light

    /**
     * The composer is unused here and in the other non-colour functions below. They return the
     * same instances as the matching properties.
     */
    @JvmStatic
    fun typography(composer: Composer): AppTypography = typographyValue

    @JvmStatic
    fun shapes(composer: Composer): AppShapes = shapesValue

    @JvmStatic
    fun spacing(composer: Composer): SpacingScale = spacingValue

    @JvmStatic
    fun sizes(composer: Composer): AppSizes = sizesValue

    @JvmStatic
    fun dimens(composer: Composer): AppDimens = dimensValue

    @JvmStatic
    fun dimensions(composer: Composer): AppDimens = dimensValue

    @JvmStatic
    fun tokens(composer: Composer): AppTokens = AppTokens(colors(composer))

    /**
     * The placeholder colour is the surfaceVariant of the palette that colors(composer) picks,
     * drawn with medium's 8 dp corners.
     */
    @JvmStatic
    fun skeleton(composer: Composer): SkeletonStyle = SkeletonStyle(colors(composer).surfaceVariant, shapesValue.medium)
}
