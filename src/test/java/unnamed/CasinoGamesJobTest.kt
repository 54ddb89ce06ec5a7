package unnamed

import com.pelvevan.domain.models.AppError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer
import unnamed.CashierTestWiring.app

/**
 * Job 14, the casino's games: with the casino's Koin modules loaded as CasinoModule loads them,
 * the lobby's categories and their games come from the operator (the API stand-in) into the
 * casino database, and a game's details give its launch for demo play, or real play once signed in.
 */
@RunWith(RobolectricTestRunner::class)
class CasinoGamesJobTest {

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
    fun theLobbysCategoriesAndTheirGamesAreKeptFromTheOperator() = runBlocking {
        val categories = app<CategoryDataSource>().getCategories(true)
        app<AnchorBounds>().update(categories, 2)

        assertEquals(listOf("popular", "new", "slots", "table-games", "live-roulette"), app<CategoryDataSource>().getCategories(false).map { it.name })
        assertEquals(listOf(101L, 102L), app<CategoryDao>().getGameIds(1, 15))
        assertEquals(listOf(201L), app<CategoryDao>().getGameIds(5, 15))
        assertEquals(listOf("Fruit Garden", "Amber Roulette"), app<GameDetailsDao>().getGamesByIds(listOf(101L, 201L)).map { it.name })
    }

    @Test
    fun aGameLaunchesForDemoPlayAndForRealPlayOnceSignedIn() = runBlocking {
        val game = ApiServer.baseUrl() + "casino/game/fruit-garden"
        assertEquals(GameDetails("$game?mode=demo", null), app<GameDetailsFetcher>().fetchGameStatus(101, isDemo = true))

        CashierTestWiring.registerPlayer("player14")
        assertEquals(GameDetails("$game?mode=real", null), app<GameDetailsFetcher>().fetchGameStatus(101, isDemo = false))
    }

    @Test
    fun realPlaySignedOutIsRefusedAndAnUnknownGameHasNoLaunch() = runBlocking {
        val refused = runCatching { app<GameDetailsFetcher>().fetchGameStatus(101, isDemo = false) }.exceptionOrNull()
        assertEquals(401, (refused as AppError.NetworkError).code)
        assertNull(app<GameDetailsFetcher>().fetchGameStatus(999, isDemo = true))
    }
}
