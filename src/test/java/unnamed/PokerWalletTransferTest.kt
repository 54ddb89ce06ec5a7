/*
 * Exercises the poker wallet transfers end to end through the app's Koin graph under Robolectric.
 * Each test starts the app wiring and registers a player through the multi-step registration API.
 * Where money is needed, it also pays a casino deposit that the test server then marks paid.
 * PaymentApi moves amounts between the wallets and reads the poker balance, and the withdrawal
 * view model is driven by actions while the server balance is polled. Failures arrive as
 * AppError.NetworkError, which carries the HTTP status and the server's data code.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalAction
import com.pelvevan.app.screens.mainmenu.main.withdrawal.WithdrawalViewModel
import com.pelvevan.domain.models.AppError
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/**
 * The poker wallet transfer: PaymentApi moves money between the casino wallet and poker
 * and reads the poker balance, against the API stand-in, through the app's network module
 * (its interceptors, the session cookie and the envelope).
 */
@RunWith(RobolectricTestRunner::class)
class PokerWalletTransferTest {

    /**
     * Starts the app graph in the constructor so every app() call below finds Koin running; JUnit
     * builds a new instance per test, matching the stop after each.
     */
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * Resolves from the global Koin context; the reified type lets callers write app<PaymentApi>()
     * with no class argument.
     */
    private inline fun <reified T : Any> app(): T = KoinPlatform.getKoin().get()

    /** Registers a player through the app's registration API; its interceptor keeps the session cookie. */
    private suspend fun register(login: String) {
        val api = app<RegistrationApi>()
        var step = api.startRegistration(RegistrationStartRequest(null, null))
        // Copies the current step and replaces only the values of items whose name is among the
        // given pairs, keeping every other item as sent; the !! require the server to return step
        // data with items.
        fun answer(vararg values: Pair<String, String>) = step.copy(stepData = step.stepData!!.copy(
            items = step.stepData!!.items!!.map { item -> values.toMap()[item.name]?.let { item.copy(value = it) } ?: item }))
        step = api.submitRegistration(answer("Email" to "$login@example.com", "Login" to login,
            "Password" to "secret123", "Phone" to "+37060000042"))
        step = api.submitRegistration(answer("FirstName" to "Ona", "LastName" to "Tester", "DateOfBirth" to "1990-05-01",
            "Address" to "Main 1", "City" to "Vilnius", "PostalCode" to "01100", "Province" to "1", "Terms" to "true"))
        // The last step answers with the code the test server recorded for this e-mail; only then
        // does the response report the player as authenticated.
        step = api.submitRegistration(answer("VerificationCode" to ApiServer.lastCode("$login@example.com")))
        assertEquals(true, step.isAuthenticated)
        assertNotNull(app<SessionHandler>().get())
    }

    /** Pays 100 into the casino wallet through the cashier API; only the test's own call pays it. */
    private suspend fun deposit100() {
        val method = app<DepositApi>().paymentMethods().first()
        val started = app<DepositApi>().startDeposit(StartDepositProcessRequest(BigDecimal("100"), method.id(),
            null, null, null, null, "en", emptyList(), "", "", ""))
        // Settles the deposit on the server by its request id, so the casino wallet holds 100
        // before any transfer.
        ApiServer.markDepositPaid(started.requestId())
    }

    @Test
    fun casinoMoneyMovesToPokerAndBack() = runBlocking {
        register("pokerfan")
        deposit100()
        val poker = app<PaymentApi>()
        // signum checks only the sign, so a zero of any scale passes, where BigDecimal equals
        // would also compare scale.
        assertEquals(0, poker.getBalance().balance.signum())

        poker.deposit(DepositRequest(BigDecimal("30")))
        poker.withdraw(WithdrawalRequest2(BigDecimal("10")))

        // 30 moved in and 10 moved back leave 20; compareTo ignores scale, so 20 and 20.00 both
        // match.
        assertEquals(0, BigDecimal("20").compareTo(poker.getBalance().balance))
    }

    /** The withdrawal screen offers the poker wallet (system id -2, up to its balance); a withdrawal there comes back to the casino wallet. */
    @Test
    fun theWithdrawalScreenOffersThePokerWalletAndWithdrawsFromIt() {
        // The registration, the deposit and a transfer of 30 all finish before the view model is
        // resolved, so the list it loads can offer the poker wallet with a balance.
        runBlocking { register("pokerout"); deposit100(); app<PaymentApi>().deposit(DepositRequest(BigDecimal("30"))) }
        val viewModel = app<WithdrawalViewModel>()
        // The methods load asynchronously, so waitFor polls until an entry with system id -2
        // appears.
        CashierTestWiring.waitFor("the poker wallet") { viewModel.methods.value.orEmpty().any { it.data.systemId == -2L } }
        val poker = viewModel.methods.value!!.single { it.data.systemId == -2L }
        viewModel.handleAction(WithdrawalAction.SelectPaymentMethod(poker))
        viewModel.handleAction(WithdrawalAction.ChangeAmount(BigDecimal("10")))
        viewModel.handleAction(WithdrawalAction.Withdrawal)
        // Read from the server: the poker balance falls from 30 to 20 once the withdrawal of 10
        // lands.
        CashierTestWiring.waitFor("the transfer") { runBlocking { app<PaymentApi>().getBalance().balance.compareTo(BigDecimal("20")) == 0 } }
    }

    @Test
    fun aTransferOverTheBalanceIsRefusedWithTheServersCode() = runBlocking {
        // This player never deposits, so a transfer of 5 exceeds the casino balance.
        register("shortstack")
        try {
            app<PaymentApi>().deposit(DepositRequest(BigDecimal("5")))
            fail("a transfer without money went through")
        } catch (e: AppError.NetworkError) {
            assertEquals(422, e.code)
            assertEquals(3, e.dataCode)
            assertTrue(!e.message.isNullOrEmpty())
        }
    }

    @Test
    fun withoutASessionThePokerBalanceIsASessionEnd() = runBlocking {
        var reported: ExclusionReason? = null
        // Loads a recording StatusReporter over the started graph, capturing the reason reported
        // when the call fails.
        KoinPlatform.getKoin().loadModules(listOf(module {
            single<StatusReporter> { object : StatusReporter { override fun onResult(reason: ExclusionReason) { reported = reason } } }
        }))
        try {
            app<PaymentApi>().getBalance()
            fail("the balance was read without a session")
        } catch (e: AppError.NetworkError) {
            assertEquals(401, e.code)
        }
        // Besides the 401, the failed read is reported as a session end, checked after the catch.
        assertEquals(ExclusionReason.SESSION_ENDED, reported)
    }
}
