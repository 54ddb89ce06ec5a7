package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.ContextHolder
import unnamed.DocumentContent

/**
 * Uploads every selected document and reports success once the upload has finished.
 */
class SubmitUploadedDocumentsLambda(
    private val owner: UploadDocumentViewModel,
) : suspend (ContextHolder) -> Unit {
    override suspend operator fun invoke(scope: ContextHolder) {
        // Types whose state is not Selected, or whose document is not Uploaded, still appear here,
        // paired with null.
        val uploadsByType =
            owner.statusByType.map { (documentType, state) ->
                documentType to (state as? DocumentSelectionState.Selected)?.document as? DocumentContent.Uploaded
            }
        val uploadsByDocumentType =
            uploadsByType.map { (documentType, attachments) ->
                owner.toDocumentType(documentType) to attachments
            }
        // Success is posted only after upload returns; if it throws, this line is skipped.
        owner.permissionHelper.uploader.upload(uploadsByDocumentType)
        owner.actions.post(UploadDocumentViewModel.UploadAction.Success)
    }
}
