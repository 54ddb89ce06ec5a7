/*
 * Shows ChangePhoneFragment over a blank "before" destination in a route-based graph built in the
 * test, then edits the composed number field. show() returns only once the field holds the
 * account's current number, so what the test types replaces it. Success is read from the profile
 * fields through ProfileFieldsMapper and from the route going back to "before".
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.FieldKey
import unnamed.ProfileFieldsMapper

/**
 * Change phone, through its screen: the player's new number reaches the account under the
 * country prefix. Nothing in the code routes to the screen, so the main menu's graph has no
 * destination for it: it is shown over a blank screen in a graph of its own.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Takes the value part of the phone field, or null when the profile has no phone entry.
     */
    private fun playersPhone() = runBlocking { AccountTestKit.app<ProfileFieldsMapper>().fetchProfileFields()[FieldKey.Phone]?.first }

    private fun show(): NavHostFragment {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val host = NavHostFragment()
        // Unlike the change e-mail test, the host goes straight into the activity's content view,
        // with no frame of its own.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "before") {
            fragment<Fragment>("before")
            fragment<ChangePhoneFragment>("changePhone")
        }
        host.navController.navigate("changePhone")
        // The screen fills the field with the account's number once the profile loads; typing
        // before that would be overwritten.
        val current = playersPhone().toString().takeLast(4)
        // A substring match on the last four digits, because the field holds the local part
        // without the country prefix. For example, a stored +37061234567 shows as 61234567, which
        // contains 4567.
        AccountTestKit.idleUntil { shown(hasSetTextAction() and hasText(current, substring = true)) }
        return host
    }

    /**
     * Same non-throwing check as in the other tests, with one overload for a plain text and one
     * for any matcher.
     */
    private fun shown(text: String) = shown(hasText(text))
    private fun shown(matcher: SemanticsMatcher) = runCatching { compose.onNode(matcher).assertExists() }.isSuccess

    @Test
    fun aNewNumberReachesTheAccountAndTheScreenCloses() {
        AccountTestKit.register("caller")
        val host = show()
        // Replaces the prefilled number rather than adding to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("61234567")
        compose.onNodeWithText("Change phone submit").performClick()
        AccountTestKit.idleUntil { shown("Change phone success popover") }
        // The typed 61234567 is stored with the +370 prefix in front, giving +37061234567.
        assertEquals("+37061234567", playersPhone())
        compose.onNodeWithText("OK").performClick()
        AccountTestKit.idleUntil { host.navController.currentDestination?.route == "before" }
    }

    @Test
    fun aShortNumberIsShownAsWrongAndSendsNothing() {
        AccountTestKit.register("shortnumber")
        val before = playersPhone()
        val host = show()
        // Only four digits, which the screen refuses before anything is sent.
        compose.onNode(hasSetTextAction()).performTextReplacement("6123")
        compose.onNodeWithText("Change phone submit").performClick()
        AccountTestKit.idle()
        // The field's wrong-number text appears, the screen stays open and the stored number is
        // unchanged.
        compose.onNodeWithText("Cd phone edit").assertExists()
        assertEquals("changePhone", host.navController.currentDestination?.route)
        assertEquals(before, playersPhone())
    }
}
