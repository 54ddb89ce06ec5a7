/*
 * Maps each Brand to its theme and publishes that theme to Compose through static composition
 * locals. BrandThemeProvider resolves the brand, looks its theme up in themeMap, picks the dark or
 * light base palette from the app's night-mode state (or, in inspection mode, from the device
 * configuration), derives every component palette from that base, and provides all of them
 * together around content. Each local here throws IllegalStateException when read with no
 * BrandThemeProvider above the reader. In inspection mode the provider also writes the resolved
 * brand into Brand.current, so other code reading that value sees it too.
 */
@file:JvmName("BrandThemes")

package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Fallback brand in inspection mode when no brand argument is given; it is also the key under
 * which the Betarabia theme is stored.
 */
val DEFAULT_THEME = Brand.Betarabia

/**
 * Holds three entries, each theme built once when this file's top-level values are initialized;
 * selecting a Brand with no entry makes BrandThemeProvider fail through error().
 */
val themeMap = mapOf(
    DEFAULT_THEME to BetarabiaTheme(),
    Brand.Betsafe to BetsafeTheme(),
    Brand.Betsson to BetssonTheme(),
)

/**
 * Static locals: none has a usable default, and when a provided value changes Compose recomposes
 * the whole content subtree, not only the composables that read it.
 */
val LocalBrand = staticCompositionLocalOf<Brand> { throw IllegalStateException("not provided") }
val LocalBrandPalette = staticCompositionLocalOf<BrandPalette> { throw IllegalStateException("not provided") }
/**
 * Always given the dark palette whatever the night-mode setting, whereas LocalBrandPalette follows
 * that setting.
 */
val LocalDarkBrandPalette = staticCompositionLocalOf<BrandPalette> { throw IllegalStateException("not provided") }
val LocalBrandNewsPalette = staticCompositionLocalOf<BrandNewsPalette> { throw IllegalStateException("not provided") }
val LocalBrandLiveCasinoPalette = staticCompositionLocalOf<BrandLiveCasinoPalette> { throw IllegalStateException("not provided") }
val LocalBrandTournamentPalette = staticCompositionLocalOf<BrandTournamentPalette> { throw IllegalStateException("not provided") }
val LocalBrandPromotionCardPalette = staticCompositionLocalOf<BrandPromotionCardPalette> { throw IllegalStateException("not provided") }
val LocalBrandButtonPalette = staticCompositionLocalOf<BrandButtonPalette> { throw IllegalStateException("not provided") }
val LocalBrandTogglePalette = staticCompositionLocalOf<BrandTogglePalette> { throw IllegalStateException("not provided") }
val LocalBrandMascotPalette = staticCompositionLocalOf<BrandMascotPalette> { throw IllegalStateException("not provided") }
val LocalBrandBackgroundPalette = staticCompositionLocalOf<BrandBackgroundPalette> { throw IllegalStateException("not provided") }
val LocalBrandTabPalette = staticCompositionLocalOf<BrandTabPalette> { throw IllegalStateException("not provided") }
val LocalBrandSearchPalette = staticCompositionLocalOf<BrandSearchPalette> { throw IllegalStateException("not provided") }
val LocalBrandCrashPalette = staticCompositionLocalOf<BrandCrashPalette> { throw IllegalStateException("not provided") }
val LocalBrandSeparatorPalette = staticCompositionLocalOf<BrandSeparatorPalette> { throw IllegalStateException("not provided") }
val LocalBrandPrimaryLoginButtonPalette = staticCompositionLocalOf<BrandPrimaryLoginButtonPalette> { throw IllegalStateException("not provided") }
val LocalBrandSurfacePalette = staticCompositionLocalOf<BrandSurfacePalette> { throw IllegalStateException("not provided") }
val LocalBrandOutlineLoginButtonPalette = staticCompositionLocalOf<BrandOutlineLoginButtonPalette> { throw IllegalStateException("not provided") }
val LocalBrandLargeTopTabPalette = staticCompositionLocalOf<BrandLargeTopTabPalette> { throw IllegalStateException("not provided") }
val LocalBrandSwitchPalette = staticCompositionLocalOf<BrandSwitchPalette> { throw IllegalStateException("not provided") }
val LocalBrandIndexBarPalette = staticCompositionLocalOf<BrandIndexBarPalette> { throw IllegalStateException("not provided") }
val LocalBrandFragmentHeaderPalette = staticCompositionLocalOf<BrandFragmentHeaderPalette> { throw IllegalStateException("not provided") }
val LocalBrandButtonsPalette = staticCompositionLocalOf<BrandButtonsPalette> { throw IllegalStateException("not provided") }
val LocalBrandTabLayoutPalette = staticCompositionLocalOf<BrandTabLayoutPalette> { throw IllegalStateException("not provided") }
val LocalBrandPaginationPalette = staticCompositionLocalOf<BrandPaginationPalette> { throw IllegalStateException("not provided") }
val LocalBrandSecondaryLargeButtonPalette = staticCompositionLocalOf<BrandSecondaryLargeButtonPalette> { throw IllegalStateException("not provided") }
/**
 * This and LocalBrandNewCardPalette share the BrandAccentPalette type but are distinct keys,
 * filled from newArenaButtonPalette and newCardPalette.
 */
val LocalBrandNewArenaButtonPalette = staticCompositionLocalOf<BrandAccentPalette> { throw IllegalStateException("not provided") }
val LocalBrandNewCardPalette = staticCompositionLocalOf<BrandAccentPalette> { throw IllegalStateException("not provided") }
val LocalBrandGroupBoxPalette = staticCompositionLocalOf<BrandGroupBoxPalette> { throw IllegalStateException("not provided") }
val LocalBrandLoginEditTextPalette = staticCompositionLocalOf<BrandLoginEditTextPalette> { throw IllegalStateException("not provided") }
val LocalBrandInteractiveTextPalette = staticCompositionLocalOf<BrandInteractiveTextPalette> { throw IllegalStateException("not provided") }
val LocalBrandInputPalette = staticCompositionLocalOf<BrandInputPalette> { throw IllegalStateException("not provided") }
val LocalBrandSportLayoutPalette = staticCompositionLocalOf<BrandSportLayoutPalette> { throw IllegalStateException("not provided") }

/**
 * Provides the brand, its palette and the palettes derived from it to [content].
 *
 * @param brand the brand whose theme is provided; null: the current brand
 */
@Composable
public fun BrandThemeProvider(
    brand: Brand? = null,
    content: @Composable () -> Unit,
) {
    // No brand given: the app's current one, or the default in previews.
    val brand = brand ?: if (LocalInspectionMode.current) DEFAULT_THEME else Brand.current
    // Runs during composition and only in inspection mode, so a preview of one brand also sets the
    // app-wide current brand for code that reads Brand.current directly.
    if (LocalInspectionMode.current) {
        Brand.current = brand
    }
    // Keyed on the ordinal, the lookup reruns only when the brand changes; a brand absent from
    // themeMap throws IllegalStateException through error().
    val brandTheme = remember(brand.ordinal) {
        themeMap[brand] ?: error("Theme is not defined for $brand!")
    }

    // Collected on both paths, so the night-mode flow stays subscribed even in inspection mode,
    // where its value is ignored.
    val nightModeState = AppTheme.nightModeState.collectAsState()
    // Previews follow the device configuration instead of the app's night mode setting.
    val isNightModeEnabled = if (LocalInspectionMode.current) {
        // LocalConfiguration.current is read only in inspection mode; a configuration change then
        // recomposes this branch.
        val configuration = LocalConfiguration.current
        // Keeps only the night bits of uiMode: for example 0x21 (night yes, normal type) masks to
        // 0x20 and gives true, while 0x11 masks to 0x10 and gives false.
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    } else {
        // Outside inspection mode the app's own night-mode setting decides, regardless of the
        // device configuration; each new value recomposes this provider.
        nightModeState.value
    }

    // Called on every recomposition; the remember calls below compare the result with equals, so
    // derived palettes are rebuilt only when it differs from the previous one.
    val brandPalette = if (isNightModeEnabled) {
        brandTheme.darkPalette()
    } else {
        brandTheme.lightPalette()
    }

    // Each derived palette is keyed on brandPalette alone; a night-mode switch that yields a
    // different base palette rebuilds all of them in one pass.
    val buttonPalette = remember(brandPalette) { brandTheme.buttonPalette(brandPalette) }
    val togglePalette = remember(brandPalette) { brandTheme.togglePalette(brandPalette) }
    val surfacePalette = remember(brandPalette) { brandTheme.surfacePalette(brandPalette) }
    val crashPalette = remember(brandPalette) { brandTheme.crashPalette(brandPalette) }
    val mascotPalette = remember(brandPalette) { brandTheme.mascotPalette(brandPalette) }
    val newArenaButtonPalette = remember(brandPalette) { brandTheme.newArenaButtonPalette(brandPalette) }
    val newCardPalette = remember(brandPalette) { brandTheme.newCardPalette(brandPalette) }
    val backgroundPalette = remember(brandPalette) { brandTheme.backgroundPalette(brandPalette) }
    val tabPalette = remember(brandPalette) { brandTheme.tabPalette(brandPalette) }
    val searchPalette = remember(brandPalette) { brandTheme.searchPalette(brandPalette) }
    val fragmentHeaderPalette = remember(brandPalette) { brandTheme.fragmentHeaderPalette(brandPalette) }
    val switchPalette = remember(brandPalette) { brandTheme.switchPalette(brandPalette) }
    val indexBarPalette = remember(brandPalette) { brandTheme.indexBarPalette(brandPalette) }
    val buttonsPalette = remember(brandPalette) { brandTheme.buttonsPalette(brandPalette) }
    val tabLayoutPalette = remember(brandPalette) { brandTheme.tabLayoutPalette(brandPalette) }
    val paginationPalette = remember(brandPalette) { brandTheme.paginationPalette(brandPalette) }
    val groupBoxPalette = remember(brandPalette) { brandTheme.groupBoxPalette(brandPalette) }
    val separatorPalette = remember(brandPalette) { brandTheme.separatorPalette(brandPalette) }
    val primaryLoginButtonPalette = remember(brandPalette) { brandTheme.primaryLoginButtonPalette(brandPalette) }
    val outlineLoginButtonPalette = remember(brandPalette) { brandTheme.outlineLoginButtonPalette(brandPalette) }
    val loginEditTextPalette = remember(brandPalette) { brandTheme.loginEditTextPalette(brandPalette) }
    val secondaryLargeButtonPalette = remember(brandPalette) { brandTheme.secondaryLargeButtonPalette(brandPalette) }
    val largeTopTabPalette = remember(brandPalette) { brandTheme.largeTopTabPalette(brandPalette) }
    val interactiveTextPalette = remember(brandPalette) { brandTheme.interactiveTextPalette(brandPalette) }
    val inputPalette = remember(brandPalette) { brandTheme.inputPalette(brandPalette) }
    val sportLayoutPalette = remember(brandPalette) { brandTheme.sportLayoutPalette(brandPalette) }

    // LocalBrandPalette and LocalAppColors get the same base palette; the dark, news, live-casino,
    // tournament and promotion-card palettes come from brandTheme directly, without the chosen
    // base palette and without remember.
    CompositionLocalProvider(
        LocalBrand provides brand,
        LocalBrandPalette provides brandPalette,
        LocalAppColors provides brandPalette,
        LocalDarkBrandPalette provides brandTheme.darkPalette(),
        LocalBrandNewsPalette provides brandTheme.newsPalette(),
        LocalBrandLiveCasinoPalette provides brandTheme.liveCasinoPalette(),
        LocalBrandTournamentPalette provides brandTheme.tournamentPalette(),
        LocalBrandPromotionCardPalette provides brandTheme.promotionCardPalette(),
        LocalBrandBackgroundPalette provides backgroundPalette,
        LocalBrandButtonPalette provides buttonPalette,
        LocalBrandTogglePalette provides togglePalette,
        LocalBrandSearchPalette provides searchPalette,
        LocalBrandTabPalette provides tabPalette,
        LocalBrandFragmentHeaderPalette provides fragmentHeaderPalette,
        LocalBrandSwitchPalette provides switchPalette,
        LocalBrandIndexBarPalette provides indexBarPalette,
        LocalBrandCrashPalette provides crashPalette,
        LocalBrandMascotPalette provides mascotPalette,
        LocalBrandNewArenaButtonPalette provides newArenaButtonPalette,
        LocalBrandNewCardPalette provides newCardPalette,
        LocalBrandButtonsPalette provides buttonsPalette,
        LocalBrandTabLayoutPalette provides tabLayoutPalette,
        LocalBrandPaginationPalette provides paginationPalette,
        LocalBrandGroupBoxPalette provides groupBoxPalette,
        LocalBrandSeparatorPalette provides separatorPalette,
        LocalBrandPrimaryLoginButtonPalette provides primaryLoginButtonPalette,
        LocalBrandSurfacePalette provides surfacePalette,
        LocalBrandOutlineLoginButtonPalette provides outlineLoginButtonPalette,
        LocalBrandLoginEditTextPalette provides loginEditTextPalette,
        LocalBrandSecondaryLargeButtonPalette provides secondaryLargeButtonPalette,
        LocalBrandLargeTopTabPalette provides largeTopTabPalette,
        LocalBrandInteractiveTextPalette provides interactiveTextPalette,
        LocalBrandInputPalette provides inputPalette,
        LocalBrandSportLayoutPalette provides sportLayoutPalette,
    ) {
        // Composables in content read these values; a nested BrandThemeProvider overrides them
        // only within its own content.
        content()
    }
}
