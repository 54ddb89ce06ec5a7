package com.pelvevan.app.screens.mainmenu.main.help.contactus

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountRepositoryImpl
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.ContactApi
import unnamed.ContactField
import unnamed.ContactUsApi
import unnamed.ContactUsRepository
import unnamed.ContactUsViewModelDefinition
import unnamed.ContextResourceProvider
import unnamed.DependencyModule
import unnamed.DisableAccountService
import unnamed.ResourceProvider
import unnamed.ThemeSourceHolder
import unnamed.UiConfig
import unnamed.UserDataSource
import retrofit2.Retrofit

/**
 * Help, contact us (job 24): the form opens filled with the signed-in player's name and address;
 * with a subject and a message it can be sent, and the operator receives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactUsTest {

    @Before
    fun start() = CashierTestWiring.start(
        Module().also(DependencyModule()),
        AccountTestKit.repositoryModule(ApplicationProvider.getApplicationContext()),
        module {
            single { ContactUsRepository(get<AccountRepositoryImpl>()) }
            single { UserDataSource(get()) }
            single { ContactApi(get<Retrofit>().create(ContactUsApi::class.java)) }
            single<ResourceProvider> { ContextResourceProvider(ApplicationProvider.getApplicationContext()) }
            single<UiConfig> { object : UiConfig {} }
            single { ThemeSourceHolder(DisableAccountService(get<Retrofit>().create(ContactUsApi::class.java))) }
            factory { ContactUsViewModelDefinition(0).invoke(this, it) }
        },
    )

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theFilledFormReachesTheOperator() {
        CashierTestWiring.registerPlayer("writer")
        val screen = AccountTestKit.app<ContactUsViewModel>()
        AccountTestKit.idleUntil { screen.fieldValues[ContactField.Email]?.value != null }
        assertEquals("Ona", screen.fieldValues[ContactField.Name]?.value)
        assertEquals("writer@example.com", screen.fieldValues[ContactField.Email]?.value)
        assertEquals(false, screen.isSubmitEnabled.value)

        screen.setFieldValue(ContactField.Subject, "Bonuses", validate = true)
        screen.setFieldValue(ContactField.Message, "Where is my bonus?", validate = true)
        assertEquals(true, screen.isSubmitEnabled.value)
        runBlocking { screen.submit() }
        AccountTestKit.idleUntil { screen.actions.value == ContactUsViewModel.Action.Submit }
        val received = ApiServer.lastContactMessage()!!
        assertEquals("Where is my bonus?", received["text"])
        assertEquals("Bonuses", received["subject"])
    }
}
