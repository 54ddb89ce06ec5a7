package com.pelvevan.app.screens.mainmenu.main.bankaccount

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.AnalyticsEvent
import unnamed.BankAccountViewModelDefinition
import unnamed.BankAccountApi
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ErrorMapper
import unnamed.EventChannel2
import unnamed.Fx2Holder
import unnamed.ListItemOptions
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.WithdrawalApi

/**
 * Job 31, adding a bank account: the screen of the main menu's graph as the deposit screen opens
 * it, its view model, and the operator's IBAN check (mod 97) in the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankAccountJobTest {
    private val events = mutableListOf<AnalyticsEvent>()

    @Before
    fun start() = CashierTestWiring.start(module {
        single { get<Retrofit>().create(BankAccountApi::class.java) }
        single { get<Retrofit>().create(WithdrawalApi::class.java) }
        single<EventChannel2> {
            object : EventChannel2 {
                override fun logEvent(event: AnalyticsEvent) { events += event }
                override fun logLong(value: Long?) {}
                override fun setUserId(userId: String?) {}
            }
        }
        factory { Fx2Holder(get()) }
        factory { ListItemOptions() }
        factory<ErrorMapper> { object : ErrorMapper { override fun map(context: android.content.Context, error: Throwable) = error.message } }
        factory { BankAccountViewModelDefinition(0)(this, it) }
    })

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
        assertEquals(listOf(AnalyticsEvent.AddBankAccountInput, AnalyticsEvent.AddBankAccountSubmitButton), events)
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
