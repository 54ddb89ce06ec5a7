package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner

/**
 * The BetGames live games launch: GameLauncher as ServiceBindings builds it (GameLauncherFactory)
 * asks the operator's API for the game token through BettingApi, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BetGamesLaunchTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun tearDown() = CashierTestWiring.stop()

    private fun launch(isDemo: Boolean) = runBlocking {
        KoinPlatform.getKoin().get<GameLauncher> { parametersOf(isDemo, "session") }.invoke()
    }

    @Test
    fun signedInPlayerGetsAGameTokenAndTheDefaultGame() {
        AccountTestKit.register("betgamer")
        val parameters = launch(isDemo = false).parameters
        assertNotNull(parameters.partnerToken)
        assertEquals("33", parameters.gameId)
        assertEquals("LiveCasinoGames::BetGamesTV", parameters.pageName)
        assertNull(launch(isDemo = true).parameters.partnerToken)
    }
}
