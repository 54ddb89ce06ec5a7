package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.DocumentCategory

/**
 * User intents from the upload screen; the two type actions carry the document type of the entry
 * being selected or cleared.
 */
sealed interface UploadDocumentsAction {
    data object Back : UploadDocumentsAction
    data object Submit : UploadDocumentsAction
    data class DocumentTypeSelected(val documentType: DocumentCategory) : UploadDocumentsAction
    data class ClearSelectedDocumentType(val documentType: DocumentCategory) : UploadDocumentsAction
    data object Close : UploadDocumentsAction
    data object ContactSupport : UploadDocumentsAction
}
