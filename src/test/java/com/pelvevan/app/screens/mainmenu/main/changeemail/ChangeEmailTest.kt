package com.pelvevan.app.screens.mainmenu.main.changeemail

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.EmailApi
import unnamed.EventSink2
import unnamed.PersonalApi
import unnamed.ValidationError
import unnamed.ValidationResult

/** Job 18, change e-mail: the screen's form checks the new address and its repeat, then sends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangeEmailTest {

    @Before
    fun start() = AccountTestKit.start(module {
        single { EmailApi(EmailApi.Service(get())) }
        single { EventSink2(emptyList()) }
        viewModel { (email: String) -> ChangeEmailViewModel(email, 0L, get(), get()) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    /** What the screen does as the player types the address and its repeat. */
    private fun ChangeEmailViewModel.type(address: String, repeat: String) {
        email.value = address
        passwordResult.value = sendQueue.validate(address)
        savedEmail.value = repeat
        emailResult.value = errorHandler.validate(repeat)
    }

    private fun playersEmail() = runBlocking { AccountTestKit.app<PersonalApi>().getUserStatus("").email }

    @Test
    fun theNewAddressReachesTheAccount() {
        AccountTestKit.register("mailer")
        val screen = org.koin.mp.KoinPlatform.getKoin().get<ChangeEmailViewModel> { parametersOf(playersEmail()) }
        screen.type("mailer.new@example.com", "mailer.new@example.com")
        screen.submit()
        AccountTestKit.idleUntil { screen.events.value != null || screen.errors.value != null }
        assertEquals(ChangeEmailViewModel.Event.Success, screen.events.value)
        assertEquals("mailer.new@example.com", playersEmail())
    }

    @Test
    fun aRepeatThatDiffersSendsNothing() {
        AccountTestKit.register("typo")
        val before = playersEmail()
        val screen = org.koin.mp.KoinPlatform.getKoin().get<ChangeEmailViewModel> { parametersOf(before) }
        screen.type("typo.new@example.com", "typo.new@example.co")
        assertEquals(ValidationResult.Invalid(ValidationError.NotMatching), screen.emailResult.value)
        assertFalse(screen.canSubmit())
        screen.submit()
        AccountTestKit.idle()
        assertNull(screen.events.value)
        assertEquals(before, playersEmail())
    }
}
