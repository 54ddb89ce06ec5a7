package com.pelvevan.app.screens.mainmenu.main.changelanguage

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
 * FeatureToggleOwnerDefinition builds it): the operator's languages with the player's choice
 * marked, the choice kept, and the texts in it; against the API stand-in.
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
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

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
