package com.pelvevan.app.screens.splash.main

import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.StartApp
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.LockScreenController
import unnamed.LoginInteractor
import unnamed.LoginInteractor.LoginResult
import unnamed.PreferencesType
import unnamed.RefreshTokenRequest
import unnamed.SaveLocaleUseCase
import unnamed.SessionRepository
import unnamed.SharedPrefsTokenStore
import unnamed.TranslationsCacheUseCase

/**
 * The app's start: the splash's view model from the app's own graph, against the API stand-in.
 * A guest gets the operator's texts, is asked for the notification permission and goes on to the
 * lobby; a player whose refresh token is still good is signed in again on the way; a refresh token
 * the server no longer knows signs the player out and forgets it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The splash's view model; the device reports its network (Robolectric calls no network callback). */
    private fun splash(): SplashViewModel = app<SplashViewModel>().also { StartApp.networkUp(ApplicationProvider.getApplicationContext()) }

    @Test
    fun aGuestGetsTheTextsAndGoesOnToTheLobby() {
        val viewModel = splash()
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        assertEquals(SplashViewModel.SplashEffect.NotificationPermission, viewModel.effectEvent.value)
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
        assertFalse(app<SessionRepository>().isLoggedIn())

        // A new device: the onboarding comes first.
        viewModel.consentCheckCoroutine()
        waitFor("the onboarding") { viewModel.effectEvent.value == SplashViewModel.SplashEffect.ShowOnboarding }
    }

    @Test
    fun aStoredRefreshTokenSignsThePlayerInAgain() {
        AuthTestWiring.player("vytas")
        assertEquals(LoginResult.Success, runBlocking { app<LoginInteractor>().login(LoginData("vytas", "secret123", null), false) })
        // The app is started again: only the refresh token is left of the session (and the onboarding, done before).
        app<SessionRepository>().updateSession(false)
        runBlocking { app<AccountRepository>().navigate("finished") }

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
        runBlocking { app<AccountRepository>().navigate("finished") }

        val viewModel = splash()
        waitFor("the token to be forgotten") { app<SharedPrefsTokenStore>().fetch() == null }
        assertFalse(app<SessionRepository>().isLoggedIn())
        assertNull(viewModel.errorEvent.value)
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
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
        assertEquals("en", KoinPlatform.getKoin().get<SharedPreferences>(named(PreferencesType.DEFAULT)).getString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, null))
        assertEquals("Close", app<TranslationsCacheUseCase>().translations["close"])
        assertNull(viewModel.errorEvent.value)
    }

    @Test
    fun theLanguageThePlayerChoseIsKeptAtTheNextStart() {
        KoinPlatform.getKoin().get<SharedPreferences>(named(PreferencesType.DEFAULT)).edit().putString(SaveLocaleUseCase.KEY_LANGUAGE_SELECTED, "lt").commit()
        val viewModel = splash()
        waitFor("the notification permission step") { viewModel.effectEvent.value != null }
        Thread.sleep(1000)
        assertEquals("Uždaryti", app<TranslationsCacheUseCase>().translations["close"])
    }
}
