package com.pelvevan.app.screens.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.CashierTestWiring
import unnamed.NavigationPage
import unnamed.SessionRepository

/**
 * Deep links: a link on the app's host, resolved through the manifest's filter, reaches
 * DeeplinkActivity, which starts the lobby with the link in its extra; a link on the home site
 * (lobby_url) opens the page of its kind, or the lobby home (LOBBY_CODE) when it matches none;
 * a game's link opens the casino page and the game as a tap on it does.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    init {
        ApiServer.start()
    }

    /** App started Koin for this test's application; the next test's App starts it anew. */
    @After
    fun stop() {
        stopKoin()
        // The player a test made goes with the stand-in.
        ApiServer.stop()
    }

    private fun open(link: String): Intent? {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        ActivityScenario.launch<DeeplinkActivity>(view.setClassName(app, DeeplinkActivity::class.java.name)).close()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aDepositLinkOpensTheLobbyWithTheLink() {
        val link = "https://app.pelvevan.test/deposit?code=42"
        val lobby = open(link)!!
        assertEquals(LobbyActivity::class.java.name, lobby.component!!.className)
        assertEquals(link, lobby.getStringExtra("DEPOSIT_SUCCESS_CODE"))
    }

    @Test
    fun anUnknownAddressOnTheHostOpensTheLobbyHome() {
        val lobby = open("https://operator.example/no-such-page")!!
        assertEquals(LobbyActivity::class.java.name, lobby.component!!.className)
        assertEquals(true, lobby.getBooleanExtra("LOBBY_CODE", false))
    }

    @Test
    fun aCasinoLinkOpensTheLobbysCasinoPage() {
        val lobby = open("https://operator.example/casino")!!
        ActivityScenario.launch<LobbyActivity>(lobby).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertEquals(NavigationPage.Casino, it.page.value) }
        }
    }

    @Test
    fun aGameLinkOpensTheGame() {
        // Signed in, a game's tap opens its details (whose Play opens the game: CasinoHomeJobTest).
        CashierTestWiring.registerPlayer("linkgame")
        KoinPlatform.getKoin().get<SessionRepository>().updateSession(true)
        val lobby = open("https://operator.example/casino/game/101")!!
        ActivityScenario.launch<LobbyActivity>(lobby).use { scenario ->
            var details: androidx.fragment.app.Fragment? = null
            compose.waitUntil(10_000) {
                scenario.onActivity { details = it.supportFragmentManager.findFragmentByTag("GameDetailsBottomSheet") }
                details != null
            }
            assertEquals(101L, details!!.requireArguments().getLong("gameId"))
        }
    }
}
