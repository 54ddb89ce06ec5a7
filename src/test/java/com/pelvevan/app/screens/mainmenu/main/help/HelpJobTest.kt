package com.pelvevan.app.screens.mainmenu.main.help

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AnalyticsTracker
import unnamed.DeviceInfoProvider
import unnamed.DocumentPolicy
import unnamed.EventSink2
import unnamed.HelpOption
import unnamed.HelpViewModelDefinition
import unnamed.PersonalApi
import unnamed.SessionHandler
import unnamed.SessionRepository
import androidx.test.core.app.ApplicationProvider
import retrofit2.Retrofit

/**
 * Help (job 24): the help screen lists its entries by the brand's policy; uploading documents is
 * offered only once the player is signed in (signed out, the entry is held back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpJobTest {

    @Before
    fun start() = AccountTestKit.start(module {
        single { SessionRepository(get<Retrofit>().create(PersonalApi::class.java), SessionHandler()) }
        single<unnamed.ContentState> { get<SessionRepository>() }
        single<DocumentPolicy> { object : DocumentPolicy {} }
        single { AnalyticsTracker(DeviceInfoProvider(ApplicationProvider.getApplicationContext()), EventSink2(emptyList())) }
        factory { HelpViewModelDefinition(0, 0).invoke(this, it) }
    })

    @After
    fun stop() = AccountTestKit.stop()

    @Test
    fun uploadIsOfferedOnlyToASignedInPlayer() {
        val help = AccountTestKit.app<HelpViewModel>()
        val signedOut = listOf(HelpOption.CONTACT_US, HelpOption.TERMS, HelpOption.PRIVACY_POLICY, HelpOption.SEND_EMAIL, HelpOption.LIVE_CHAT)
        AccountTestKit.idleUntil { help.questions.value == signedOut }

        AccountTestKit.app<SessionRepository>().updateSession(true)
        AccountTestKit.idleUntil { help.questions.value!!.size == 6 }
        assertEquals(HelpOption.UPLOAD_DOCUMENTS, help.questions.value!![1])
    }
}
