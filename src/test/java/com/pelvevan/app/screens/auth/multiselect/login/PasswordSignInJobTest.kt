package com.pelvevan.app.screens.auth.multiselect.login

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.DataSink
import unnamed.DataSource
import unnamed.DeferredLauncher
import unnamed.LithuaniaAppConfig
import unnamed.LoginViewModel2Definition
import unnamed.RemoteFetchUseCase
import unnamed.SessionRepository
import unnamed.UiConfig
import unnamed.ValidationResult

/**
 * Job 4 (multiselect sign-in), the password step: LoginViewModel2 as its definition builds it, over
 * the login use case against the API stand-in. A wrong password is reported as invalid
 * credentials; the right one signs the player in and, as the brand offers a PIN and the player has
 * none, goes on to create one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordSignInJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(AuthTestWiring.idleLobbyModule(), AuthTestWiring.authModule(), module {
            single<AppConfig> { LithuaniaAppConfig() }
            single<UiConfig> { object : UiConfig {} }
            single { AppSettings(context) }
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
            single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
            factory { DeferredLauncher(get(), get()) }
            factory { RemoteFetchUseCase(get()) }
            factory { LoginViewModel2Definition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theRightPasswordSignsInAndAsksForAPin() {
        AuthTestWiring.player("jurgita")
        val viewModel = app<LoginViewModel2>()

        viewModel.login.value = "jurgita"
        viewModel.password.value = "not-her-password"
        viewModel.submit()
        waitFor("the wrong password") { viewModel.errors4.value != null }
        assertTrue(viewModel.errors4.value is LoginViewModel2.LoginError.InvalidCredentials)
        assertNull(viewModel.actionEvents.value)

        viewModel.password.value = "secret123"
        viewModel.submit()
        waitFor("the sign-in") { viewModel.actionEvents.value != null }
        assertEquals(ValidationResult.NavigationSuccess, viewModel.loginValidation.value)
        assertEquals(LoginViewModel2.LoginAction.CreatePin, viewModel.actionEvents.value)
        assertTrue(app<SessionRepository>().sessionActive.value)
    }
}
