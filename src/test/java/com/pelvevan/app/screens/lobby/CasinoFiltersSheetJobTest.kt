package com.pelvevan.app.screens.lobby

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.mp.KoinPlatform
import unnamed.NavigationSource
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.DeepLinkType
import unnamed.FiltersBottomSheet
import unnamed.LobbyActivityBase
import unnamed.R

/**
 * The casino filters as the casino home page opens them: its filters chip shows
 * FiltersBottomSheet, which offers the operator's game themes (CasinoRepository, the app's
 * CasinoDataRepository); a studio picked and applied becomes the filter in force, and the
 * category's games narrow to that studio's.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoFiltersSheetJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun aStudioFilterNarrowsTheCategorysGames() {
        val intent = LobbyActivityBase.createDeepLinkIntent(app, DeepLinkType.DEEP_LINK_CASINO, null)
        ActivityScenario.launch<LobbyActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Fruit Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("popular").onFirst().performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Classic Blackjack").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Filters").onLast().performClick()
            compose.waitForIdle()

            var sheet: FiltersBottomSheet? = null
            scenario.onActivity { sheet = find(it.supportFragmentManager) }
            // The sheet loads the studios and themes as it opens, under the global progress that
            // keeps the player's taps off it until the operator has answered (the answer comes
            // back through the main looper).
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); sheet!!.viewModel.loading.value == false }
            sheet!!.requireView().findViewById<View>(R.id.gameThemeField).findViewById<View>(R.id.text).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val themes = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            assertEquals(listOf("Fruit", "Gold", "Amber"), (0 until themes.count).map { themes.adapter.getItem(it) })
            ShadowDialog.getLatestDialog().dismiss()
            sheet!!.requireView().findViewById<View>(R.id.gameStudioField).findViewById<View>(R.id.text).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = ShadowDialog.getLatestDialog() as AlertDialog
            picker.listView.performItemClick(null, 1, 1) // amber-live
            sheet!!.requireView().findViewById<View>(R.id.applyButton).performClick()

            // The studio's games only: none of popular's are amber-live's.
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Classic Blackjack").fetchSemanticsNodes().isEmpty() }
            compose.waitForIdle()
            assertEquals("amber-live", KoinPlatform.getKoin().get<NavigationSource>().observeFilters().value.account?.name)
            assertEquals(0, compose.onAllNodesWithContentDescription("Fruit Garden").fetchSemanticsNodes().size)
        }
    }

    private fun find(manager: FragmentManager): FiltersBottomSheet? = manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
        fragment as? FiltersBottomSheet ?: find(fragment.childFragmentManager)
    }
}
