package com.pelvevan.app.screens.auth.fittoplay

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.pelvevan.app.R
import unnamed.CashierTestWiring.current
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ExclusionReason
import unnamed.NetworkStateHandler
import unnamed.RemoteFetchUseCase

/**
 * Fit to play, on its screen of the sign-in graph: a player who fails the fit-to-play check
 * only has the way out; the cross logs the player out with the operator, reports the logout and leaves the flow.
 */
@RunWith(RobolectricTestRunner::class)
class FitToPlayJobTest {

    init {
        CashierTestWiring.startApp()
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
        assertEquals(ExclusionReason.LOGOUT, app<NetworkStateHandler>().getData().value)
        waitFor("the logout") { runBlocking { runCatching { app<RemoteFetchUseCase>().loadRemoteData() } }.isFailure }
    }
}
