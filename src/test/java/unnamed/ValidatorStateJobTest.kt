package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DependencyModuleInit's ConfigRepository is the account service component: its validator state
 * follows the session, None while signed out and what the player's validator status asks once
 * signed in (a new player at the API stand-in: the knowledge-based questions). Under App from the
 * manifest, on the app's own graph, where the start's progress stays idle.
 */
@RunWith(RobolectricTestRunner::class)
class ValidatorStateJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun tearDown() = CashierTestWiring.stop()

    @Test
    fun theValidatorStateFollowsSignInAndOut() = runBlocking<Unit> {
        val session = AccountTestKit.app<ContentState>() as SessionRepository
        val config: ConfigRepository = AccountTestKit.app()
        assertTrue(config is AccountServiceComponent)
        val states = flow<UserValidatorState> { config.getState().collect(this) }

        withTimeout(10_000) { states.first { it == UserValidatorState.None } }
        // What the sign-in does: the player's status read, then the session opened.
        CashierTestWiring.registerPlayer("validated")
        AccountTestKit.app<AccountRepository>().getUserStatus(FetchPolicy.REMOTE).first()
        session.updateSession(true)
        withTimeout(10_000) { states.first { it == UserValidatorState.ActionRequired.KbaRequired } }
        session.updateSession(false)
        withTimeout(10_000) { states.first { it == UserValidatorState.None } }
    }
}
