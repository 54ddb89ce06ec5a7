/*
 * Builds a small Koin graph from the account kit's modules plus the GeoComply status, retry and
 * location sources, then resolves RetryButtonViewModel. It checks that a failed check reported on
 * the shared status provider raises the attempt number the view model exposes.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The retry button follows the GeoComply attempts: each failed check shows as the next attempt number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryButtonViewModelTest {

    @After
    fun tearDown() = AccountTestKit.stop()

    @Test
    fun failedChecksBecomeTheRetryAttempt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Koin starts inside the test so the graph can use the application context; the status
        // provider is a single, so the later get() returns the instance the graph shares.
        AccountTestKit.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            single { GeoComplyStatusProvider() }
            single { RetryFlowSource(get()) }
            single { StatusSource(LocationServiceChecker(context)) }
            single<Scheduler> { object : Scheduler {} }
            single<ErrorMapper> { object : ErrorMapper { override fun map(context: Context, error: Throwable) = error.message } }
            factory(definition = RetryButtonViewModelDefinition())
        })
        val viewModel = KoinPlatform.getKoin().get<RetryButtonViewModel>()
        // Waits for the initial state, attempt 0, to be published before failing a check.
        AccountTestKit.idleUntil { viewModel.retryState.value?.currentAttemptNumber == 0 }

        KoinPlatform.getKoin().get<GeoComplyStatusProvider>().onCheckFailed()

        AccountTestKit.idleUntil { viewModel.retryState.value?.currentAttemptNumber == 1 }
        // The maximum stays at 3 after one failure.
        assertEquals(3, viewModel.retryState.value?.maxAttemptsNumber)
    }
}
