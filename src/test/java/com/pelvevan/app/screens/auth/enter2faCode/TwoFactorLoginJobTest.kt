package com.pelvevan.app.screens.auth.enter2faCode

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.AppSettings
import unnamed.AuthTestWiring
import unnamed.AuthenticationRequest
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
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
import unnamed.HeldValue
import unnamed.LoginInteractor
import unnamed.LoginStateHolder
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
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.ValueHolder7
import unnamed.ValueStream

/**
 * Job 8, two-factor sign-in: after the password, the code screen's view model (as its definition
 * builds it) signs the player in with the code the operator sent. A wrong code is refused by the
 * operator and flags the field; the right one signs in and, as the brand offers a PIN and the
 * player has none, goes on to create one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TwoFactorLoginJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AuthTestWiring.authModule(),
            AccountTestKit.repositoryModule(context), Module().also(DependencyModuleInit()), module {
                single<Context> { context }
                single { AppSettings(context) }
                single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
                single<PinSettings> { ForcedTermsChecker(get<ContentHolder>().content) }
                single<ContentState> { get<SessionRepository>() }
                single<ServiceLocator2> { object : ServiceLocator2 {
                    override fun observeProgress() = object : DataFlow<ProgressResult> {
                        override suspend fun collect(collector: FlowCollector<in ProgressResult>) = Unit
                    }
                } }
                // The signed-in player's holder: no player is held.
                single<ValueHolder7> { object : ValueHolder7 {
                    override val flow: ValueStream<HeldValue> get() = error("not observed")
                    override fun setCurrent(value: HeldValue) = Unit
                    override fun current(): HeldValue = null
                } }
                single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
                single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
                factory { DeferredLauncher(get(), get()) }
                factory { RemoteFetchUseCase(get()) }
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

    @Test
    fun theMailedCodeSignsInAndAWrongOneIsRefused() {
        AuthTestWiring.player("dovile")
        runBlocking {
            // The player turns two-factor sign-in on and signs out.
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", enabled = true))
            app<PersonalApi>().authenticate(AuthenticationRequest("secret123", true, ApiServer.lastCode("dovile")))
            app<unnamed.AuthDataSource>().logout()
            // The password step: the operator mails a code and the code screen opens.
            assertEquals(LoginInteractor.LoginResult.TwoFactorAuthenticationNeeded,
                app<LoginInteractor>().login(LoginData("dovile", "secret123"), false))
        }
        val code = ApiServer.lastCode("dovile")
        assertNotNull(code)
        val params = Enter2faCodeViewModel.Params.Login(SuccessAction.CLOSE, true, "dovile", "secret123")
        val viewModel = KoinPlatform.getKoin().get<Enter2faCodeViewModel> { parametersOf(params) }

        viewModel.handleAction(Action.ConfirmCode(if (code == "000000") "111111" else "000000"))
        waitFor("the wrong code") { viewModel.screenErrors.value != null }
        assertEquals(ValidationResult.Invalid(ValidationError.InvalidCode), viewModel.screenState.value.validation)
        assertNull(viewModel.eventSink.value)

        viewModel.handleAction(Action.ConfirmCode(code!!))
        waitFor("the sign-in") { viewModel.eventSink.value != null }
        assertEquals(Enter2faCodeViewModel.Effect.CreatePin, viewModel.eventSink.value)
        assertTrue(app<SessionRepository>().isLoggedIn())
        assertEquals(true, app<LoginStateHolder>().loggedIn.replayCache.single())
    }
}
