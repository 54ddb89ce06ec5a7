package com.pelvevan.app.screens.auth.enter2faCode

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.multiselect.login.CredentialsFragment
import com.pelvevan.app.screens.pin.PinFragment
import java.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.AuthDataSource
import unnamed.AuthTestWiring
import unnamed.AuthenticationRequest
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.ContentState
import unnamed.ContractRepository
import unnamed.ContractSettings
import unnamed.ContractStore
import unnamed.DataFlow
import unnamed.DataSink
import unnamed.DataSource
import unnamed.DeferredLauncher
import unnamed.DependencyModule
import unnamed.DependencyModuleInit
import unnamed.Enter2faCodeViewModelDefinition
import unnamed.ForcedTermsChecker
import unnamed.LithuaniaAppConfig
import unnamed.LoginStateHolder
import unnamed.LoginViewModel2Definition
import unnamed.NavigationRouter
import unnamed.PersonalApi
import unnamed.PinSettings
import unnamed.ProgressResult
import unnamed.RegistrationActivator
import unnamed.RegistrationStore
import unnamed.RemoteFetchUseCase
import unnamed.Router
import unnamed.ServiceLocator2
import unnamed.SessionRepository
import unnamed.SettingsRepository
import unnamed.TwoFactorRepositoryFactory
import unnamed.UiConfig

/**
 * Job 8 on its screen: with two-factor sign-in on, the password step of the sign-in graph opens the
 * code screen (action_login_to_enter2faCode); a wrong code is refused by the operator and shown on
 * the field, the mailed one signs in and goes on to the create-PIN screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Enter2faCodeScreenJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The create-PIN screen's and the password step's wiring (as LoginSelectionJobTest gives
        // them) and the code screen's view model's (as TwoFactorLoginJobTest gives it).
        CashierTestWiring.start(AuthTestWiring.idleLobbyModule(), Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.pinModule(context), AuthTestWiring.authModule(), Module().also(DependencyModuleInit()), module {
            single<AppConfig> { LithuaniaAppConfig() }
            single<UiConfig> { object : UiConfig {} }
            single { AppSettings(context) }
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single<PinSettings> { ForcedTermsChecker(get<ContentHolder>().content) }
            single<ContentState> { get<SessionRepository>() }
            single<ServiceLocator2> { object : ServiceLocator2 {
                override fun observeProgress() = object : DataFlow<ProgressResult> {
                    override suspend fun collect(collector: FlowCollector<in ProgressResult>) = Unit
                }
            } }
            single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
            single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
            factory { DeferredLauncher(get(), get()) }
            factory { RemoteFetchUseCase(get()) }
            factory { LoginViewModel2Definition(0).invoke(this, it) }
            single<Router> { NavigationRouter() }
            single { TwoFactorRepositoryFactory(1).invoke(this, it) }
            factory { RegistrationActivator(get()) }
            single { SettingsRepository() }
            single { ContractStore() }
            single { ContractRepository() }
            single { ContractSettings() }
            single { LoginStateHolder() }
            single { RegistrationStore() }
            factory { Enter2faCodeViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    @Test
    fun theMailedCodeSignsInOnTheCodeScreenAfterAWrongOne() {
        AuthTestWiring.player("vaiva")
        runBlocking {
            // The player turns two-factor sign-in on and signs out.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("vaiva")))
            app<AuthDataSource>().logout()
        }
        val host = AuthTestWiring.showInSignIn(R.id.credentialsScreen)
        val credentials = host.current() as CredentialsFragment
        credentials.binding.usernameField.editText.setText("vaiva")
        credentials.binding.passwordField.editText.setText("secret123")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        credentials.binding.loginButton.performClick()
        waitFor("the code screen") { host.current() is Enter2faCodeFragment }
        val code = ApiServer.lastCode("vaiva")!!
        val field = compose.onNode(hasSetTextAction())
        val confirm = compose.onNodeWithText("Account data enter 2FA code repeat enter phone number")

        field.performTextInput(if (code == "000000") "111111" else "000000")
        confirm.performClick()
        waitFor("the refusal") { shown("Account data enter 2FA code error") }
        assertFalse(app<SessionRepository>().sessionActive.value)

        field.performTextReplacement(code)
        // The button takes one tap per 600 ms of wall time.
        Thread.sleep(600)
        confirm.performClick()
        waitFor("the create-PIN step") { host.current() is PinFragment }
        assertTrue(app<SessionRepository>().sessionActive.value)
    }
}
