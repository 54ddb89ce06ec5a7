package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import kotlinx.coroutines.CoroutineScope
import unnamed.DocumentModels

/**
 * Uploads every selected document and reports success once the upload has finished.
 */
class SubmitUploadedDocumentsLambda(
    private val owner: UploadDocumentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Types whose state is not Selected still appear here,
        // paired with null.
        val uploadsByType =
            owner.statusByType.map { (documentType, state) ->
                documentType to (state as? DocumentSelectionState.Selected)?.document
            }
        val uploadsByDocumentType =
            uploadsByType.map { (documentType, attachments) ->
                with(owner) { documentType.toDocumentType() } to attachments
            }
        // Success is posted only after upload returns; if it throws, this line is skipped.
        owner.permissionHelper.uploader.upload(uploadsByDocumentType)
        owner.actions.send(UploadDocumentViewModel.UploadAction.Success)
    }
}
