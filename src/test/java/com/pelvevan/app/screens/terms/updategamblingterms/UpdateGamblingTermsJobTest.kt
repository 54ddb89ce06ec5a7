package com.pelvevan.app.screens.terms.updategamblingterms

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.TermsData
import unnamed.TranslationsCacheUseCase

/**
 * Job 3, the updated gambling contract: the screen (UpdateGamblingTermsFragment in the sign-in
 * graph) shows the contract's terms, the player picks a period and signs it with the operator, and
 * a player without a PIN is offered to create one.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateGamblingTermsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun signingTheNewContractOffersAPin() {
        AuthTestWiring.player("rimante")
        // The operator's texts, as the splash loads them at the app's start.
        runBlocking { app<TranslationsCacheUseCase>().load("en") }
        val host = AuthTestWiring.showInSignIn(R.id.updateGamblingTermsFragment)
        val screen = host.current() as UpdateGamblingTermsFragment
        val viewModel = screen.viewModel
        waitFor("the contract's terms") { viewModel.state.value.html.isNotEmpty() }

        // The period field offers the three periods; the ten-year one is picked.
        compose.onNodeWithText(screen.getString(R.string.contract_period_2)).performClick()
        compose.onNodeWithText(screen.getString(R.string.contract_period_10)).performClick()
        assertEquals(TermsData.Year10, viewModel.state.value.selected)
        compose.onAllNodesWithText(screen.getString(R.string.period_update_contract_button)).onLast().performClick()
        waitFor("the next step") { viewModel.effects.value != null || viewModel.screenErrors.value != null }
        assertEquals(null, viewModel.screenErrors.value)
        assertEquals(GamblingTermsViewModel.Effect.CreatePin, viewModel.effects.value)
    }
}
