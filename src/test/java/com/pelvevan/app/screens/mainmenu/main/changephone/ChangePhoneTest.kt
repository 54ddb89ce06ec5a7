package com.pelvevan.app.screens.mainmenu.main.changephone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AppConfig
import unnamed.ErrorMapper
import unnamed.FeatureFlags
import unnamed.FieldKey
import unnamed.LithuaniaAppConfig
import unnamed.PhoneUseCase
import unnamed.ProfileFieldsMapper
import unnamed.ProfileRepository
import unnamed.UiConfig
import unnamed.ValidationError
import unnamed.ValidationResult

/** Job 18, change phone: the player's new number reaches the account under the country prefix. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePhoneTest {

    @Before
    fun start() = AccountTestKit.start(module {
        single<AppConfig> { LithuaniaAppConfig() }
        single { ProfileRepository(get()) }
        single { ProfileFieldsMapper(get()) }
        single { PhoneUseCase(PhoneUseCase.Api(get())) }
        single<UiConfig> { object : UiConfig {} }
        single<ErrorMapper> { object : ErrorMapper { override fun map(context: android.content.Context, error: Throwable) = error.message } }
        viewModel { ChangePhoneViewModel(get(), get(), FeatureFlags(), get(), get()) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    private fun playersPhone() = runBlocking { AccountTestKit.app<ProfileFieldsMapper>().fetchProfileFields()[FieldKey.Phone]?.first }

    private fun submit(screen: ChangePhoneViewModel, number: String): List<ChangePhoneEffect> {
        val effects = mutableListOf<ChangePhoneEffect>()
        val collecting = CoroutineScope(Dispatchers.Unconfined)
        collecting.launch { screen.effects.collect { effects += it } }
        screen.onAction(ChangePhoneAction.ChangePhone(number))
        screen.onAction(ChangePhoneAction.Submit)
        AccountTestKit.idleUntil { effects.isNotEmpty() || screen.screenErrors.value != null || screen.phoneState.value !is ValidationResult.Valid }
        collecting.cancel()
        return effects
    }

    @Test
    fun aNewNumberReachesTheAccount() {
        AccountTestKit.register("caller")
        val screen = AccountTestKit.app<ChangePhoneViewModel>()
        assertEquals(listOf(ChangePhoneEffect.ShowSuccess), submit(screen, " 61234567 "))
        val phone = playersPhone()
        assertEquals("+37061234567", phone)
    }

    @Test
    fun aShortNumberIsRefusedWithoutARequest() {
        AccountTestKit.register("shortnumber")
        val screen = AccountTestKit.app<ChangePhoneViewModel>()
        val before = playersPhone()
        assertTrue(submit(screen, "6123").isEmpty())
        assertEquals(ValidationResult.Invalid(ValidationError.InvalidFormat), screen.phoneState.value)
        assertEquals(before, playersPhone())
    }
}
