package com.pelvevan.app.common.platform.service

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppsFlyerTracker
import unnamed.CashierTestWiring

/**
 * The push token: a new token that the manifest's FCM service receives, over the started App's
 * graph, reaches the app's AppsFlyer tracker, which gives it to AppsFlyer to tell an uninstall. (AppsFlyer
 * keeps it in the preferences of the first context it met, another test's in a full run, so the test
 * notes what the registered tracker is handed on its way there.)
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenJobTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aNewTokenReachesAppsFlyer() {
        val appsFlyer = CashierTestWiring.app<AppsFlyerTracker>()
        val handed = mutableListOf<String>()
        loadKoinModules(module {
            single<AppsFlyerTracker> {
                object : AppsFlyerTracker by appsFlyer {
                    override fun updateUninstallToken(token: String) {
                        handed += token
                        appsFlyer.updateUninstallToken(token)
                    }
                }
            }
        })
        Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get().onNewToken("token-37")
        assertEquals(listOf("token-37"), handed)
    }
}
