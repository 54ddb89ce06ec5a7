/*
 * Starts a Koin graph by hand with the application context, the Lithuania config and the storage
 * declarations. It then checks the first-run flag, the location permission check and two config
 * values, and stops the graph afterwards.
 */
package unnamed

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start-up settings App.onCreate reads, as the storage module provides them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSettingsTest {

    @Test
    fun firstRunOnlyOnTheFirstStartAndTrackingFollowsThePermission() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val koin = startKoin {
            modules(module { single { app as android.content.Context } }, module { single<AppConfig> { LithuaniaAppConfig() } })
            modules(org.koin.core.module.Module().also(StorageModuleDeclaration()))
        }.koin
        try {
            val settings = koin.get<AppSettings>()
            assertTrue(settings.isFirstRun())
            // The first call marks the run, so a second AppSettings on the same application no
            // longer reports a first run.
            assertFalse(AppSettings(app).isFirstRun())
            assertFalse(settings.isLocationTrackingEnabled())
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            // Granting the permission after the first check changes the same instance's answer, so
            // the permission is read on each call.
            assertTrue(settings.isLocationTrackingEnabled())
            assertEquals(false, koin.get<UiConfig>().usesSystemLocale())
            assertEquals("https://operator.example/", koin.get<UrlConfig>().urlHome)
        } finally {
            // Stopping in finally frees the global Koin context even when an assertion fails, so a
            // later startKoin does not find a graph already started.
            stopKoin()
        }
    }
}
