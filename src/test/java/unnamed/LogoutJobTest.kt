package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app

/**
 * Logout: the use case ServiceBindings binds ends the session at the API stand-in and in
 * the app; a logout after the server has ended the session only forgets it. Run under App from the
 * manifest, with the use case and the session from the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun serverSessionAlive() = runCatching { runBlocking { app<SessionRepository>().refreshAccount() } }.isSuccess

    @Test
    fun logoutEndsTheSessionAtTheServerAndInTheApp() {
        AuthTestWiring.player("lina")
        val sessions = app<SessionRepository>()
        sessions.updateSession(true)
        assertTrue(serverSessionAlive())

        runBlocking { app<LogoutUseCase>().execute() }

        assertFalse(sessions.isActive)
        assertFalse(serverSessionAlive())
    }

    /** With no session at the server its logout call fails; the app still forgets its own. */
    @Test
    fun aSessionTheServerEndedIsOnlyForgotten() {
        val sessions = app<SessionRepository>()
        sessions.updateSession(true)

        runBlocking { app<LogoutUseCase>().execute(ExclusionReason.SESSION_ENDED) }

        assertFalse(sessions.isActive)
    }
}
