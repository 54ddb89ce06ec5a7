package com.pelvevan.app.screens.auth

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.login.LoginFragment
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.ScreenRouter

/**
 * The lobby's sign-in sheet (issue 8): the lobby opens AuthBottomSheet for the login destination
 * and the sheet's nested graph starts at the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSheetJobTest {
    init {
        ApiServer.start()
    }

    @Test
    fun theLobbyOpensTheSignInSheetAtTheLoginPage() {
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Login, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(sheet is AuthBottomSheet)
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                assertEquals(R.id.authLoginFragment2, host.navController.currentDestination?.id)
                assertTrue(host.childFragmentManager.fragments.last() is LoginFragment)
            }
        }
    }
}
