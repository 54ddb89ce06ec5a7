package com.pelvevan.app.screens.auth.multiselect.register

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.CashierTestWiring.waitFor
import unnamed.ScreenRouter

/**
 * The multiselect registration's first step as the sign-in sheet opens it in its Register
 * mode (the logged-out main menu's registration entry): a player who already has an account
 * takes the selection's login button and lands on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterSelectionJobTest {
    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theRegisterSelectionLeadsAPlayerWithAnAccountToTheLogin() {
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Register, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                assertEquals(R.id.registerSelectionFragment, host.navController.currentDestination?.id)
                val selection = host.childFragmentManager.fragments.last() as RegisterSelectionFragment

                selection.binding.loginButton.performClick()
                waitFor("the login screen") { host.navController.currentDestination?.id == R.id.loginFragment }
            }
        }
    }
}
