package com.pelvevan.app

import android.app.Activity
import androidx.activity.ComponentActivity
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.app.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Issue 3: the app starts from its launcher (App from the manifest, its Koin graph, the API
 * stand-in) and the splash routes a new player on to the lobby, as the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private var screens = emptyList<Activity>()

    /** The lobby's view models stop listening (the casino's redirect channel is static), then the graph. */
    @After
    fun stop() {
        screens.filterIsInstance<ComponentActivity>().forEach { it.viewModelStore.clear() }
        stopKoin()
    }

    @Test
    fun theLauncherReachesTheLobby() {
        // The splash's start-up work (the operator's texts and settings) may take some seconds on a slow machine.
        screens = StartApp.start(seconds = 10)
        assertEquals(listOf(SplashActivity::class.java, LobbyActivity::class.java), screens.map { it.javaClass })
    }
}
