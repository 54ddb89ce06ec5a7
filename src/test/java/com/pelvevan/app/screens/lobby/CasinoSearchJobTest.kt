package com.pelvevan.app.screens.lobby

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.Brand
import unnamed.CashierTestWiring
import unnamed.DeepLinkType
import unnamed.LobbyActivityBase

/**
 * The casino search, opened as the app opens it: the casino home page's search button
 * (which opens the search sheet for Betarabia; other brands keep the home page) shows
 * SearchCasinoBottomSheet with SearchFragment, whose query searches the operator's games.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoSearchJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    private fun search(query: String) {
        Brand.current = Brand.Betarabia
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent)
        // The page's categories (under their display names for this brand).
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Popular").fetchSemanticsNodes().isNotEmpty() }
        // The lobby's toolbar of this brand leaves the page no height on the test's small screen,
        // so the button is pressed through its click action.
        compose.onAllNodesWithText("Search").onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(query)
    }

    @Test
    fun theSearchFindsAGameByName() {
        search("fruit")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Casino search result (1)").fetchSemanticsNodes().isNotEmpty() }
        // The found game's row (the home page's cards carry the name as their description, not as text).
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Fruit Garden").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        search("no such game")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("No results").fetchSemanticsNodes().isNotEmpty() }
    }
}
