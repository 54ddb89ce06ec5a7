/*
 * Routes upload-document screen actions to the view model. Submit, ClearSelectedDocumentType,
 * DocumentTypeSelected and Close are guarded by the busy flag. getAndSet(true) lets a branch
 * proceed only if the flag was false, and each branch that proceeds then launches ResetBusyStep
 * through ViewModelFlowHelpers. ContactSupport and Back skip the guard and go straight to the
 * actions channel.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.RefreshItemCoroutine
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.ResetUploadStateLambda
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.SubmitUploadedDocumentsLambda
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsAction

class UploadDocumentEventHandler(
    private val viewModel: UploadDocumentViewModel
) : (UploadDocumentsAction) -> Unit {
    override fun invoke(action: UploadDocumentsAction) {
        val data = viewModel.actions
        val sending = viewModel.busy
        when (action) {
            is UploadDocumentsAction.Submit -> {
                // Submit shows global progress while loading, runs SubmitUploadedDocumentsLambda
                // inside the flow, and hands errors to ResetUploadStateLambda.
                if (!sending.getAndSet(true)) {
                    viewModel.launchFlowWithDefaults(
                        onLoading = viewModel::setGlobalProgressVisibility,
                        onError = ResetUploadStateLambda(viewModel),
                    ) { SubmitUploadedDocumentsLambda(viewModel)(this) }
                    // Launched as its own flow right after the submit flow starts, not inside it.
                    ViewModelFlowHelpers.launchFlowWithDefaults(
                        viewModel = viewModel,
                        block = ResetBusyStep(viewModel)
                    )
                }
            }

            is UploadDocumentsAction.ClearSelectedDocumentType -> {
                if (!sending.getAndSet(true)) {
                    // Runs RefreshItemCoroutine for the action's document type, with the flow
                    // scope as its receiver.
                    ViewModelFlowHelpers.launchFlowWithDefaults(
                        viewModel = viewModel,
                        block = { scope -> with(RefreshItemCoroutine(viewModel, action.documentType)) { scope.invoke() } }
                    )
                    ViewModelFlowHelpers.launchFlowWithDefaults(
                        viewModel = viewModel,
                        block = ResetBusyStep(viewModel)
                    )
                }
            }

            is UploadDocumentsAction.DocumentTypeSelected -> {
                if (!sending.getAndSet(true)) {
                    // The selection is stored before refreshEvents is signalled, so the refresh
                    // sees the new type.
                    viewModel.selectedType = action.documentType
                    viewModel.refreshEvents.trySend(Unit)
                    ViewModelFlowHelpers.launchFlowWithDefaults(
                        viewModel = viewModel,
                        block = ResetBusyStep(viewModel)
                    )
                }
            }

            UploadDocumentsAction.ContactSupport -> {
                // trySend does not suspend, and its result is ignored, so a send that fails is
                // dropped.
                data.trySend(UploadDocumentViewModel.UploadAction.ContactSupport)
            }

            UploadDocumentsAction.Back -> {
                data.trySend(UploadDocumentViewModel.UploadAction.Back)
            }

            UploadDocumentsAction.Close -> {
                if (!sending.getAndSet(true)) {
                    // Unlike Back, Close is sent only when the busy flag was clear.
                    data.trySend(UploadDocumentViewModel.UploadAction.Close)
                    ViewModelFlowHelpers.launchFlowWithDefaults(
                        viewModel = viewModel,
                        block = ResetBusyStep(viewModel)
                    )
                }
            }
        }
    }
}
