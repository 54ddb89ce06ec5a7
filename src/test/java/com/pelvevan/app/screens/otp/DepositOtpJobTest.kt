package com.pelvevan.app.screens.otp

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.pelvevan.domain.models.BankId
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.Analytics
import unnamed.AppConfig
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.ConfirmDepositUseCase
import unnamed.DepositApi
import unnamed.DepositDataSource
import unnamed.DepositRepository
import unnamed.DepositStatusRequest
import unnamed.LithuaniaAppConfig
import unnamed.OTPPresenterFactory
import unnamed.RequestDepositUseCase
import unnamed.SettingsRepository

/**
 * Job 8, the deposit's one-time code: OtpViewModel as OTPPresenterFactory builds it, for a deposit
 * charged to the phone. Asking for the code again starts a new deposit and the code goes to the
 * phone; a wrong code is refused by the cashier and counts as an attempt, the right one confirms.
 * The cashier is billing: the deposit stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositOtpJobTest {

    @Before
    fun start() = CashierTestWiring.start(module {
        single<Context> { org.robolectric.RuntimeEnvironment.getApplication() }
        single<DepositDataSource> {
            DepositRepository(get(), get<Gson>(), get<Context>().getSharedPreferences("default_v1", 0))
        }
        single<AppConfig> { LithuaniaAppConfig() }
        single { SettingsRepository() }
        single<Analytics> { object : Analytics {} }
        factory { ConfirmDepositUseCase(get()) }
        factory { RequestDepositUseCase(get(), get()) }
        factory { OTPPresenterFactory().invoke(this, it) as OtpViewModel }
    })

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theRightCodeConfirmsTheDepositAndAWrongOneIsRefused() {
        CashierTestWiring.registerPlayer("mobilepayer")
        val phone = "+37060000077"
        val data = OTPData(BigDecimal("20"), BankId(13), "0", null, phone, "3")
        val viewModel = KoinPlatform.getKoin().get<OtpViewModel> { parametersOf(data) }
        val events = mutableListOf<OTPEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effectFlow.collect { events += it } }

        viewModel.submitCode()
        waitFor("the new deposit") { viewModel.otpData.requestId != "0" }
        val code = ApiServer.lastCode(phone)
        assertNotNull(code)

        viewModel.enteredCode.value = "000000".takeIf { it != code } ?: "111111"
        val refused = runCatching { runBlocking { SubmitCodeCoroutine(viewModel).run() } }
        assertTrue(refused.isFailure)
        assertEquals(1, viewModel.attempts.value)
        assertTrue(events.isEmpty())

        viewModel.enteredCode.value = code
        runBlocking { SubmitCodeCoroutine(viewModel).run() }
        assertEquals(listOf<OTPEvent>(OTPEvent.ShowSuccess), events)
        val status = runBlocking { app<DepositApi>().depositStatus(DepositStatusRequest(viewModel.otpData.requestId)) }
        assertEquals(1, status.statusCode())
    }
}
