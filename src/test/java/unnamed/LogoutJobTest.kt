package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit.app

/**
 * Job 40, logout: the use case ServiceBindings binds ends the session at the API stand-in and in
 * the app, and tells the trackers; a logout after the server has ended the session only forgets it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutJobTest {
    private val tracker = AuthTestWiring.RecordingTracker()

    @Before
    fun start() = AccountTestKit.start(AuthTestWiring.authModule(tracker), module {
        factory { LogoutUseCaseFactory(1).invoke(this, it) }
    })

    @After
    fun stop() = AccountTestKit.stop()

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
        assertEquals(AnalyticsEvent.Logout, tracker.events.last())
    }

    @Test
    fun aSessionTheServerEndedIsOnlyForgotten() {
        val sessions = app<SessionRepository>()
        sessions.updateSession(true)

        runBlocking { app<LogoutUseCase>().execute(ExclusionReason.SESSION_ENDED) }

        assertFalse(sessions.isActive)
        assertTrue(tracker.events.none { it == AnalyticsEvent.Logout })
    }
}
