package unnamed

import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.RegisterDataBundle
import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor

/**
 * The registration's consent step: ClaimState, registered by AppModuleDefinitions through
 * ScopedFactory under the name its fragment uses (RegisterConsentViewModel), lists the
 * consents the brand asks for; the account is created with the operator through
 * RegistrationLoginUseCase, which signs the new player in, and the step then empties the
 * registration's bundle, reports the registration as confirmed and goes on to the terms. Run under
 * App from the manifest with the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterConsentJobTest {

    private val tracker = AuthTestWiring.RecordingTracker()

    init {
        CashierTestWiring.startApp()
    }

    /** What the step reports is read off the analytics sink: a recording tracker in place of Firebase's. */
    @Before
    fun recordTheAnalytics() = loadKoinModules(module { single { EventSink2(listOf(tracker)) } })

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theNewAccountIsSignedInAndTheBundleEmptied() {
        val viewModel = app<ClaimState>()
        viewModel.onExit()
        CashierTestWiring.idle()
        assertEquals(RegistrationConsent.entries.size, viewModel.consentItems.value!!.size)

        val bundle = app<RegisterDataBundle>().apply {
            email = "gabija@example.com"
            password = "Kaunas-2026"
            personalData[FieldKey.Phone] = "+37060000077"
            consentData[ConsentItem.Terms] = true
        }
        val result = runBlocking { app<RegistrationLoginUseCase>().register(bundle, false) }
        assertEquals(LoginInteractor.LoginResult.Success, result)

        val loginData = LoginData("gabija@example.com", "Kaunas-2026")
        runBlocking { viewModel.handleLogin(loginData) }
        waitFor("the step's result") { viewModel.registerResultEvent.value != null }
        // The operator's terms come first for a new account, carrying the fingerprint offer (biometrics at hand).
        assertEquals(ClaimState.RegisterResult.Terms(TermsMode.TermsModeEvent.SuggestBiometric(loginData)), viewModel.registerResultEvent.value)
        assertNull(bundle.email)
        assertEquals(listOf(AnalyticsEvent.ConfirmedRegistration(false)), tracker.events.filterIsInstance<AnalyticsEvent.ConfirmedRegistration>())
    }
}
