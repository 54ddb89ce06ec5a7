package unnamed

import android.app.Application
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor

/**
 * Job 14, the casino filters: the filters' view model as ViewModelFactory2 (kind 1) builds it
 * offers the operator's game studios (CasinoApi against the API stand-in), the game themes and the
 * sort orders, and applies the chosen ones as the filters in force. The theme names are given by
 * the test here; CasinoFiltersSheetJobTest takes them from the operator through CasinoRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasinoFiltersJobTest {

    @Before
    fun start() {
        val themes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CasinoDataRepository::class.java)) { _, method, _ ->
            check(method.name == "loadCategories") { method.name }
            arrayListOf("Fruit", "Egypt")
        } as CasinoDataRepository
        CashierTestWiring.start(module {
            single<CasinoApi>(definition = CasinoApiDefinition(0))
            single<ToggleRepository> { CasinoProviderRepository(get()) }
            single { DataSourceHolder2(get()) }
            single { StateHolder(themes) }
            single { NavigationSource() }
            single { Navigator2(get()) }
            single { DocumentRepository(get()) }
            factory { ViewModelFactory2(1).invoke(this, it) as ContentViewModel }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun loadedFilters(): ContentViewModel = app<ContentViewModel>().also { viewModel ->
        waitFor("the filters") { viewModel.gameStudios.isNotEmpty() }
        idle()
    }

    @Test
    fun theChosenStudioThemeAndOrderBecomeTheFiltersInForce() {
        val viewModel = loadedFilters()
        assertEquals(listOf("northern-lights", "amber-live"), viewModel.gameStudios.map { it.name })
        assertEquals(listOf("Fruit", "Egypt"), viewModel.gameThemes)
        assertEquals(false, viewModel.allFilled.value)

        viewModel.selectedId.value = "amber-live"
        viewModel.selectedType.value = "Egypt"
        viewModel.selectedLabel.value = SortOrder.DESC.label
        runBlocking { viewModel.loadGameState() }
        idle()
        assertEquals(ContentViewModel.UiState.Idle, viewModel.uiEvents.value)
        assertEquals(Filters(viewModel.gameStudios[1], "Egypt", SortOrder.DESC), app<NavigationSource>().observeFilters().value)

        // the sheet opened again shows the filters in force, unchanged
        val reopened = loadedFilters()
        assertEquals(listOf("amber-live", "Egypt", "Z-A"), listOf(reopened.selectedId.value, reopened.selectedType.value, reopened.selectedLabel.value))
        assertEquals(false, reopened.hasChanges.value)
        assertEquals(true, reopened.allFilled.value)
    }

    @Test
    fun aChoiceNotOfferedLeavesThatFilterUnset() {
        val viewModel = loadedFilters()
        viewModel.selectedId.value = "unknown-studio"
        viewModel.selectedType.value = "Egypt"
        runBlocking { viewModel.loadGameState() }
        assertEquals(Filters(null, "Egypt", null), app<NavigationSource>().observeFilters().value)
    }
}
