package com.pelvevan.app.screens.splash.main

import android.app.Application
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubs.api.ApiServer
import com.pelvevan.domain.models.auth.TermsMode
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTrackerFactory
import unnamed.AppConfig
import unnamed.AuthTestWiring
import unnamed.Brand
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.DependencyModule
import unnamed.DependencyModuleInit
import android.content.Context

import unnamed.EventSink2
import unnamed.LockScreenController
import unnamed.LoginInteractor
import unnamed.LoginInteractor.LoginResult
import unnamed.NetworkDependenciesModule
import unnamed.PairProviderFactory
import unnamed.PreferencesType
import unnamed.RefreshTokenRequest
import unnamed.RegistrationApi
import unnamed.SaveLocaleUseCase
import unnamed.SessionModuleDeclaration
import unnamed.SessionRepository
import unnamed.SharedPrefsTokenStore
import unnamed.SplashViewModelDefinition
import unnamed.StateHolderWrapper
import unnamed.DataFlow
import unnamed.EventContainer
import kotlinx.coroutines.flow.FlowCollector
import unnamed.StorageModuleDeclaration
import unnamed.TranslationsCacheUseCase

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
    fun start() = startOnTheModules()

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
    fun aPlayerIsShownTheTermsTheOperatorPublishedSinceTheLastStart() {
        AuthTestWiring.player("onute")
        runBlocking { app<LoginInteractor>().login(LoginData("onute", "secret123", null), false) }
        app<SessionRepository>().updateSession(false)
        ApiServer.publishTerms()

        val viewModel = splash()
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        viewModel.consentCheckCoroutine()
        waitFor("the terms") { viewModel.effectEvent.value is SplashViewModel.SplashEffect.ShowTerms }
        assertEquals(TermsMode.TermsModeEvent.LoginFlow, (viewModel.effectEvent.value as SplashViewModel.SplashEffect.ShowTerms).mode)
    }

    @Test
    fun aLanguageTheOperatorDoesNotOfferFallsBackToItsDefault() {
        val viewModel = splash()
        // The player picks a language before the texts are in; the operator offers only English.
        viewModel.selectLanguage("xx")
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        assertEquals("en", KoinPlatform.getKoin().get<SharedPreferences>(named(PreferencesType.DEFAULT)).getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null))
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
        assertNull(viewModel.errorEvent.value)
    }

    companion object {
        /** Starts the stand-in and Koin with the app's modules (those in the build), as App starts them. */
        fun startOnTheModules(vararg extra: Module) {
            Brand.current = Brand.Betsafe
            ApiServer.start()
            startKoin {
                androidContext(ApplicationProvider.getApplicationContext<Application>())
                modules(
                    listOf(
                        Module().also(NetworkDependenciesModule(1)), Module().also(StorageModuleDeclaration()),
                        Module().also(DependencyModuleInit()), Module().also(DependencyModule()),
                        Module().also(SessionModuleDeclaration()),
                        // The registrations of AppModules, ServiceBindings and AppModuleDefinitions (still out
                        // of the build) that the splash takes, through the same factories; the SECURED
                        // preferences unencrypted, and no Firebase tracker (App starts Firebase).
                        module {
                            single(named(PreferencesType.SECURED)) { androidContext().getSharedPreferences("secured_v1", Context.MODE_PRIVATE) }
                            factory<AppConfig> { PairProviderFactory().invoke(this, it) }
                            factory<AnalyticsTracker> { AnalyticsTrackerFactory(2).invoke(this, it) }
                            single { EventSink2(emptyList()) }
                            // The device's connection: the app's EventDispatcher probes a placeholder host and
                            // Robolectric reports no network to its callback, so the connection is up here.
                            single { StateHolderWrapper(object : EventContainer {
                                override fun checkConnection() = true
                                override fun events() = object : DataFlow<EventContainer.State> {
                                    override suspend fun collect(collector: FlowCollector<in EventContainer.State>) =
                                        collector.emit(EventContainer.State.Connected)
                                }
                            }) }
                            factory { SplashViewModelDefinition(0).invoke(this, it) }
                            // The stand-in's registration, through which the tests make their players.
                            single { get<Retrofit>().create(RegistrationApi::class.java) }
                        },
                    ) + extra,
                )
            }
        }
    }
}
