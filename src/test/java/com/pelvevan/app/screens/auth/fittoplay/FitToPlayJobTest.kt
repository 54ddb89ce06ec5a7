package com.pelvevan.app.screens.auth.fittoplay

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import com.pelvevan.app.R
import unnamed.CashierTestWiring.current
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.DialogController
import unnamed.ExclusionReason
import unnamed.FitToPlayViewModelDefinition
import unnamed.LimitsProvider
import unnamed.LoginLimitChecker
import unnamed.LogoutUseCase
import unnamed.RemoteFetchUseCase
import unnamed.StatusReporter

/**
 * Job 12, fit to play, on its screen of the sign-in graph: a player who fails the fit-to-play check
 * only has the way out; the cross logs the player out with the operator, reports the logout and leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FitToPlayJobTest {

    private val reported = mutableListOf<ExclusionReason>()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        CashierTestWiring.start(AuthTestWiring.authModule(), module {
            single<StatusReporter> { object : StatusReporter { override fun onResult(reason: ExclusionReason) { reported += reason } } }
            factory { LogoutUseCase(get(), get(), get(), get()) }
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single { DialogController() }
            factory { LoginLimitChecker(get()) }
            factory { RemoteFetchUseCase(get()) }
            // The screen holds the limits for later but never reads them on the way out.
            factory { LimitsProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, m, _ ->
                error("not used: ${m.name}") } as AccountRepository) }
            factory { FitToPlayViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theCrossLogsThePlayerOutAndLeavesTheFlow() {
        AuthTestWiring.player("rokas")
        assertTrue(runBlocking { runCatching { app<RemoteFetchUseCase>().loadRemoteData() } }.isSuccess)

        val host = AuthTestWiring.showInSignIn(R.id.fitToPlayFragment)
        val screen = host.current() as FitToPlayFragment
        assertEquals(screen.getString(R.string.scr_auth_fit_to_play_title), screen.binding.errorTitleText.text)
        screen.binding.closeButton.performClick()
        waitFor("the flow to end") { host.requireActivity().isFinishing }
        assertEquals(listOf(ExclusionReason.LOGOUT), reported)
        waitFor("the logout") { runBlocking { runCatching { app<RemoteFetchUseCase>().loadRemoteData() } }.isFailure }
    }
}
