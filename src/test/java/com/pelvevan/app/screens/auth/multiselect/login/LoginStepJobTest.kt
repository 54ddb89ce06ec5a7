package com.pelvevan.app.screens.auth.multiselect.login

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import stubs.api.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ConfigProvider
import unnamed.DataSink
import unnamed.DataSource
import unnamed.DeferredLauncher
import unnamed.KeyValueStore
import unnamed.KeyValueStoreImpl
import unnamed.LithuaniaAppConfig
import unnamed.LoginInteractor
import unnamed.LoginViewModel3Definition
import unnamed.RemoteFetchUseCase
import unnamed.UiConfig

/**
 * Job 4 (multiselect sign-in), the step after a sign-in: LoginViewModel3 as its definition builds
 * it runs its login step for each value its store's long channel carries: as the brand offers a PIN,
 * a signed-in player goes on to create one, unless the operator has published new terms, which come
 * first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginStepJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(AuthTestWiring.authModule(), module {
            single<AppConfig> { LithuaniaAppConfig() }
            single<UiConfig> { object : UiConfig {} }
            single<ConfigProvider> { object : ConfigProvider { override val config: AppConfig = get() } }
            single { AppSettings(context) }
            single<KeyValueStore> { KeyValueStoreImpl() }
            single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
            single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
            factory { DeferredLauncher(get(), get()) }
            factory { RemoteFetchUseCase(get()) }
            factory { LoginViewModel3Definition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aSignedInPlayerGoesOnToCreateAPinOrToTheNewTerms() {
        AuthTestWiring.player("ruta")
        runBlocking { app<LoginInteractor>().login(LoginData("ruta", "secret123"), false) }
        val viewModel = app<LoginViewModel3>()
        val store = app<KeyValueStore>()

        store.setLong(1)
        waitFor("the next step") { viewModel.navigation.value != null }
        assertEquals(LoginViewModel3.LoginDestination.CreatePin, viewModel.navigation.value)

        // the operator publishes new terms: the player accepts them before any PIN
        viewModel.navigation.value = null
        ApiServer.publishTerms()
        store.setLong(2)
        waitFor("the terms step") { viewModel.navigation.value != null }
        assertEquals(LoginViewModel3.LoginDestination.Terms(TermsMode.TermsModeEvent.Close), viewModel.navigation.value)
        assertNull(viewModel.errors.value)
    }
}
