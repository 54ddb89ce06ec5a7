package com.pelvevan.app.screens.auth.login

import android.app.Application
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationServices
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.domain.models.AppError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppConfig
import unnamed.AppCoroutineScope
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.DialogController
import unnamed.GeoLocator
import unnamed.LithuaniaAppConfig
import unnamed.LocationCheckUseCase
import unnamed.LocationStatusProviderImpl
import unnamed.LocationStatusSource
import unnamed.LoginLimitChecker
import unnamed.LoginTracker
import unnamed.LoginViewModelDefinition
import unnamed.LogoutUseCase
import unnamed.RemoteFetchUseCase
import unnamed.SessionRepository
import unnamed.UserCanPlayRepository
import unnamed.ValidationResult

/**
 * Job 4, log in with login and password: the login screen's view model as the app defines it,
 * over the login use case and the sign-in data source against the API stand-in. The location
 * check runs first and, as the device has no location permission here, the screen stays locked;
 * an empty login is refused before any request, a wrong password is reported, and the right one
 * signs the player in and goes on to offer the biometric login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        CashierTestWiring.start(AuthTestWiring.authModule(), module {
            single<AppConfig> { LithuaniaAppConfig() }
            single<LocationStatusSource> {
                LocationStatusProviderImpl(
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
                    LocationServices.getFusedLocationProviderClient(context), Geocoder(context), context, get(),
                )
            }
            factory { LocationCheckUseCase(get()) }
            factory { LogoutUseCase(get(), get(), get(), get()) }
            factory { LoginTracker(get()) }
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single { DialogController() }
            factory { LoginLimitChecker(get()) }
            factory { RemoteFetchUseCase(get()) }
            factory { AppCoroutineScope(0) }
            factory { UserCanPlayRepository(get()) }
            factory { GeoLocator(get()) }
            factory { LoginViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLocationGateHoldsAndThePlayerLogsInWithTheRightPassword() {
        AuthTestWiring.player("onaite")
        val viewModel = app<LoginViewModel>()
        // The screen resumes: the location check runs and fails without a location permission.
        viewModel.onExit()
        waitFor("the location check") { viewModel.locationState.value == AuthCheckLocationView.State.INVALID }
        assertFalse(app<SessionRepository>().sessionActive.value)

        // Nothing typed: both fields are marked and nothing is sent.
        viewModel.onBiometricAuthenticate()
        assertTrue(viewModel.pinState.value is ValidationResult.Invalid)
        assertTrue(viewModel.biometricState.value is ValidationResult.Invalid)
        assertFalse(app<DialogController>().inProgress.value)

        viewModel.email.value = "onaite"
        viewModel.password.value = "not-her-password"
        viewModel.onBiometricAuthenticate()
        waitFor("the wrong password") { viewModel.pinErrors.value != null }
        assertEquals(422, (viewModel.pinErrors.value as AppError.NetworkError).code)
        assertNull(viewModel.actions.value)

        viewModel.password.value = "secret123"
        viewModel.onBiometricAuthenticate()
        waitFor("the login") { viewModel.actions.value != null }
        // A first login on a device with biometrics is offered the biometric login next.
        val next = viewModel.actions.value as LoginViewModel.LoginAction.SuggestFingerprint
        assertEquals("onaite", next.loginData.login)
        assertTrue(app<SessionRepository>().sessionActive.value)
        assertTrue(app<LoginLimitChecker>().store.contains("onaite"))
    }
}
