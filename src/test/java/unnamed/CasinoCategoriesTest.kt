package unnamed

import com.pelvevan.casino.domain.model.Category
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.CashierTestWiring.app

/**
 * The casino lobby's categories: under App, with the casino's modules loaded as the lobby loads
 * them, the category repository reads the server's categories through CasinoApi, keeps those with
 * games in the casino database, and serves the stored list, which the casino pages show, while the
 * server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoCategoriesTest {

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun start() {
        CasinoModule.initKoinModules()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLobbyGetsTheCategoriesWithGamesAndKeepsThemWhenOffline() = runBlocking {
        val repository = app<CategoryDataSource>()
        // The casino database's empty table is an empty list (CacheRefresher refetches on it).
        assertEquals(emptyList<Category>(), repository.getCategories(false))

        val fetched = repository.getCategories(true)
        assertEquals(listOf("popular", "new", "slots", "table-games", "live-roulette"), fetched.map { it.name })
        assertEquals(Category.Type.Custom("live-casino"), fetched.last().type)
        assertEquals(4L, fetched.first().gamesCount)

        ApiServer.stop()
        assertTrue(runCatching { repository.getCategories(true) }.isFailure)
        assertEquals(fetched.map { it.name }, repository.getCategories(false).map { it.name })
        // The casino and live casino pages' categories from the stored list, as CasinoViewModel's use case reads it.
        val home = GetHomeCategoriesUseCase(repository)
        fun page(live: Boolean) = runBlocking { home.getCategories(false, live).filterIsInstance<HomeScreenCategory.OtherCategory>().map { it.category.name } }
        assertEquals(listOf("popular", "new", "slots", "table-games"), page(live = false))
        assertEquals(listOf("live-roulette"), page(live = true))
    }
}
