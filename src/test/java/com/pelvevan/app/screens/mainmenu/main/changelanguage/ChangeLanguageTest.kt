/*
 * Checks the language choice two ways: through the menu's row and the composed list of languages,
 * and directly on the FeatureToggleOwner from the app's Koin graph. Each test first writes the
 * stored language key into the default SharedPreferences. It then reads that key back through
 * chosen() and the loaded texts through TranslationsCacheUseCase, so the kept choice and the texts
 * are asserted separately. Waits poll shown(), which never throws, so both the presence and the
 * absence of a text can be checked.
 */
package com.pelvevan.app.screens.mainmenu.main.changelanguage

import android.content.SharedPreferences
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import androidx.compose.ui.test.performScrollTo
import com.pelvevan.app.screens.mainmenu.main.UnauthorizedMainMenuMainFragment
import unnamed.CashierTestWiring.waitFor
import unnamed.FeatureToggleOwner
import unnamed.PreferencesType
import unnamed.SaveLocaleUseCase
import unnamed.TranslationsCacheUseCase

/**
 * The language screen (the change-language view model, as AppModuleDefinitions'
 * FeatureToggleOwnerDefinition builds it), shown in the main menu's graph: the operator's
 * languages with the player's choice marked, another one chosen, kept and its texts loaded;
 * against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * assertExists throws when nothing matches, so runCatching turns it into a Boolean that
     * waitFor can poll and assertFalse can check.
     */
    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    /** From the menu's language row: another language, chosen after the notice, is kept, its texts loaded, and the row reads it. */
    @Test
    fun fromTheMenusRowAnotherLanguageIsChosenAfterTheNoticeAndTheRowReadsIt() {
        // Seeds the stored language before the menu shows, so its row starts on English and the
        // later switch is a real change.
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "en").commit()
        val host = CashierTestWiring.showInMainMenu(R.id.unauthorizedMainMenuMainFragment)
        val menu = host.current() as UnauthorizedMainMenuMainFragment
        waitFor("the language on the row") { shown("English") }
        compose.onNodeWithText(menu.getString(2132083434)).performScrollTo().performClick()
        waitFor("the languages") { host.current() is ChangeLanguageFragment && shown("Lietuvių") }

        // The language already chosen asks nothing.
        compose.onNodeWithText("English").performClick()
        // Lets any dialog from the tap appear before its absence is asserted, so a slow notice is
        // not missed.
        CashierTestWiring.idle()
        assertFalse(shown("Initial language notice"))

        compose.onNodeWithText("Lietuvių").performClick()
        waitFor("the notice") { shown("Initial language notice") }
        compose.onNodeWithText("OK").performClick()
        // Waiting on the cached translation, not on the screen, shows that OK both kept the choice
        // and loaded the new language's texts.
        waitFor("the texts of the new language") { app<TranslationsCacheUseCase>().translations["close"] == "Uždaryti" }
        assertEquals("lt", chosen())
        waitFor("the menu again") { host.current() is UnauthorizedMainMenuMainFragment }
        waitFor("the chosen language on the row") { shown("Lietuvių") }
    }

    /**
     * Returns null when no language has been stored, since null is the default passed to
     * getString.
     */
    private fun chosen(): String? =
        app<SharedPreferences>(PreferencesType.DEFAULT).getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null)

    /**
     * Fetches from Koin by the named(type) qualifier, so it takes the DEFAULT preferences the app
     * itself writes. The other app calls, which pass no argument, go to CashierTestWiring.app.
     */
    private inline fun <reified T : Any> app(type: PreferencesType): T =
        org.koin.mp.KoinPlatform.getKoin().get(named(type))

    @Test
    fun thePlayersLanguageIsMarkedKeptAndItsTextsLoaded() {
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "lt").commit()
        val screen = app<FeatureToggleOwner>()
        waitFor("the languages") { screen.selectedLocale.value != null }
        // With "lt" stored, the operator's two languages come back in order, and only lt is marked
        // as selected.
        assertEquals(listOf("en" to false, "lt" to true), screen.remoteLocales.value!!.map { it.iso to it.isSelected })
        assertEquals("lt", chosen())

        // Loads the chosen language's texts. The screen is passed as its own argument.
        runBlocking { screen.selectDefaultLocale(screen) }
        assertEquals("Uždaryti", app<TranslationsCacheUseCase>().translations["close"])
    }

    @Test
    fun aLanguageTheOperatorDoesNotOfferGivesWayToItsDefault() {
        // "xx" is not among the operator's languages (en, lt), so the screen falls back to en. It
        // also writes en over the stored value, which chosen() then returns.
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "xx").commit()
        val screen = app<FeatureToggleOwner>()
        waitFor("the languages") { screen.selectedLocale.value != null }
        assertEquals("en", screen.selectedLocale.value!!.iso)
        assertEquals("en", chosen())

        runBlocking { screen.selectDefaultLocale(screen) }
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
    }
}
