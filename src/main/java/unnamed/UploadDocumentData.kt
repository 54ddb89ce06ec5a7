/*
 * Pairs a screen state with an optional document selection state.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.DocumentSelectionState

data class UploadDocumentData(
    val type: ScreenState2,
    val state: DocumentSelectionState?
)
