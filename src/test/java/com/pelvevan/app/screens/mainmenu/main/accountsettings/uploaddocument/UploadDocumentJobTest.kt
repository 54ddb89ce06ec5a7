/*
 * Exercises the document upload view model taken straight from the app's dependency graph, with no
 * fragment shown. `opened()` fetches the view model and waits until `loadingFlow` turns false. The
 * first test drives the upload steps as objects. UploadFileCoroutine takes a temp file's URI and
 * the category's current selection state. SubmitUploadedDocumentsLambda is then run on the test's
 * coroutine scope, and the first emitted action is read. The second test submits with nothing
 * picked and routes any thrown exception to ResetUploadStateLambda; it expects Failure as the
 * first action.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import android.net.Uri
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentState.UploadStatus
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.DocumentCategory

/**
 * Document upload through UploadDocumentViewModelDefinition against the API stand-in:
 * the operator's required documents are listed, a picked identity document is sent and, on the
 * next visit, shown waiting for review; with nothing picked submit stays off and a send fails.
 */
@RunWith(RobolectricTestRunner::class)
class UploadDocumentJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun opened(): UploadDocumentViewModel {
        val screen = AccountTestKit.app<UploadDocumentViewModel>()
        AccountTestKit.idleUntil { !screen.loadingFlow.value }
        return screen
    }

    @Test
    fun aPickedDocumentIsSentAndShownPending() {
        CashierTestWiring.registerPlayer("documented")
        val screen = opened()
        val state = screen.stateFlow.value
        // The list is compared in order, so the categories must arrive in exactly this sequence.
        assertEquals(
            listOf(DocumentCategory.NATIONAL_ID, DocumentCategory.PROOF_OF_ADDRESS, DocumentCategory.BANK_STATEMENT),
            state.documents.map { it.type },
        )
        assertEquals(UploadStatus.None, state.status)

        // Three arbitrary bytes are enough for a file to exist at the URI; createTempFile adds a
        // random part to the name.
        val scan = File.createTempFile("passport", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        runBlocking {
            // getValue throws if NATIONAL_ID has no selection entry, so that category must be
            // among the loaded documents.
            val pick = UploadFileCoroutine(screen, DocumentCategory.NATIONAL_ID, Uri.fromFile(scan), screen.statusByType.getValue(DocumentCategory.NATIONAL_ID))
            with(pick) { invoke() }
            // The pick alone must be enough to enable submit.
            assertTrue(screen.stateFlow.value.canSubmit)
            SubmitUploadedDocumentsLambda(screen)(this)
            // first() suspends until an action is emitted.
            assertEquals(UploadDocumentViewModel.UploadAction.Success, screen.actions.first())
        }

        // Loads again after the send; the document must now read as waiting for review, with its
        // selection as Uploaded.
        val reopened = opened()
        assertEquals(UploadStatus.Pending, reopened.stateFlow.value.status)
        assertTrue(reopened.statusByType[DocumentCategory.NATIONAL_ID] is DocumentSelectionState.Uploaded)
    }

    @Test
    fun withNothingPickedSubmitIsOffAndASendFails() {
        CashierTestWiring.registerPlayer("undocumented")
        val screen = opened()
        runBlocking {
            // Recomputed with no selections, so submit must be off.
            screen.updateCanSubmit()
            assertFalse(screen.stateFlow.value.canSubmit)
            // If the send throws, the exception goes to the reset lambda, which must emit Failure;
            // if it does not throw, Failure must come from the submit itself.
            try {
                SubmitUploadedDocumentsLambda(screen)(this)
            } catch (error: Exception) {
                ResetUploadStateLambda(screen)(error)
            }
            assertEquals(UploadDocumentViewModel.UploadAction.Failure, screen.actions.first())
        }
    }
}
