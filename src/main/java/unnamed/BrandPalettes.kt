/*
 * Gives each brand its colours. A brand theme supplies a light and a dark AppColors palette, and a
 * wrapper class for each kind of component only holds the palette it was made from.
 * BrandThemeDefinition requires just the two palettes and has a default for every component
 * method. BrandColorsTheme fills both palettes by copying the app's Light and Dark schemes with
 * new primary, link and accent colours. The three brand themes below differ only in those three
 * colours.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/** A brand's colours: the app's colour scheme in that brand's hues ([AppTheme.colors] reads it). */
typealias BrandPalette = AppColors

/** The colours of one kind of component, taken from the brand palette it derives from. */
open class BrandComponentPalette(val palette: BrandPalette)

/**
 * No methods or colours of their own: each class only tags the palette with the component it is
 * for, so a parameter of that type accepts only that component's palette.
 */
class BrandAccentPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandBackgroundPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandButtonPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandButtonsPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandCrashPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandFragmentHeaderPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandGroupBoxPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandIndexBarPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandInputPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandInteractiveTextPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandLargeTopTabPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandLiveCasinoPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandLoginEditTextPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandMascotPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandNewsPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandOutlineLoginButtonPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandPaginationPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandPrimaryLoginButtonPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandPromotionCardPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSearchPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSecondaryLargeButtonPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSeparatorPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSportLayoutPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSurfacePalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandSwitchPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandTabLayoutPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandTabPalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandTogglePalette(palette: BrandPalette) : BrandComponentPalette(palette)
class BrandTournamentPalette(palette: BrandPalette) : BrandComponentPalette(palette)

/**
 * The colours a brand draws with: its light and dark palettes, and the palettes of single kinds of
 * component derived from one of them; the news, live casino, tournament and promotion card
 * palettes come from the light palette whatever the night mode.
 */
interface BrandThemeDefinition {
    // The four light-only methods below call this on every use; in BrandColorsTheme each call
    // builds a fresh copy of AppColors.Light.
    fun lightPalette(): BrandPalette
    // No default method here calls darkPalette; only the caller decides when the dark palette is
    // used.
    fun darkPalette(): BrandPalette

    // These defaults wrap whatever palette is passed in, light or dark, without reading it, and an
    // implementation may override any of them.
    fun backgroundPalette(palette: BrandPalette) = BrandBackgroundPalette(palette)
    fun buttonPalette(palette: BrandPalette) = BrandButtonPalette(palette)
    fun buttonsPalette(palette: BrandPalette) = BrandButtonsPalette(palette)
    fun crashPalette(palette: BrandPalette) = BrandCrashPalette(palette)
    fun fragmentHeaderPalette(palette: BrandPalette) = BrandFragmentHeaderPalette(palette)
    fun groupBoxPalette(palette: BrandPalette) = BrandGroupBoxPalette(palette)
    fun indexBarPalette(palette: BrandPalette) = BrandIndexBarPalette(palette)
    fun inputPalette(palette: BrandPalette) = BrandInputPalette(palette)
    fun interactiveTextPalette(palette: BrandPalette) = BrandInteractiveTextPalette(palette)
    fun largeTopTabPalette(palette: BrandPalette) = BrandLargeTopTabPalette(palette)
    fun loginEditTextPalette(palette: BrandPalette) = BrandLoginEditTextPalette(palette)
    fun mascotPalette(palette: BrandPalette) = BrandMascotPalette(palette)
    // newArenaButtonPalette and newCardPalette both return BrandAccentPalette, so callers cannot
    // tell the two apart by type.
    fun newArenaButtonPalette(palette: BrandPalette) = BrandAccentPalette(palette)
    fun newCardPalette(palette: BrandPalette) = BrandAccentPalette(palette)
    fun outlineLoginButtonPalette(palette: BrandPalette) = BrandOutlineLoginButtonPalette(palette)
    fun paginationPalette(palette: BrandPalette) = BrandPaginationPalette(palette)
    fun primaryLoginButtonPalette(palette: BrandPalette) = BrandPrimaryLoginButtonPalette(palette)
    fun searchPalette(palette: BrandPalette) = BrandSearchPalette(palette)
    fun secondaryLargeButtonPalette(palette: BrandPalette) = BrandSecondaryLargeButtonPalette(palette)
    fun separatorPalette(palette: BrandPalette) = BrandSeparatorPalette(palette)
    fun sportLayoutPalette(palette: BrandPalette) = BrandSportLayoutPalette(palette)
    fun surfacePalette(palette: BrandPalette) = BrandSurfacePalette(palette)
    fun switchPalette(palette: BrandPalette) = BrandSwitchPalette(palette)
    fun tabLayoutPalette(palette: BrandPalette) = BrandTabLayoutPalette(palette)
    fun tabPalette(palette: BrandPalette) = BrandTabPalette(palette)
    fun togglePalette(palette: BrandPalette) = BrandTogglePalette(palette)
    // An implementation that overrides lightPalette changes these four as well, because they call
    // it on each use.
    fun newsPalette() = BrandNewsPalette(lightPalette())
    fun liveCasinoPalette() = BrandLiveCasinoPalette(lightPalette())
    fun tournamentPalette() = BrandTournamentPalette(lightPalette())
    fun promotionCardPalette() = BrandPromotionCardPalette(lightPalette())
}

/** A brand theme whose palettes are the app's default ones in the brand's [primary] and [accent] colours. */
open class BrandColorsTheme(private val primary: Color, private val darkPrimary: Color, private val accent: Color) : BrandThemeDefinition {
    /**
     * Only primary, link and accent change; every other colour keeps its AppColors.Light value, so
     * links take the brand's primary colour.
     */
    override fun lightPalette(): BrandPalette = AppColors.Light.copy(primary = primary, link = primary, accent = accent)
    /**
     * The dark palette puts darkPrimary in both primary and link but keeps the same accent as the
     * light palette.
     */
    override fun darkPalette(): BrandPalette = AppColors.Dark.copy(primary = darkPrimary, link = darkPrimary, accent = accent)
}

/**
 * The arguments are, in order, primary, darkPrimary and accent, each a Color built from a
 * 0xAARRGGBB long whose FF alpha makes it fully opaque.
 */
class BetarabiaTheme : BrandColorsTheme(Color(0xFF00796B), Color(0xFF4DB6AC), Color(0xFFFFC107))

/**
 * A separate darkPrimary lets the dark palette use a different primary and link colour from the
 * light one.
 */
class BetsafeTheme : BrandColorsTheme(Color(0xFF1565C0), Color(0xFF64A8F5), Color(0xFFC6FF00))

/**
 * Only these three colours set this brand apart; every other colour comes from AppColors.
 */
class BetssonTheme : BrandColorsTheme(Color(0xFFE65100), Color(0xFFFF9E40), Color(0xFF263238))
