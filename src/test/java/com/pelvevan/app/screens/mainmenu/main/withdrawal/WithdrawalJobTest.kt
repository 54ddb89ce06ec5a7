/*
 * Drives the withdrawal screen for a player who has deposited 100 and passed the knowledge
 * questions. It covers the amount checked against the bank method's minimum, the request that is
 * sent and its cancellation, the IBAN path, the success screen and the amount field's font
 * shrinking. The Compose tests find nodes by text and actions through shown and onNode, and wait
 * with waitFor, because loading and sending are asynchronous. The IBAN test switches Brand.current
 * and calls WithdrawalViewModel directly, reloading the payment methods to see the sent request.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.TextLayoutResult
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountFragment
import com.pelvevan.app.screens.mainmenu.main.withdrawal.withdrawalsuccess.WithdrawalSuccessFragment
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.InfoDialogFragment
import unnamed.Brand
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.KbaAnswer
import unnamed.PersonalApi
import unnamed.SendKbaAnswersRequest

/** Withdrawal: the screen's methods, the amount against the method's limits, and the request sent, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalJobTest {

    /**
     * A new instance is built for each test, so every test starts the app; stop undoes it after
     * each one.
     */
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    /** The operator pays out only to verified players: the player answers the knowledge questions. */
    private fun verify() = runBlocking {
        // runBlocking lets the test call the suspending API in order: fetch the questions, then
        // submit one answer for each.
        val api = app<PersonalApi>()
        val answers = api.getKbaQuestions().questions.map { q ->
            KbaAnswer(q.questionId, q.possibleAnswers.entries.first { it.value in setOf("1990", "Vilnius", "42") }.key)
        }
        // Submits every answer in one request.
        api.submitKbaQuestions(SendKbaAnswersRequest(answers))
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Turns the assertion's failure into false, so it can serve as a waitFor condition; the
     * substring match lets ": 40" find a longer label.
     */
    private fun shown(text: String) = runCatching { compose.onNodeWithText(text, substring = true).assertExists() }.isSuccess

    @Test
    fun onTheScreenAWithdrawalUnderTheBanksMinimumIsHeldBackAndOneWithinItIsSentAndCanBeCancelled() {
        CashierTestWiring.registerPlayer("payout")
        CashierTestWiring.payDeposit("100")
        // The order matters: verification needs a registered player, and the payout needs a
        // deposit to draw from.
        verify()
        val host = CashierTestWiring.showInMainMenu(R.id.withdrawalFragment)
        waitFor("the payment methods") { shown("Bank transfer") }
        // Several nodes can carry this text; the first is taken as the method's row.
        compose.onAllNodesWithText("Bank transfer")[0].performClick()
        // onNode requires exactly one editable node, and that node is the amount field.
        val amount = compose.onNode(hasSetTextAction())
        val withdraw = compose.onNode(hasText("Withdrawal") and hasClickAction())

        // 5 is below the minimum of 10, so the error appears and the button stays disabled.
        amount.performTextInput("5")
        compose.onNodeWithText("Minimum withdrawal amount is 10").assertExists()
        withdraw.assertIsNotEnabled()

        // Replacement rather than input, so the field holds 40 and not 540.
        amount.performTextReplacement("40")
        withdraw.assertIsEnabled().performClick()
        // Only the amount within the limits was sent: it shows as the pending request, and the pending notice opens.
        waitFor("the sent request") { shown(": 40") }
        // The pending notice is shown as a dialog among the current fragment's children.
        assertTrue(host.current().childFragmentManager.fragments.any { it is InfoDialogFragment })

        // The pending request is cancelled after its question: it leaves the list.
        compose.onNode(hasText("Cancel") and hasClickAction()).performScrollTo().performClick()
        // Cancelling asks first; only the confirmation removes the request.
        compose.onNodeWithText("Confirm withdrawal").performClick()
        waitFor("the cancelled request gone") { !shown(": 40") }

        // The bank-account row opens the add-bank-account screen.
        compose.onNode(hasText("Additional information") and hasClickAction()).performScrollTo().performClick()
        waitFor("the add-bank-account screen") { host.current() is AddBankAccountFragment }

        // The account added there shows in the withdrawal's list on the way back (it showed only when reopened).
        compose.onNode(hasSetTextAction()).performTextReplacement("BE68539007547034")
        compose.onNode(hasText("Add bank account") and hasClickAction()).performClick()
        waitFor("the withdrawal screen") { host.current() is WithdrawalFragment }
        waitFor("the new account") { shown("BE68539007547034") }
    }

    @Test
    fun whereBanksTakeAccountDetailsTheIbanGoesWithTheBankWithdrawalAndAWrongOneIsRefused() {
        CashierTestWiring.registerPlayer("ibanpayout")
        CashierTestWiring.payDeposit("100")
        verify()
        // The brand is switched before the view model is fetched, so the IBAN handling applies to
        // it.
        Brand.current = Brand.Betarabia
        // Fetches the view model from the app's container, with no screen attached.
        val viewModel = app<WithdrawalViewModel>()
        waitFor("the payment methods") { !viewModel.methods.value.isNullOrEmpty() }
        // Picks the method whose systemId is 11.
        viewModel.handleAction(WithdrawalAction.SelectPaymentMethod(viewModel.methods.value!!.first { it.data.systemId == 11L }))
        viewModel.handleAction(WithdrawalAction.ChangeAmount(BigDecimal("30")))

        viewModel.handleAction(WithdrawalAction.ChangeBankTransferIban("LT00 0000"))
        viewModel.handleAction(WithdrawalAction.Withdrawal)
        // Lets the refused first attempt finish before the IBAN is changed.
        CashierTestWiring.idle()
        viewModel.handleAction(WithdrawalAction.ChangeBankTransferIban("LT12 1000 0111 0100 1000"))
        viewModel.handleAction(WithdrawalAction.Withdrawal)
        waitFor("the sent request") {
            // Each poll reloads, because the list of requests only picks up the sent request on a
            // reload.
            viewModel.loadPaymentMethods()
            viewModel.withdrawalRequests.value.orEmpty().isNotEmpty()
        }
        // single() also proves that the first IBAN sent nothing.
        val request = viewModel.withdrawalRequests.value!!.single()
        // Spaces are stripped: "LT12 1000 0111 0100 1000" is sent as "LT121000011101001000".
        assertEquals("LT121000011101001000", request.bankAccount)
        // The sent form is cleared.
        waitFor("the cleared form") { viewModel.formState.value!!.iban == "" }
    }

    @Test
    fun aSentBankWithdrawalOpensItsSuccessScreen() {
        CashierTestWiring.registerPlayer("banksuccess")
        CashierTestWiring.payDeposit("100")
        verify()
        Brand.current = Brand.Betarabia
        val host = CashierTestWiring.showInMainMenu(R.id.withdrawalFragment)
        waitFor("the payment methods") { shown("Bank transfer") }
        compose.onAllNodesWithText("Bank transfer")[0].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("30")
        // This version's screen has no IBAN field: the IBAN goes to the fragment's view model as its form would send it.
        val viewModel = (host.current() as WithdrawalFragment).getViewModel() as WithdrawalViewModel
        viewModel.handleAction(WithdrawalAction.ChangeBankTransferIban("LT12 1000 0111 0100 1000"))
        compose.onNode(hasText("Withdrawal") and hasClickAction()).assertIsEnabled().performClick()
        waitFor("the success screen") { host.current() is WithdrawalSuccessFragment }
        // The success screen reuses the common layout, so its title is read through
        // FragmentCommonBinding.
        assertEquals(host.getString(R.string.withdrawal_success_title),
            FragmentCommonBinding.bind(host.current().requireView()).errorTitleText.text.toString())
    }

    /**
     * NATIVE graphics mode makes Robolectric measure text for real, so the field's width can force
     * a smaller size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAmountTooLongForTheFieldIsShownInASmallerFont() {
        CashierTestWiring.registerPlayer("bigpayout")
        CashierTestWiring.payDeposit("100")
        verify()
        CashierTestWiring.showInMainMenu(R.id.withdrawalFragment)
        waitFor("the payment methods") { shown("Bank transfer") }
        compose.onAllNodesWithText("Bank transfer")[0].performClick()
        val amount = compose.onNode(hasSetTextAction())
        // "1,234,567,890" at the theme's 20sp is wider than the room beside the currency and the buttons.
        amount.performTextReplacement("1234567890")
        // Lets the field recompose and resize its text before the layout is read.
        compose.waitForIdle()
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action hands over the field's current text layout, and with it the font
        // size in use.
        amount.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
        assertTrue(layouts.single().layoutInput.style.fontSize.value < 20f)
    }
}
