package com.pelvevan.app.screens.auth

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationFragment
import com.pelvevan.app.screens.terms.main.TermsMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AuthBottomSheet
import unnamed.AuthDestination
import unnamed.CashierTestWiring
import unnamed.DeepLinkType
import unnamed.LobbyActivityBase
import unnamed.ScreenRouter

/**
 * The lobby's sign-in sheet: the lobby opens AuthBottomSheet for the terms destination,
 * the sheet's nested graph starts at the terms screen without a back button, and dismissing the
 * sheet from there closes it through the terms screen.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSheetJobTest {
    init {
        ApiServer.start()
    }

    /** The app's own start (App.onCreate) starts Koin; the next test starts its own. */
    @After
    fun stop() = stopKoin()

    @Test
    fun theLobbyOpensTheSignInSheetAtTheTermsPage() {
        ActivityScenario.launch(LobbyActivity::class.java).use { scenario ->
            scenario.onActivity { lobby ->
                val sheet = lobby.showAuthScreen(lobby.supportFragmentManager, ScreenRouter.Destination.Terms, AuthDestination.None)
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(sheet is AuthBottomSheet)
                val host = (sheet as AuthBottomSheet).getNavHostFragment()!!
                assertEquals(R.id.termsMainFragment, host.navController.currentDestination?.id)
                val terms = host.childFragmentManager.fragments.last() as TermsMainFragment
                assertFalse(terms.binding.btnBack.isShown)

                sheet.dismissIfCancelable()
                shadowOf(Looper.getMainLooper()).idle()
                assertNull(lobby.supportFragmentManager.findFragmentByTag("AuthBottomSheet"))
            }
        }
    }

    /**
     * The lobby's verification route (an e-mail verification link; the balance overview's
     * unverified withdrawal routes the same way) opens the sheet at the account verification screen.
     */
    @Test
    fun anEmailVerificationLinkOpensTheSheetAtTheAccountVerification() {
        CashierTestWiring.registerPlayer("verifying")
        val intent = LobbyActivityBase.createDeepLinkIntent(
            ApplicationProvider.getApplicationContext(), DeepLinkType.EMAIL_VERIFICATION, "https://app.pelvevan.test/verify-email?code=1")
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            var page: Any? = null
            CashierTestWiring.waitFor("the account verification") {
                scenario.onActivity { lobby ->
                    val sheet = lobby.supportFragmentManager.findFragmentByTag("AuthBottomSheet") as? AuthBottomSheet
                    page = sheet?.getNavHostFragment()?.childFragmentManager?.fragments?.lastOrNull()
                }
                page is AccountVerificationFragment
            }
        }
    }
}
