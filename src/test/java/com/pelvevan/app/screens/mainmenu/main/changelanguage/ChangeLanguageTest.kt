package com.pelvevan.app.screens.mainmenu.main.changelanguage

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.DependencyModule
import unnamed.ErrorMapper
import unnamed.FeatureToggleOwner
import unnamed.FeatureToggleOwnerDefinition
import unnamed.FlowController
import unnamed.FlowControllerImpl
import unnamed.GetLocalesUseCase
import unnamed.PreferencesType
import unnamed.PromotionApi
import unnamed.RemoteLocaleCache
import unnamed.RemoteLocalesFlow
import unnamed.SaveLocaleUseCase
import unnamed.TranslationCacheStore
import unnamed.TranslationsCacheUseCase
import unnamed.TranslationsService

/**
 * Job 17's language screen (the change-language view model, as AppModuleDefinitions'
 * FeatureToggleOwnerDefinition builds it), shown in the main menu's graph: the operator's
 * languages with the player's choice marked, another one chosen, kept and its texts loaded;
 * against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeLanguageTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            single { get<Retrofit>().create(PromotionApi::class.java) }
            single { get<Retrofit>().create(TranslationsService::class.java) }
            single<RemoteLocalesFlow> { RemoteLocaleCache(get(), get(named(PreferencesType.DEFAULT)), get()) }
            single { TranslationCacheStore(get(), get(named(PreferencesType.DEFAULT)), get()) }
            factory { GetLocalesUseCase(get(), get(), get(named(PreferencesType.DEFAULT))) }
            factory { SaveLocaleUseCase(get(named(PreferencesType.DEFAULT))) }
            single { TranslationsCacheUseCase(get(), get()) }
            single<FlowController> { FlowControllerImpl() }
            factory { FeatureToggleOwnerDefinition(0)(this, it) }
            single<ErrorMapper> { object : ErrorMapper { override fun map(context: Context, error: Throwable) = error.message } }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun onTheScreenAnotherLanguageIsChosenAfterTheNoticeAndItsTextsLoaded() {
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "en").commit()
        CashierTestWiring.showInMainMenu(R.id.changeLanguageFragment)
        waitFor("the languages") { shown("Lietuvių") }

        // The language already chosen asks nothing.
        compose.onNodeWithText("English").performClick()
        CashierTestWiring.idle()
        assertFalse(shown("Initial language notice"))

        compose.onNodeWithText("Lietuvių").performClick()
        waitFor("the notice") { shown("Initial language notice") }
        compose.onNodeWithText("OK").performClick()
        waitFor("the texts of the new language") { app<TranslationsCacheUseCase>().translations["close"] == "Uždaryti" }
        assertEquals("lt", chosen())
    }

    private fun chosen(): String? =
        app<SharedPreferences>(PreferencesType.DEFAULT).getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null)

    private inline fun <reified T : Any> app(type: PreferencesType): T =
        org.koin.mp.KoinPlatform.getKoin().get(named(type))

    @Test
    fun thePlayersLanguageIsMarkedKeptAndItsTextsLoaded() {
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "lt").commit()
        val screen = app<FeatureToggleOwner>()
        waitFor("the languages") { screen.selectedStateFlow.value != null }
        assertEquals(listOf("en" to false, "lt" to true), screen.state.value!!.map { it.iso to it.isSelected })
        assertEquals("lt", chosen())

        runBlocking { screen.selectDefaultLocale(screen) }
        assertEquals("Uždaryti", app<TranslationsCacheUseCase>().translations["close"])
    }

    @Test
    fun aLanguageTheOperatorDoesNotOfferGivesWayToItsDefault() {
        app<SharedPreferences>(PreferencesType.DEFAULT).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "xx").commit()
        val screen = app<FeatureToggleOwner>()
        waitFor("the languages") { screen.selectedStateFlow.value != null }
        assertEquals("en", screen.selectedStateFlow.value!!.iso)
        assertEquals("en", chosen())

        runBlocking { screen.selectDefaultLocale(screen) }
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
    }
}
