package com.pelvevan.app.screens.nointernet

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.pelvevan.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/**
 * Job 39, the no-internet screen: a retry without a connection keeps the screen open; once the
 * check finds the connection the app is marked started and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class NoInternetJobTest {
    init {
        ApiServer.start()
    }

    @Test
    fun retryWithoutConnectionStaysAndAConnectionClosesTheScreen() {
        ActivityScenario.launch(NoInternetActivity::class.java).use { scenario ->
            scenario.onActivity { screen ->
                screen.handleConnectionResult(isRetry = true, isConnected = false)
                assertTrue(!screen.isFinishing)
                screen.handleConnectionResult(isRetry = true, isConnected = true)
                assertTrue((screen.application as App).started)
                assertTrue(screen.isFinishing)
            }
            assertEquals(Lifecycle.State.DESTROYED, scenario.state)
        }
    }
}
