package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.DocumentItem

/** What the upload screen shows: the overall review status, each required document and whether submit is on. */
data class UploadDocumentState(
    val status: UploadStatus,
    val documents: List<DocumentItem>,
    val canSubmit: Boolean,
) {
    enum class UploadStatus { None, Pending, Failed, Success }
}
