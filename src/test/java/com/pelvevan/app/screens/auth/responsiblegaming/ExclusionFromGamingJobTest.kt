package com.pelvevan.app.screens.auth.responsiblegaming

import android.os.Looper
import androidx.core.os.bundleOf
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
 * The exclusion notice in the sign-in graph (the app's sheet, its view model from the app's
 * Koin module): a regulatory exclusion shows its texts; close leaves it for the screen before,
 * "I understand" goes on to the login.
 */
@RunWith(RobolectricTestRunner::class)
class ExclusionFromGamingJobTest {
    /**
     * The API server is started as the test instance is built, so it is running before the lobby
     * launches.
     */
    init {
        ApiServer.start()
    }

    /**
     * Koin is global, so stopping it after each test lets the next test's app start its own graph.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun theNoticeShowsTheExclusionAndItsButtonsLeaveIt() {
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Register, AuthDestination.None)
                // Idling the main looper commits the sheet's fragment transaction; before that its
                // nav host may not exist, and the `!!` on the next line would throw.
                shadowOf(Looper.getMainLooper()).idle()
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                fun showNotice(): ExclusionFromGamingDialogFragment {
                    host.navController.navigate(R.id.exclusionFromGamingDialogFragment,
                        bundleOf("type" to ExclusionFromGamingDialogViewModel.Type.REGULATORY_EXCLUDED))
                    shadowOf(Looper.getMainLooper()).idle()
                    // After the idle the navigation has committed, so the newest fragment in the
                    // nav host is the notice just shown.
                    return host.childFragmentManager.fragments.last() as ExclusionFromGamingDialogFragment
                }

                val notice = showNotice()
                assertEquals(lobby.getString(R.string.responsible_gambling_title_regulatory_excluded), notice.binding.title.text.toString())
                assertEquals(lobby.getString(R.string.responsible_gambling_body_regulatory_excluded), notice.binding.subtitle.text.toString())
                notice.binding.closeButton.performClick()
                // Close pops the notice, so the destination becomes the register selection that
                // the sheet opened on.
                waitFor("the screen before") { host.navController.currentDestination?.id == R.id.registerSelectionFragment }

                showNotice().binding.understandButton.performClick()
                waitFor("the login screen") { host.navController.currentDestination?.id == R.id.loginFragment }
                assertEquals(null, host.navController.currentBackStack.value.find { it.destination.id == R.id.exclusionFromGamingDialogFragment })
            }
        }
    }
}
