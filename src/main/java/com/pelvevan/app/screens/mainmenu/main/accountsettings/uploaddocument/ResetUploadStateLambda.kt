package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

/**
 * Reports a failed upload when the upload flow throws.
 */
class ResetUploadStateLambda(
    private val owner: UploadDocumentViewModel,
) : suspend (Throwable) -> Unit {
    /**
     * The error is not inspected; every failure, whatever its cause, posts the same Failure
     * action.
     */
    override suspend operator fun invoke(error: Throwable) {
        owner.actions.send(UploadDocumentViewModel.UploadAction.Failure)
    }
}
