package com.pelvevan.app.screens.mainmenu.main.customercard

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.PersonalApi
import unnamed.SessionHandler

/** The customer card shows the player's code, as a scannable image and as text. */
@RunWith(RobolectricTestRunner::class)
class CustomerCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theCardShowsThePlayersCode() {
        AccountTestKit.register("cardholder")
        // get()!! needs the session that register has just created; its token authorises the
        // status call.
        val code = runBlocking {
            AccountTestKit.app<PersonalApi>().getUserStatus(AccountTestKit.app<SessionHandler>().get()!!.token).barcode
        }
        AccountTestKit.showInMainMenu(R.id.customerCardFragment)
        // The card loads the code after it is shown, so each check is polled and runCatching turns
        // a failed assertion into a retry.
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithText(code).assertIsDisplayed() }.isSuccess }
        // The image is found by its test tag, since it carries no text.
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithTag("CustomerCardCode").assertIsDisplayed() }.isSuccess }
    }
}
