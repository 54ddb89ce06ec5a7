package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor

/**
 * The casino filters: the filters' view model as ViewModelFactory2 (kind 1) builds it
 * offers the operator's game studios (CasinoApi against the API stand-in), the game themes and the
 * sort orders, and applies the chosen ones as the filters in force. Run under App from the
 * manifest, with the casino's Koin modules loaded as CasinoModule loads them (the themes are the
 * operator's, through CasinoRepository).
 */
@RunWith(RobolectricTestRunner::class)
class CasinoFiltersJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun start() {
        CasinoModule.initKoinModules()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun loadedFilters(): ContentViewModel = app<ContentViewModel>().also { viewModel ->
        waitFor("the filters") { viewModel.gameStudios.isNotEmpty() && viewModel.gameThemes.isNotEmpty() }
        idle()
    }

    @Test
    fun theChosenStudioThemeAndOrderBecomeTheFiltersInForce() {
        val viewModel = loadedFilters()
        assertEquals(listOf("northern-lights", "amber-live"), viewModel.gameStudios.map { it.name })
        assertEquals(listOf("Fruit", "Gold", "Amber"), viewModel.gameThemes)
        assertEquals(false, viewModel.allFilled.value)

        viewModel.selectedStudio.value = "amber-live"
        viewModel.selectedTheme.value = "Gold"
        viewModel.selectedSort.value = SortOrder.DESC.label
        runBlocking { viewModel.loadGameState() }
        idle()
        assertEquals(ContentViewModel.UiState.Idle, viewModel.uiEvents.value)
        assertEquals(Filters(viewModel.gameStudios[1], "Gold", SortOrder.DESC), app<NavigationSource>().observeFilters().value)

        // the sheet opened again shows the filters in force, unchanged
        val reopened = loadedFilters()
        assertEquals(listOf("amber-live", "Gold", "Z-A"), listOf(reopened.selectedStudio.value, reopened.selectedTheme.value, reopened.selectedSort.value))
        assertEquals(false, reopened.hasChanges.value)
        assertEquals(true, reopened.allFilled.value)
    }

    @Test
    fun aChoiceNotOfferedLeavesThatFilterUnset() {
        val viewModel = loadedFilters()
        viewModel.selectedStudio.value = "unknown-studio"
        viewModel.selectedTheme.value = "Gold"
        runBlocking { viewModel.loadGameState() }
        assertEquals(Filters(null, "Gold", null), app<NavigationSource>().observeFilters().value)
    }
}
