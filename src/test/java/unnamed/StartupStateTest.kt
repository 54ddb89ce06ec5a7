/*
 * Drives AppStateObserver and LocationPermissionChecker2 directly, as App.onCreate would start
 * them, under Robolectric with a plain Application. The first test feeds lifecycle events to the
 * observer and reads the phase from the StateProvider of a Koin graph built from the session
 * module. Because the background time is written off the test thread, that test polls shared
 * preferences for it. The second test runs the permission check against real permission states
 * toggled through Robolectric's shadow application.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What App.onCreate starts: the process phase with the time the app left the foreground, and the location permission check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupStateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        // Also runs after the permission test, which starts no Koin context.
        stopKoin()
    }

    @Test
    fun thePhaseFollowsTheProcessLifecycleAndLeavingTheForegroundSavesTheTime() {
        val koin = startKoin {
            androidContext(app)
            modules(Module().also(SessionModuleDeclaration()), module { single { AppStateHolder(SessionHolder(get())) } })
        }.koin
        val observer = AppStateObserver(koin.get())
        // The observer must not read the lifecycle; any access throws and fails the test.
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }
        val phase = koin.get<StateProvider>().states
        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertEquals(Phase.FOREGROUND, phase.value)
        val prefs = app.getSharedPreferences("default_v1", Context.MODE_PRIVATE)
        // Starting writes no background time.
        assertFalse(prefs.contains("KEY_LAST_BACKGROUND_TIME"))

        val before = System.currentTimeMillis()
        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertEquals(Phase.BACKGROUND, phase.value)
        val deadline = System.currentTimeMillis() + 10_000
        // The time is saved asynchronously, so the test polls for up to 10 seconds instead of
        // checking once.
        while (!prefs.contains("KEY_LAST_BACKGROUND_TIME") && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(prefs.getLong("KEY_LAST_BACKGROUND_TIME", 0) >= before)
        // Removing the key lets the pause below prove that it writes the time itself.
        prefs.edit().remove("KEY_LAST_BACKGROUND_TIME").commit()
        observer.onStateChanged(owner, Lifecycle.Event.ON_PAUSE)
        assertEquals(Phase.IDLE, phase.value)
        // Pausing saves the time too; wait for it so that no save outlives the test.
        while (!prefs.contains("KEY_LAST_BACKGROUND_TIME") && System.currentTimeMillis() < deadline + 10_000) Thread.sleep(10)
        assertTrue(prefs.contains("KEY_LAST_BACKGROUND_TIME"))
    }

    @Test
    fun aRevokedLocationPermissionIsReportedOnceAtTheNextCheck() = runBlocking {
        val checker = LocationPermissionChecker2(app, LocationPermissionStore(app.getSharedPreferences("default_v1", Context.MODE_PRIVATE)))
        // True only when a granted permission has since been revoked: no grant gives false, a new
        // grant false, the revocation true once, and the next check false again.
        assertFalse(checker.checkLocationPermission())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertFalse(checker.checkLocationPermission())
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(checker.checkLocationPermission())
        assertFalse(checker.checkLocationPermission())
    }
}
