package com.pelvevan.app.screens.mainmenu.main.welcome

import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.SetUserLimitsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current

/**
 * Welcome: the sheet's entry screen of a new player (the main menu's graph started at
 * destinationEntryDetails with is_new) greets the player by name, and its learn-more link opens
 * the play limits; under App from the manifest, on the app's own graph, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aNewPlayerIsGreetedAndTheLinkOpensThePlayLimits() {
        CashierTestWiring.registerPlayer("newcomer")
        val host = CashierTestWiring.showInMainMenu(R.id.destinationEntryDetails, bundleOf("is_new" to true))
        val screen = host.current() as WelcomeFragment
        CashierTestWiring.waitFor("the greeting") { screen.binding.descriptionText.text.toString() != "Welcome, " && screen.binding.descriptionText.text.isNotEmpty() }
        assertEquals(false, screen.viewModel.isReturningUser)

        val subtitle = screen.binding.subtitleText.text as Spanned
        subtitle.getSpans(0, subtitle.length, ClickableSpan::class.java).single().onClick(screen.binding.subtitleText)
        CashierTestWiring.waitFor("the play limits") { host.current() is PlayLimitsFragment }

        // Back on the greeting, its secondary action opens the limits screen.
        host.navController.popBackStack()
        CashierTestWiring.waitFor("the greeting again") { host.current() is WelcomeFragment }
        (host.current() as WelcomeFragment).binding.secondaryAction.performClick()
        CashierTestWiring.waitFor("the limits") { host.current() is SetUserLimitsFragment }
    }
}
