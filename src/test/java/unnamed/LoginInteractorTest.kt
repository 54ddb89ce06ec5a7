package unnamed

import android.app.Application
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring.app
import unnamed.LoginInteractor.LoginResult

/**
 * The login rules the sign-in screens rest on, through the login use case, the sign-in data source
 * and the network stack against the API stand-in: a good password opens the session, a wrong one
 * is reported as such, and five wrong ones lock the account (two-factor sign-in runs on its code
 * screen: Enter2faCodeScreenJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginInteractorTest {
    private val tracker = AuthTestWiring.RecordingTracker()

    @Before
    fun start() = CashierTestWiring.start(AuthTestWiring.authModule(tracker))

    @After
    fun stop() = CashierTestWiring.stop()

    private fun login(login: String, password: String) =
        runBlocking { app<LoginInteractor>().login(LoginData(login, password), false) }

    @Test
    fun theRightPasswordOpensTheSessionAndAWrongOneDoesNot() {
        AuthTestWiring.player("ruta")

        val wrong = login("ruta", "wrong-password")
        assertTrue(wrong is LoginResult.IncorrectCredentials)
        assertEquals(422, (wrong as LoginResult.IncorrectCredentials).error.code)
        assertFalse(app<SessionRepository>().sessionActive.value)
        assertFalse(app<LoadingIndicator>().state.value)

        assertEquals(LoginResult.Success, login("ruta", "secret123"))
        val session = app<SessionRepository>()
        assertTrue(session.sessionActive.value)
        assertEquals("ruta", session.userStatus.value!!.login)
        assertEquals(session.userStatus.value!!.id, tracker.playerId)
        assertTrue(tracker.events.contains(AnalyticsEvent.LoginUsername("ruta")))
        assertEquals("ruta", app<AuthDataSource>().getSavedLoginData()!!.login)
        assertTrue(app<SharedPrefsTokenStore>().fetch()!!.token.isNotEmpty())
    }

    @Test
    fun fiveWrongPasswordsLockTheAccount() {
        AuthTestWiring.player("jonas")
        repeat(4) { assertTrue(login("jonas", "nope") is LoginResult.IncorrectCredentials) }
        assertEquals(LoginResult.AccountLocked, login("jonas", "nope"))
        // Locked even with the right password now.
        assertEquals(LoginResult.AccountLocked, login("jonas", "secret123"))
    }
}
