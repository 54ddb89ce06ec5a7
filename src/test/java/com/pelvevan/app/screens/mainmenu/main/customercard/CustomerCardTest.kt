package com.pelvevan.app.screens.mainmenu.main.customercard

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.CustomerCardRepository
import unnamed.CustomerCardViewModel
import unnamed.PersonalApi
import unnamed.SessionHandler

/** Job 19: the customer card shows the player's code, as a scannable image and as text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomerCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() = AccountTestKit.start(module {
        single { CustomerCardRepository(get()) }
        viewModel { CustomerCardViewModel(get()) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    @Test
    fun theCardShowsThePlayersCode() {
        AccountTestKit.register("cardholder")
        val code = runBlocking {
            AccountTestKit.app<PersonalApi>().getUserStatus(AccountTestKit.app<SessionHandler>().get()!!.token).barcode
        }
        AccountTestKit.showInMainMenu(R.id.customerCardFragment)
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithText(code).assertIsDisplayed() }.isSuccess }
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithTag("CustomerCardCode").assertIsDisplayed() }.isSuccess }
    }
}
