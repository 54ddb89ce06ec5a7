package com.pelvevan.app.screens.mainmenu.main.bankaccount

import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * Job 31, adding a bank account: the screen of the main menu's graph as the deposit screen opens
 * it, its view model, and the operator's IBAN check (mod 97) in the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BankAccountJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun submit(iban: String): BankAccountViewModel {
        val host = CashierTestWiring.showInMainMenu(R.id.addBankAccountFragment, bundleOf("isEdit" to false, "validTo" to 0L))
        val viewModel = (host.current() as AddBankAccountFragment).viewModel
        viewModel.ibanField.value = TextFieldValue(iban)
        viewModel.handleAction(AddBankAccountAction.Continue)
        return viewModel
    }

    @Test
    fun aValidIbanIsSetOnThePlayersAccount() {
        CashierTestWiring.registerPlayer("saver")
        val viewModel = submit("LT121000011101001000")
        waitFor("the account") { viewModel.result.value == BankAccountViewModel.BankAccountState.Success }
        val accounts = runBlocking { CashierTestWiring.app<WithdrawalApi>().getWithdrawals().accounts!! }
        assertEquals(listOf("LT121000011101001000"), accounts.map { it!!.account })
    }

    @Test
    fun anIbanWithWrongCheckDigitsIsRefused() {
        CashierTestWiring.registerPlayer("typo")
        val viewModel = submit("LT131000011101001000")
        waitFor("the refusal") { viewModel.requestState.value is ValidationResult.Failure }
        assertEquals(ValidationResult.Failure(ValidationError.InvalidIban), viewModel.requestState.value)
        assertTrue(runBlocking { CashierTestWiring.app<WithdrawalApi>().getWithdrawals().accounts!! }.isEmpty())
    }
}
