package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.common.webview.WebViewViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountTestKit.app

/**
 * The view models AppModuleDefinitions binds for the web pages, the no-internet screen and the
 * personal details info (its error without a session; the details signed in are AccountSettingsJobTest's
 * and ProfileFieldsMapperTest's), built through their definitions against the API stand-in and a
 * connection state the test drives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlatformViewModelsTest {
    private val connection = MutableSharedFlow<EventContainer.State>(replay = 1)

    private fun start() = AccountTestKit.start(module {
        single {
            StateHolderWrapper(object : EventContainer {
                override fun checkConnection() = connection.replayCache.lastOrNull() == EventContainer.State.Connected
                override fun events() = object : DataFlow<EventContainer.State> {
                    override suspend fun collect(collector: FlowCollector<in EventContainer.State>) = connection.collect(collector)
                }
            })
        }
        single { AppSettings(ApplicationProvider.getApplicationContext()) }
        single { NetworkStateHandler(get()) }
        single<StatusReporter> { get<NetworkStateHandler>() }
        factory { ProfileRepository(get()) }
        factory { ProfileFieldsMapperFactory(2).invoke(this, it) }
        viewModel { WebViewViewModelDefinition()(this, it) }
        viewModel { LaunchingViewModelDefinition()(this, it) }
        viewModel { StateViewModelDefinition()(this, it) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun connectionChangesReachTheWebPageAndTheNoInternetScreen() {
        start()
        val web = org.koin.mp.KoinPlatform.getKoin().get<WebViewViewModel> { parametersOf("https://example.test/faq", false) }
        val launching = app<LaunchingViewModel>()
        val seen = mutableListOf<Boolean>()
        web.networkErrorFlow.observeForever { seen += it }
        idle()
        assertEquals("https://example.test/faq" to false, web.urlAndIsData.value)

        connection.tryEmit(EventContainer.State.Disconnected)
        idle()
        assertEquals(listOf(false), seen)
        assertEquals(false, launching.connectionState.value)

        connection.tryEmit(EventContainer.State.Connected)
        idle()
        assertEquals(true, launching.connectionState.value)
    }

    @Test
    fun personalDetailsInfoShowsTheErrorWithoutASession() {
        start()
        // No player signed in: the stand-in refuses, and the screen shows its error state.
        val refused = app<StateViewModel>()
        waitUntil { refused.uiState.value != UiState2.Loading }
        assertEquals(UiState2.ErrorOccurred, refused.uiState.value)
        // The stand-in's 401 ends the session in the app's network state.
        assertEquals(ExclusionReason.SESSION_ENDED, app<NetworkStateHandler>().getData().value)
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(200) { if (done()) return; idle(); Thread.sleep(25) }
    }
}
