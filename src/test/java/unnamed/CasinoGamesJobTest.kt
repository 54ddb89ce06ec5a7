package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app

/**
 * The casino's games: with the casino's Koin modules loaded as CasinoModule loads them,
 * a game the operator does not know has no launch. (The categories and their games, and the demo,
 * real and signed-out launches, are CasinoHomeJobTest's and GameJobTest's, through the screens.)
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
    fun anUnknownGameHasNoLaunch() = runBlocking {
        assertNull(app<GameDetailsFetcher>().fetchGameStatus(999, isDemo = true))
    }
}
