package com.pelvevan.app.screens.auth.verify

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.DependencyModule
import unnamed.CashierTestWiring.waitFor
import unnamed.DokobitClient
import unnamed.MobileIdRepository
import unnamed.ModuleFactorySwitch
import unnamed.Permission
import unnamed.PermissionChecker
import unnamed.SmartIdRepository
import unnamed.SourceHolder2
import unnamed.VerifyViewModelDefinition

/**
 * Job 5, e-ID verification of a registration: VerifyViewModel as its definition builds it. The
 * automated check opens the e-ID service's page (its stand-in) and asks for the camera first;
 * Smart-ID asks the operator's e-ID service for a PIN and hands it to the PIN screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerifyJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AuthTestWiring.authModule(), AccountTestKit.repositoryModule(context), module {
            single { ModuleFactorySwitch(1).invoke(this, it) as DokobitClient }
            single { SourceHolder2(PermissionChecker(context)) }
            single { SmartIdRepository() }
            single { MobileIdRepository() }
            factory { VerifyViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aRegistrationIsVerifiedOnTheServicePageOrWithASmartIdPin() {
        val viewModel = KoinPlatform.getKoin().get<VerifyViewModel> { parametersOf(5) }

        viewModel.handleAction(VerifyAction.OpenAutomatedVerification)
        waitFor("the service page") { viewModel.effects.value != null }
        val web = viewModel.effects.value as VerifyViewModel.Effect.ShowWeb
        assertTrue(web.redirectUrl, web.redirectUrl.startsWith(ApiServer.baseUrl() + "eid/smartid"))
        assertEquals(arrayListOf(Permission.CAMERA), web.neededPermissions)

        viewModel.handleAction(VerifyAction.OpenSmartID)
        waitFor("the PIN") { viewModel.effects.value is VerifyViewModel.Effect.ShowPin }
        val pin = viewModel.effects.value as VerifyViewModel.Effect.ShowPin
        assertEquals(4, pin.pin.length)
        assertEquals(FlowMode.VerificationFlowMode, pin.flow)
        assertEquals(5, pin.data?.registrationId)
    }
}
