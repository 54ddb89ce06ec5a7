/*
 * Exposes the BrandThemes composition locals as read-only properties, so composable code can reach
 * focus, spacing, typography, style and platform-service values in one place. Each getter returns
 * the value current at the call site, so it must be read during composition and reflects the
 * nearest provider above it. setDefaultNightMode2 first records the flag in enableTransitionsFlow
 * and then switches AppCompat's default night mode.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable

object LocalsAccessor {
    val focusManager: FocusManager
        @Composable
        get() = BrandThemes.LocalFocusManager.current

    val spacingScale: SpacingScale
        @Composable
        get() = BrandThemes.LocalSpacingScale.current

    val dimensions: Dimension2
        @Composable
        get() = BrandThemes.LocalDimensions.current

    val typography: Typography
        @Composable
        get() = BrandThemes.LocalTypography.current

    val viewConfiguration: ViewConfiguration
        @Composable
        get() = BrandThemes.LocalViewConfiguration.current

    val accessibilityManager: AccessibilityManager
        @Composable
        get() = BrandThemes.LocalAccessibilityManager.current

    val toolbarStyle: ToolbarStyle
        @Composable
        get() = BrandThemes.LocalToolbarStyle.current

    val dynamicPopupStyle: DynamicPopupStyle
        @Composable
        get() = BrandThemes.LocalDynamicPopupStyle.current

    val textInputService: TextInputService
        @Composable
        get() = BrandThemes.LocalTextInputService.current

    val bonusStyle: BonusStyle
        @Composable
        get() = BrandThemes.LocalBonusStyle.current

    val casinoStyle: CasinoStyle
        @Composable
        get() = BrandThemes.LocalCasinoStyle.current

    val vipStyle: VipStyle
        @Composable
        get() = BrandThemes.LocalVipStyle.current

    val mainMenuStyle: MainMenuStyle
        @Composable
        get() = BrandThemes.LocalMainMenuStyle.current

    val promotionsStyle: PromotionsStyle
        @Composable
        get() = BrandThemes.LocalPromotionsStyle.current

    val textToolbar: TextToolbar
        @Composable
        get() = BrandThemes.LocalTextToolbar.current

    val gameOverlayToolbarStyle: GameOverlayToolbarStyle
        @Composable
        get() = BrandThemes.LocalGameOverlayToolbarStyle.current

    /**
     * Starts as false until setDefaultNightMode2 is first called, and is shared process-wide
     * because it lives in an object.
     */
    val enableTransitionsFlow = MutableStateFlow(false)

    suspend fun setDefaultNightMode2(useNightMode: Boolean) {
        enableTransitionsFlow.updateState(null, useNightMode)

        // 2 = night mode, 1 = day mode
        val mode = if (useNightMode) 2 else 1

        // AppCompat applies this mode to the whole app and may recreate activities that have
        // already started.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
