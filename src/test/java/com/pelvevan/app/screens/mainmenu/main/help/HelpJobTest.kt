package com.pelvevan.app.screens.mainmenu.main.help

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.HelpOption
import unnamed.SessionRepository
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import org.junit.Rule
import org.robolectric.shadows.ShadowToast
import unnamed.AccountTestKit.currentId

/**
 * Help: the help screen, the main menu's help row, lists its entries by the brand's
 * policy; uploading documents is offered only once the player is signed in (signed out, the entry
 * is held back). An entry opens its page at the brand's address; live chat without a chat page
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
class HelpJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun uploadIsOfferedOnlyToASignedInPlayerAndAnEntryOpensItsPage() {
        val host = AccountTestKit.showInMainMenu(R.id.helpFragment)
        AccountTestKit.idleUntil { shown("Contact us") }
        listOf("Agreement 1", "Privacy policy", "Send us an e-mail", "Live chat").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Upload profile images").assertDoesNotExist()

        AccountTestKit.app<SessionRepository>().updateSession(true)
        AccountTestKit.idleUntil { shown("Upload profile images") }

        // No chat page is set up for the brand: a toast says so and the screen stays.
        compose.onNodeWithText("Live chat").performClick()
        AccountTestKit.idle()
        assertEquals(R.id.helpFragment, host.navController.currentId)
        assertEquals(host.getString(2132083245), ShadowToast.getTextOfLatestToast())

        compose.onNodeWithText("Agreement 1").performClick()
        AccountTestKit.idle()
        assertEquals(R.id.internalWebViewFragment, host.navController.currentId)
        val page = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<InternalWebViewData>("data")!!
        assertEquals(R.string.agreement_1_modal_title, page.title)
        // Each page opens at the brand's address for it.
        assertEquals(host.getString(R.string.terms_page_link), page.url)

        host.navController.popBackStack()
        AccountTestKit.idleUntil { shown("Privacy policy") }
        compose.onNodeWithText("Privacy policy").performClick()
        AccountTestKit.idle()
        val privacy = host.navController.currentBackStackEntry!!.arguments!!.getParcelable<InternalWebViewData>("data")!!
        assertEquals(host.getString(R.string.privacy_policy_page_link), privacy.url)
    }
}
