/*
 * Resolves the messaging service by querying the package for the FCM messaging action, instead of
 * naming the class, so a change to the manifest's registration breaks this test. The service is
 * built by Robolectric with App already created, fed one data message, and the notification
 * manager's shadow is then read back.
 */
package com.pelvevan.app.common.platform.service

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/**
 * Push as the app wires it: the FCM service the manifest names, built over the started App's
 * Koin graph, shows a push on its channel.
 */
@RunWith(RobolectricTestRunner::class)
class PushAppWiringTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theManifestsMessagingServiceShowsAPush() {
        // The query is limited to this package, so services of other packages don't count;
        // single() fails when the manifest registers none or more than one.
        val name = app.packageManager.queryIntentServices(
            android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0,
        ).single().serviceInfo.name
        // The cast fails if the manifest names a class other than CustomFirebaseMessagingService.
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get() as CustomFirebaseMessagingService
        // The data map has one key, message, whose value is JSON text holding title, alert and
        // event.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("message" to """{"title":"Bet settled","alert":"Your bet won","event":"BET_HISTORY"}""")).build())
        // single() also checks that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("push_notifications", shown.channelId)
    }
}
