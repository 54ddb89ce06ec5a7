package com.pelvevan.app.screens.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.LobbyActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * Job 38, deep links: a link on the app's host, resolved through the manifest's filter, reaches
 * DeeplinkActivity, which starts the lobby with the link in its extra; a link matching no known
 * address on the host opens the lobby home (LOBBY_CODE).
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkJobTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    init {
        ApiServer.start()
    }

    /** App started Koin for this test's application; the next test's App starts it anew. */
    @After
    fun stop() = stopKoin()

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
        val lobby = open("https://app.pelvevan.test/no-such-page")!!
        assertEquals(LobbyActivity::class.java.name, lobby.component!!.className)
        assertEquals(true, lobby.getBooleanExtra("LOBBY_CODE", false))
    }
}
