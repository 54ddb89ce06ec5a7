package com.pelvevan.app

import androidx.core.content.FileProvider
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import unnamed.CasinoModule

/**
 * Test setup: on a device each start of the app is a new process, but here every test's App is
 * created in the same JVM, so what the process keeps in static holders would reach the next test.
 * Before each test's application is created this clears what such holders keep from the last one:
 * FileProvider's path roots (the last test's data directory) and the casino's once-a-process module
 * load, with the casino page and the lobby it kept.
 */
class FreshProcessForTests : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val roots = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        synchronized(roots) { roots.clear() }
        for (flag in listOf("started", "initialized")) {
            (CasinoModule::class.java.getDeclaredField(flag).apply { isAccessible = true }.get(CasinoModule) as AtomicBoolean).set(false)
        }
        CasinoModule.casinoFragment = null
        CasinoModule.lobbyState = null
    }
}
