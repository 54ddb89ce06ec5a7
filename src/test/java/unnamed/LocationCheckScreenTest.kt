package unnamed

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The location status screen (job 11), its view model from its definition on the device's
 * requirements: the first requirements are shown, never taken as a success; missing Play services
 * come first; a missing permission is asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationCheckScreenTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        startKoin {
            androidContext(context)
            modules(org.koin.core.module.Module().also(StorageModuleDeclaration()))
            // The device's location services as the app registers them (its location module).
            modules(org.koin.core.module.Module().also(ServiceRegistrationModule()))
            modules(module {
                single<AppConfig> { LithuaniaAppConfig() }
                single { EventSink2(emptyList()) }
                single<IntegerStore> { IntegerStoreDefinition().invoke(this, it) }
                factory { LocationCheckViewModelDefinition(0).invoke(this, it) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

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
