package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.ContextResourceProvider
import unnamed.DependencyModule
import unnamed.Document
import unnamed.DocumentModels
import unnamed.DocumentPolicy
import unnamed.Documents
import unnamed.HelpUploadViewModelDefinition
import unnamed.PermissionHelper
import unnamed.ResourceProvider

/**
 * Help upload (job 24) through HelpUploadViewModelDefinition against the API stand-in: each kind the
 * operator asks for shows as its upload view's state (the identity document with its sub types to
 * pick from); once the player has sent a proof of payment, it shows as uploaded, and an uploaded
 * document never counts towards submitting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpUploadJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(
            Module().also(DependencyModule()),
            AccountTestKit.repositoryModule(context),
            module {
                single { context }
                single<ResourceProvider> { ContextResourceProvider(context) }
                single<DocumentPolicy> { object : DocumentPolicy {} }
                factory { HelpUploadViewModelDefinition(0).invoke(this, it) }
            },
        )
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun opened(): HelpUploadViewModel {
        val screen = AccountTestKit.app<HelpUploadViewModel>()
        AccountTestKit.idleUntil { screen.isLoaded.value == true && screen.isLoading.value == false }
        return screen
    }

    @Test
    fun requiredDocumentsShowTheirStatesAndASentOneShowsUploaded() {
        CashierTestWiring.registerPlayer("helpupload")
        val screen = opened()
        val id = screen.idState.value as HelpUploadView.State.Empty
        assertEquals(listOf("passport", "id_card", "driving_licence"), id.subTypes!!.map { it.value })
        assertTrue(screen.paymentState.value is HelpUploadView.State.Empty)

        val view = HelpUploadView(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_App),
            Robolectric.buildAttributeSet().addAttribute(R.attr.uploadTitle, "Identity").build(),
        )
        view.state = id
        assertEquals(View.VISIBLE, view.binding.pickerField.visibility)

        val receipt = File.createTempFile("receipt", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            PermissionHelper.Uploader(AccountTestKit.app()).upload(
                listOf(Documents.DocumentType.DEPOSIT to DocumentModels.UploadFile(receipt, "image/png")))
        }

        val reopened = opened()
        val payment = reopened.paymentState.value as HelpUploadView.State.Uploaded
        assertEquals(Document.Kind.PAYMENT, (payment.document as Document.Section).kind)
        reopened.updateCanSubmit()
        AccountTestKit.idle()
        assertFalse(reopened.canSubmit.value!!)
    }
}
