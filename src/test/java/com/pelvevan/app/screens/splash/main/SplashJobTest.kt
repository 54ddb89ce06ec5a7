package com.pelvevan.app.screens.splash.main

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.AppInfoProvider
import unnamed.ConfigProvider
import unnamed.DataFlow
import unnamed.DeepLinkRouter
import unnamed.DeviceInfoProvider
import unnamed.EventContainer
import unnamed.EventSink2
import unnamed.FlagHolder
import unnamed.NetworkMonitor
import unnamed.PreferencesStorage
import unnamed.ResetUseCase
import unnamed.ResourceProvider
import unnamed.SdkManager
import unnamed.StateHolderWrapper
import unnamed.UserDataUseCase
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.CheckTermsUseCase
import unnamed.ConfigStore
import unnamed.GetLocalesUseCase
import unnamed.GetProvincesUseCase
import unnamed.InitThirdPartyUseCase
import unnamed.IsLoggedInUseCase
import unnamed.LithuaniaAppConfig
import unnamed.LockScreenController
import com.pelvevan.domain.models.auth.LoginData
import unnamed.LoginInteractor
import unnamed.LoginInteractor.LoginResult
import unnamed.LogoutUseCase
import unnamed.PromotionApi
import unnamed.ProvinceCache
import unnamed.ProvincesApi
import unnamed.RefreshTokenRequest
import unnamed.RemoteLocalesFlow
import unnamed.SaveLocaleUseCase
import android.content.SharedPreferences
import unnamed.SecuritySettings
import unnamed.SessionRepository
import unnamed.SessionStateUseCase
import unnamed.SharedPrefsTokenStore
import unnamed.SplashViewModelDefinition
import unnamed.TokenUseCase
import unnamed.TranslationCacheStore
import unnamed.TranslationsCacheUseCase
import unnamed.TranslationsService

/**
 * Job 1, the app's start: the splash's view model as the app defines it, against the API stand-in.
 * A guest gets the operator's texts, is asked for the notification permission and goes on to the
 * lobby; a player whose refresh token is still good is signed in again on the way; a refresh token
 * the server no longer knows signs the player out and forgets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        CashierTestWiring.start(AuthTestWiring.authModule(), module {
            single<AppConfig> { LithuaniaAppConfig() }
            single { get<Retrofit>().create(ProvincesApi::class.java) }
            single { get<Retrofit>().create(PromotionApi::class.java) }
            single { get<Retrofit>().create(TranslationsService::class.java) }
            single { ProvinceCache(get(), get()) }
            single<RemoteLocalesFlow> { object : RemoteLocalesFlow(Dispatchers.IO) {
                var value: List<RemoteLocale>? = null
                override suspend fun load() = value
                override suspend fun save(value: List<RemoteLocale>) { this.value = value }
                override suspend fun clear() { value = null }
            } }
            single { TranslationCacheStore(get(), get(), get()) }
            single<ConfigStore> { BiometricCredentialStore(context, get(), get()) }
            single { LockScreenController() }
            factory { unnamed.ValidateAuthUseCase(get(), get(), get()) }
            factory { GetProvincesUseCase(get(), get()) }
            factory { LogoutUseCase(get(), get(), get(), get()) }
            factory { InitThirdPartyUseCase() }
            factory { IsLoggedInUseCase(get()) }
            factory { CheckTermsUseCase(get()) }
            factory { SessionStateUseCase(get()) }
            factory { TokenUseCase(get()) }
            factory { GetLocalesUseCase(get(), get(), get()) }
            factory { SaveLocaleUseCase(get()) }
            single { TranslationsCacheUseCase(get(), get()) }
            factory { SecuritySettings(get()) }
            // The connection is up from the start, so the splash begins at once.
            single { StateHolderWrapper(object : EventContainer {
                override fun checkConnection() = true
                override fun events() = object : DataFlow<EventContainer.State> {
                    override suspend fun collect(collector: FlowCollector<in EventContainer.State>) =
                        collector.emit(EventContainer.State.Connected)
                }
            }) }
            factory { AppInfoProvider() }
            factory { ResetUseCase(ResetUseCase.Repository(get())) }
            single { SdkManager() }
            factory<ResourceProvider> { object : ResourceProvider {} }
            factory { UserDataUseCase() }
            factory<ConfigProvider> { object : ConfigProvider { override val config: AppConfig = get() } }
            factory { AnalyticsTracker(DeviceInfoProvider(context), EventSink2(emptyList())) }
            factory { PreferencesStorage() }
            factory { NetworkMonitor() }
            factory { DeepLinkRouter() }
            factory<FlagHolder> { object : FlagHolder {} }
            factory { SplashViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun splash(): SplashViewModel = app()

    @Test
    fun aGuestGetsTheTextsAndGoesOnToTheLobby() {
        val viewModel = splash()
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        assertEquals(SplashViewModel.SplashEffect.NotificationPermission, viewModel.effectEvent.value)
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
        assertFalse(app<SessionRepository>().isLoggedIn())

        viewModel.consentCheckCoroutine()
        waitFor("the route on") { viewModel.effectEvent.value == SplashViewModel.SplashEffect.RouteLaunchIntent }
    }

    @Test
    fun aStoredRefreshTokenSignsThePlayerInAgain() {
        AuthTestWiring.player("vytas")
        assertEquals(LoginResult.Success, runBlocking { app<LoginInteractor>().login(LoginData("vytas", "secret123", null), false) })
        // The app is started again: only the refresh token is left of the session.
        app<SessionRepository>().updateSession(false)

        val viewModel = splash()
        waitFor("the session") { app<SessionRepository>().isLoggedIn() }
        assertEquals("vytas", app<SessionRepository>().userStatus.value!!.login)
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        viewModel.consentCheckCoroutine()
        // The player accepted the terms when registering, so the splash goes on to the lobby.
        waitFor("the route on") { viewModel.effectEvent.value == SplashViewModel.SplashEffect.RouteLaunchIntent }
    }

    @Test
    fun aRefreshTokenTheServerForgotSignsThePlayerOut() {
        app<SharedPrefsTokenStore>().update(RefreshTokenRequest("no-longer-known"))

        val viewModel = splash()
        waitFor("the token to be forgotten") { app<SharedPrefsTokenStore>().fetch() == null }
        assertFalse(app<SessionRepository>().isLoggedIn())
        assertNull(viewModel.errorEvent.value)
        viewModel.consentCheckCoroutine()
        waitFor("the route on") { viewModel.effectEvent.value == SplashViewModel.SplashEffect.RouteLaunchIntent }
        assertTrue(app<LockScreenController>().lockRequired.value.not())
    }

    @Test
    fun aLanguageTheOperatorDoesNotOfferFallsBackToItsDefault() {
        val viewModel = splash()
        // The player picks a language before the texts are in; the operator offers only English.
        viewModel.selectLanguage("xx")
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        assertEquals("en", app<SharedPreferences>().getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null))
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
        assertNull(viewModel.errorEvent.value)
    }
}
