package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The BetGames live games launch: GameLauncher as ServiceBindings builds it (GameLauncherFactory)
 * asks the operator's API for the game token through BettingApi, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BetGamesLaunchTest {

    @Before
    fun setUp() = AccountTestKit.start(module {
        single { BettingApiFactory().invoke(this, it) }
        factory { GameLauncherFactory(1).invoke(this, it) }
    })

    @After
    fun tearDown() = AccountTestKit.stop()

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
