package com.pelvevan.app.screens.splash

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.StartApp
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.splash.main.SplashMainFragment
import com.pelvevan.app.screens.splash.main.SplashViewModel.SplashEffect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.pelvevan.app.screens.common.webview.InternalWebViewFragment
import com.pelvevan.app.screens.terms.main.TermsMainFragment
import com.pelvevan.domain.models.auth.LoginData
import java.time.Duration
import stubs.api.ApiServer
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.BottomSheetTermsFragment
import unnamed.CheckTermsUseCase
import unnamed.CashierTestWiring.current
import unnamed.LoginInteractor
import unnamed.SessionRepository
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.LocationStatusFragment

/**
 * The start and the onboarding on the screen: the launcher activity hosts the splash fragment, which follows its view
 * model (from the app's own graph) against the API stand-in (a guest's way on to the lobby is
 * AppStartTest's): the onboarding the splash opens routes on once it is done. A player with terms published
 * since the last start gets the terms sheet, whose link opens the terms' page in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenJobTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun launch(vararg granted: String): SplashActivity {
        shadowOf(context).grantPermissions(*granted)
        // The device reports its network (Robolectric calls no network callback).
        return CashierTestWiring.open(SplashActivity::class.java).also { StartApp.networkUp(context) }
    }

    private fun SplashActivity.splash() = supportFragmentManager.fragments.filterIsInstance<SplashMainFragment>().single()

    private fun SplashActivity.routedOnToTheLobby() =
        isFinishing && shadowOf(this).nextStartedActivity?.component?.className == LobbyActivity::class.java.name

    @Test
    fun theOnboardingRoutesOnOnceItIsDone() {
        // The player went through the onboarding before; the splash waits on the notification prompt.
        runBlocking { app<AccountRepository>().navigate("finished") }
        val activity = launch()
        activity.splash().viewModel.effectEvent.value = SplashEffect.ShowOnboarding
        waitFor("the lobby") { activity.routedOnToTheLobby() }
    }

    /** A signed-in player with terms published since the last start: the splash shows the terms sheet. */
    private fun termsSheet(): Pair<SplashActivity, NavHostFragment> {
        AuthTestWiring.player("onute")
        runBlocking { app<LoginInteractor>().login(LoginData("onute", "secret123", null), false) }
        app<SessionRepository>().updateSession(false)
        ApiServer.publishTerms()
        val activity = launch(Manifest.permission.POST_NOTIFICATIONS)
        waitFor("the terms sheet") { activity.splash().childFragmentManager.findFragmentByTag("TermsBottomSheet") != null }
        val host = (activity.splash().childFragmentManager.findFragmentByTag("TermsBottomSheet") as BottomSheetTermsFragment).getNavHostFragment()!!
        // A tap past the buttons' debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to host
    }

    @Test
    fun theTermsSheetOpensTheTermsPage() {
        val (_, host) = termsSheet()
        (host.current() as TermsMainFragment).binding.btnTerms.performClick()
        waitFor("the terms' page") { host.current() is InternalWebViewFragment }
    }

    @Test
    fun theAcceptedTermsGoOnToTheLobby() {
        // The terms screen went on to ShowNavigation's navFragment, which no graph holds: the splash stayed.
        val (activity, host) = termsSheet()
        val terms = host.current() as TermsMainFragment
        terms.binding.checkTerms.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        terms.binding.btnNext.performClick()
        waitFor("the lobby") { activity.routedOnToTheLobby() }
        // The acceptance is recorded: the next start asks no more.
        assertFalse(runBlocking { app<CheckTermsUseCase>().execute() })
    }

    /** With the location permission granted (the location is verified) and location off, the check fails at the start. */
    @Test
    fun aFailedLocationCheckShowsTheLocationScreen() {
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val activity = launch(Manifest.permission.ACCESS_FINE_LOCATION)
        waitFor("the location screen") { activity.supportFragmentManager.findFragmentByTag("location_status_fragment") is LocationStatusFragment }
    }
}
