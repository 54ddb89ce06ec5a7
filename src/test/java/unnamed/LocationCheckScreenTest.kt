package unnamed

import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The location status screen, its view model from the app's own graph (run under
 * App from the manifest) on the device's requirements: the first requirements are shown, never
 * taken as a success; missing Play services come first; a missing permission is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class LocationCheckScreenTest {
    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    @Test
    fun withoutPlayServicesTheScreenWaitsAndAMissingPermissionIsAskedFor() {
        KoinPlatform.getKoin().get<IntegerStore>().update(PackageManager.PERMISSION_DENIED)
        val viewModel = KoinPlatform.getKoin().get<LocationCheckViewModel>()
        viewModel.onExit()
        waitFor { viewModel.state.value != null }
        // The test device has no Play services: that comes before the permission and is never a success.
        assertEquals(LocationStatusViewStrategy.Pending, viewModel.state.value)
        assertNull(viewModel.success.value)

        viewModel.emitRequirementsState()
        waitFor { viewModel.requirementsError.value != null }
        assertNull(viewModel.success.value)
    }
}
