package com.pelvevan.app.common.platform.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.pelvevan.app.screens.push.NotificationClickReceiverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.push.PushSdk
import unnamed.AppStateHolder
import unnamed.CashierTestWiring
import unnamed.Phase
import unnamed.PushHandler

/**
 * A push is received by the app's FCM service, shown on its channel and routed on click,
 * run under App from the manifest: the push SDK stand-in and the app state come from its own graph.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    init {
        CashierTestWiring.startApp()
    }

    private val sdk get() = CashierTestWiring.app<PushHandler>() as PushSdk
    private val phase get() = CashierTestWiring.app<AppStateHolder>().phaseState

    @After
    fun stop() = CashierTestWiring.stop()

    /**
     * A getter as well: each use builds and creates a new service instance, while posted
     * notifications pile up in the one NotificationManager shadow for the whole test.
     */
    private val service get() = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()

    /**
     * The pairs become the message's data map; the sender is only the address the builder needs.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data.toMap()).build())

    private fun shown(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Clicks [notification] and returns the intent of the screen its receiver opens. */
    private fun click(notification: Notification): Intent {
        // savedIntent is the intent Robolectric keeps inside the PendingIntent; every click must
        // go through the receiver activity.
        val clickIntent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationClickReceiverActivity::class.java.name, clickIntent.component!!.className)
        return open(clickIntent)
    }

    private fun open(clickIntent: Intent): Intent {
        // Only create() is run; idling the main looper lets its posted work finish, after which
        // the receiver must be finishing, and nextStartedActivity hands over the intent it
        // started.
        val activity = Robolectric.buildActivity(NotificationClickReceiverActivity::class.java, clickIntent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component

    @Test
    fun sdkPushIsShownOnItsChannelAndItsClickOpensBetHistory() {
        push("message" to """{"title":"Bet settled","alert":"Your bet won","event":"BET_HISTORY"}""")
        val notification = shown().single()
        assertEquals("push_notifications", notification.channelId)
        assertEquals("Bet settled", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your bet won", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Auto-cancel is set, so a tap also removes the notification.
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)

        val next = click(notification)
        // Through the splash, which checks the session and hands the extra on to the lobby.
        assertEquals(launcher, next.component)
        assertTrue(next.getBooleanExtra("BET_HISTORY_NOTIFICATION", false))
    }

    @Test
    fun aClickWithNoPushTypeOpensTheAppPlainly() {
        // A bare intent with no extras, as from a click that carries no push type.
        val next = open(Intent(app, NotificationClickReceiverActivity::class.java))
        assertEquals(launcher, next.component)
        // Any extra key other than the referrer makes this fail.
        assertNull(next.extras?.keySet()?.firstOrNull { it != "android.intent.extra.REFERRER" })
    }

    @Test
    fun sdkPushesFollowTheAppStateAndTheForegroundSetting() {
        // Foreground together with the stored setting set to false: a push received now posts
        // nothing.
        phase.value = Phase.FOREGROUND
        // commit() writes at once, so the next push already reads false.
        app.getSharedPreferences("push_sdk", Context.MODE_PRIVATE).edit()
            .putBoolean(CustomFirebaseMessagingService.SHARED_SHOW_FOREGROUND_NOTIFICATIONS, false).commit()
        push("message" to """{"title":"Hidden"}""")
        assertEquals(0, shown().size)
        // Uninstall tracking pushes are never shown.
        phase.value = Phase.BACKGROUND
        // The key alone marks the push; its value plays no part.
        push("af-uinstall-tracking" to "x")
        assertEquals(0, shown().size)
        // An unknown event gives a plain push with the fallback title.
        push("message" to """{"event":"SOMETHING_NEW"}""")
        // The fallback title is the app's label from the manifest; single() also shows the two
        // earlier pushes posted nothing.
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(),
            shown().single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun sportPushesOpenTheirEventOrFallBack() {
        // Sport pushes carry their fields as top-level keys, and action is JSON whose EventPath
        // the click hands on as the redirect extra.
        push("event" to "SPORT_EVENT_ACTION", "title" to "Goal", "body" to "1:0",
            "action" to """{"EventPath":"/football/event-1","NotificationId":7}""")
        assertEquals("/football/event-1", click(shown().single()).getStringExtra("SPORT_REDIRECT_NOTIFICATION"))
        // Without an event path there is nowhere to go: the push is shown as a plain one.
        push("event" to "SPORT_EVENT_ACTION", "title" to "Odd", "body" to "x", "action" to "not json")
        // Two shown: the first sport push is still there, and the one with an unreadable action is
        // posted too.
        assertEquals(2, shown().size)
        // Picked by title because both notifications are on screen.
        val plain = click(shown().first { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Odd" })
        assertNull(plain.getStringExtra("SPORT_REDIRECT_NOTIFICATION"))
    }

    @Test
    fun aNewTokenGoesToThePushSdk() {
        service.onNewToken("token-1")
        assertEquals("token-1", sdk.token)
    }
}
