/*
 * Builds an upload file from the picked Uri on the IO dispatcher, stores it in the screen state
 * unless that document is already uploaded or verified, then recomputes whether submit is allowed.
 */
package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.net.Uri

import unnamed.AppDispatchers
import unnamed.AppLogger
import unnamed.CoroutineRunner
import unnamed.StateLiveData
import unnamed.UploadItem

internal suspend fun selectFileUpload(
  viewModel: HelpUploadViewModel,
  uploadSettings: UploadItem.Settings,
  uri: Uri,
  viewState: StateLiveData<HelpUploadView.State>
) {
  val file = CoroutineRunner.withContext(AppDispatchers.io) { viewModel.documentFactory.createFile(uri, uploadSettings) }
  when (val state = viewState.value!!) {
    is HelpUploadView.State.Empty -> {
      viewState.j(HelpUploadView.State.Selected(kind = state.kind, doctype = state.doctype, file = file))
    }
    is HelpUploadView.State.Selected -> {
      viewState.j(state.copy(file = file))
    }
    is HelpUploadView.State.Uploaded, is HelpUploadView.State.Verified -> {
      AppLogger.warn("[HelpUploadViewModel] onSelectedFile, shouldn't change already uploaded document")
      // Returning here also skips updateCanSubmit, so a finished document's state and the submit
      // flag stay as they were.
      return
    }
  }
    .let { }
  viewModel.updateCanSubmit()
}
