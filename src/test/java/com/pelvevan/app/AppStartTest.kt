package com.pelvevan.app

import android.app.Activity
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.splash.SplashActivity
import com.pelvevan.app.screens.splash.main.SplashMainFragment
import com.pelvevan.app.screens.splash.main.SplashViewModel.SplashEffect
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AccountRepository
import unnamed.AppUpdateState
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.TranslationsCacheUseCase

/**
 * The app starts from its launcher (App from the manifest, its Koin graph, the API
 * stand-in) and the splash routes a player on to the lobby, as the README's start command runs it.
 * On the way: the operator's version file (a minimum above the build's version blocks, a newer
 * latest one is offered) and the language (the device's, when the brand offers it, else the picker's).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var screens = emptyList<Activity>()
    private val device = Locale.getDefault()

    init {
        // Before anything resolves the API client (its base URL is the stand-in's setting).
        ApiServer.start()
    }

    /** The lobby's view models stop listening (the casino's redirect channel is static), then the graph. */
    @After
    fun stop() {
        Locale.setDefault(device)
        screens.filterIsInstance<ComponentActivity>().forEach { it.viewModelStore.clear() }
        stopKoin()
        ApiServer.stop()
    }

    /** The player went through the onboarding before (OnboardingJobTest has the first start's). */
    private fun onboarded() = runBlocking { app<AccountRepository>().navigate("finished") }

    /** Starts the app from its launcher; the splash's start-up work may take some seconds on a slow machine. */
    private fun start(seconds: Long = 10) = StartApp.start(seconds).also { screens = screens + it }

    private fun SplashActivity.splash() = supportFragmentManager.fragments.filterIsInstance<SplashMainFragment>().single()

    private fun SplashActivity.routedOnToTheLobby() =
        isFinishing && shadowOf(this).nextStartedActivity?.component?.className == LobbyActivity::class.java.name

    private fun texts() = app<TranslationsCacheUseCase>().translations["close"]

    @Test
    fun aDeviceLanguageTheBrandOffersIsTaken() {
        Locale.setDefault(Locale("lt", "LT"))
        onboarded()
        assertEquals(listOf(SplashActivity::class.java, LobbyActivity::class.java), start().map { it.javaClass })
        assertEquals("Uždaryti", texts())
    }

    @Test
    fun aDeviceLanguageTheBrandDoesNotOfferShowsThePickerAndTheChoiceIsKept() {
        Locale.setDefault(Locale.GERMANY)
        onboarded()
        val splash = start(seconds = 2).single() as SplashActivity
        waitFor("the language picker") { splash.splash().binding.selectLanguageView.isShown }
        // The picker holds the splash: no texts, no notification prompt, no lobby.
        assertNull(splash.splash().viewModel.effectEvent.value)
        val lithuanian = splash.splash().binding.selectLanguageView.children.filterIsInstance<Button>().single { it.text == "Lietuvių" }
        // The splash is made again in the chosen language, and goes on.
        lithuanian.performClick()
        waitFor("the lobby") { shadowOf(splash).nextStartedActivity?.component?.className == LobbyActivity::class.java.name }
        assertEquals("Uždaryti", texts())

        // The next start keeps the choice: no picker, the same texts.
        val again = start()
        assertEquals(listOf(SplashActivity::class.java, LobbyActivity::class.java), again.map { it.javaClass })
        assertFalse((again.first() as SplashActivity).splash().binding.selectLanguageView.isShown)
        assertEquals("Uždaryti", texts())
    }

    @Test
    fun aMinimumVersionAboveTheBuildsBlocksTheStart() {
        onboarded()
        ApiServer.publishAppVersion(2000, 2000)
        val splash = start(seconds = 2).single() as SplashActivity
        waitFor("the update prompt") { splash.splash().binding.updateComposeView.isShown }
        assertTrue(splash.splash().viewModel.appUpdateState.value is AppUpdateState.LowerThanMin)
        // Closing the prompt closes the app; it never goes on.
        compose.onNodeWithText(splash.getString(R.string.splash_latest_version)).performClick()
        waitFor("the app to close") { splash.isFinishing }
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(SplashEffect.Finish, splash.splash().viewModel.effectEvent.value)
    }

    @Test
    fun aNewerLatestVersionIsOfferedAndThePlayerGoesOn() {
        onboarded()
        ApiServer.publishAppVersion(1, 2000)
        val splash = start(seconds = 2).single() as SplashActivity
        waitFor("the update prompt") { splash.splash().binding.updateComposeView.isShown }
        assertTrue(splash.splash().viewModel.appUpdateState.value is AppUpdateState.UpdateAvailable)
        compose.onNodeWithText(splash.getString(R.string.splash_new_version)).performClick()
        waitFor("the lobby") { splash.routedOnToTheLobby() }
    }

    /** The lobby checks the operator's minimum again each time it comes to the front. */
    @Test
    fun theLobbyClosesForAnUpdateOnceTheMinimumPassesTheBuild() {
        onboarded()
        val lobby = start().last() as LobbyActivity
        ApiServer.publishAppVersion(2000, 2000)
        val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
        instrumentation.callActivityOnPause(lobby)
        instrumentation.callActivityOnResume(lobby)
        waitFor("the store page") { lobby.isFinishing }
        assertEquals("market://details?id=${ApplicationProvider.getApplicationContext<android.app.Application>().packageName}", shadowOf(lobby).nextStartedActivity.dataString)
    }
}
