package com.pelvevan.app.screens.mainmenu.main.bankaccount

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.WithdrawalApi

/**
 * Adding a bank account: the screen of the main menu's graph as the deposit screen opens
 * it, its view model, and the operator's IBAN check (mod 97) in the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Types [iban] into the screen's field (its mask keeps the digits) and adds the account. */
    private fun submit(iban: String): BankAccountViewModel {
        val host = CashierTestWiring.showInMainMenu(R.id.addBankAccountFragment, bundleOf("isEdit" to false, "validTo" to 0L))
        val viewModel = (host.current() as AddBankAccountFragment).viewModel
        compose.onNode(hasSetTextAction()).performTextReplacement(iban)
        // The button enables once the mask is full (it never did: the check wanted 18 digits, the mask holds 14).
        compose.onNode(hasText("Add bank account") and hasClickAction()).performClick()
        return viewModel
    }

    @Test
    fun aValidIbanIsSetOnThePlayersAccount() {
        CashierTestWiring.registerPlayer("saver")
        val viewModel = submit("BE68539007547034")
        waitFor("the account") { viewModel.result.value == BankAccountViewModel.BankAccountState.Success }
        val accounts = runBlocking { CashierTestWiring.app<WithdrawalApi>().getWithdrawals().accounts!! }
        assertEquals(listOf("BE68539007547034"), accounts.map { it!!.account })
    }

    @Test
    fun anIbanWithWrongCheckDigitsIsRefused() {
        CashierTestWiring.registerPlayer("typo")
        val viewModel = submit("BE69539007547034")
        waitFor("the refusal") { viewModel.requestState.value is ValidationResult.Failure }
        assertEquals(ValidationResult.Failure(ValidationError.InvalidIban), viewModel.requestState.value)
        assertTrue(runBlocking { CashierTestWiring.app<WithdrawalApi>().getWithdrawals().accounts!! }.isEmpty())
    }
}
