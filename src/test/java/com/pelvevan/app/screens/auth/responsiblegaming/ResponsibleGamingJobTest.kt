package com.pelvevan.app.screens.auth.responsiblegaming

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.domain.models.auth.LoginData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AnalyticsTracker2
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.DependencyModule
import unnamed.DialogController
import unnamed.LimitsProvider
import unnamed.LoginLimitChecker
import unnamed.ModuleFactory4
import unnamed.PreferencesType
import unnamed.RemoteFetchUseCase
import unnamed.ScreenTitleSetter

/**
 * Job 12, the responsible-gaming notice at login: a player who confirms it has the play limits
 * loaded, the confirmation recorded, the login remembered as known and the sign-in goes on to the
 * fingerprint offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponsibleGamingJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.authModule(), module {
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single { DialogController() }
            factory { ScreenTitleSetter(get()) }
            factory { LoginLimitChecker(get(named(PreferencesType.DEFAULT))) }
            factory { RemoteFetchUseCase(get()) }
            factory { LimitsProvider(get()) }
            factory { ModuleFactory4(0).invoke(this, it) as ResponsibleGamingViewModel }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun confirmingTheNoticeLoadsTheLimitsAndGoesOn() {
        AuthTestWiring.player("rokas")
        val loginData = LoginData("rokas", "secret123")
        val viewModel: ResponsibleGamingViewModel = KoinPlatform.getKoin().get {
            parametersOf(loginData, false, ResponsibleGamingDialogType.DEFAULT)
        }
        assertEquals(true, viewModel.dialogState.value.showMyLimitsText)

        viewModel.handleAction(ResponsibleGamingDialogAction.UnderstandClicked)
        waitFor("the notice to close") { viewModel.events.value != null || viewModel.errors.value != null }
        assertEquals(null, viewModel.errors.value)
        // A first sign-in on this device, with biometrics at hand and no terms to accept.
        assertEquals(ResponsibleGamingViewModel.ResponsibleGamingEvent.SuggestFingerprintEvent(loginData), viewModel.events.value)
        waitFor("the confirmation") { app<AnalyticsTracker2>().confirmed.value }
        assertTrue(app<LoginLimitChecker>().store.contains("rokas"))
    }
}
