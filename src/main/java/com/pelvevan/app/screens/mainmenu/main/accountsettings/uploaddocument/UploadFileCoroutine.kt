/*
 * Uploads the picked file under the category's mapped document type, then stores a Selected state
 * holding the response and the sub type fields of the given previous state, whatever its kind, and
 * recomputes the screen state and submit flag; an upload that throws leaves the map untouched.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import android.net.Uri
import unnamed.DocumentCategory
import kotlinx.coroutines.CoroutineScope

class UploadFileCoroutine(
    private val viewModel: UploadDocumentViewModel,
    private val documentType: DocumentCategory,
    private val uri: Uri,
    private val previousState: DocumentSelectionState,
) {
    suspend operator fun CoroutineScope.invoke() {
        val response = viewModel.documentUploader.upload(uri, with(viewModel) { documentType.toDocumentType() })
        viewModel.statusByType[documentType] = when (val it = previousState) {
            is DocumentSelectionState.Empty,
            is DocumentSelectionState.Uploaded,
            is DocumentSelectionState.Accepted,
            is DocumentSelectionState.Rejected -> DocumentSelectionState.Selected(it.subType, it.subTypes, response)
            is DocumentSelectionState.Selected -> DocumentSelectionState.Selected(it.subType, it.subTypes, response)
        }
        viewModel.updateCanSubmit()
    }
}
