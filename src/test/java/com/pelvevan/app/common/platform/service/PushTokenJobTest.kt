package com.pelvevan.app.common.platform.service

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring

/**
 * Job 37, the push token: a new token that the manifest's FCM service receives, over the started App's
 * graph, reaches AppsFlyer, which keeps it to tell an uninstall.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aNewTokenReachesAppsFlyer() {
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onNewToken("token-37")
        val appsFlyer = app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        assertEquals("token-37", appsFlyer.getString("afUninstallToken", null))
    }
}
