/*
 * Resets one category's pending selection on refresh: a Selected entry is rebuilt from the view
 * model's cached uploads for the special-cased brand or emptied otherwise, other states stay, and
 * the screen state and submit flag are then recomputed.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import unnamed.DocumentCategory
import unnamed.Brand
import kotlinx.coroutines.CoroutineScope

class RefreshItemCoroutine(
    private val viewModel: UploadDocumentViewModel,
    private val documentType: DocumentCategory,
) {

    suspend operator fun CoroutineScope.invoke() {
        // A category absent from the map returns here, before updateCanSubmit runs.
        viewModel.statusByType[documentType] = when (val it = viewModel.statusByType[documentType] ?: return) {
            is DocumentSelectionState.Rejected,
            is DocumentSelectionState.Empty,
            is DocumentSelectionState.Accepted,
            is DocumentSelectionState.Uploaded -> it
            is DocumentSelectionState.Selected -> when (Brand.current()) {
                Brand.Betarabia -> viewModel.createItemState(
                    with(viewModel) { documentType.toDocumentType() },
                    viewModel.uploadedDocuments
                )
                else -> DocumentSelectionState.Empty(it.subType, it.subTypes)
            }
        }
        viewModel.updateCanSubmit()
    }
}
