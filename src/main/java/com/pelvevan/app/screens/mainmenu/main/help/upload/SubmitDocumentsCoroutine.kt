package com.pelvevan.app.screens.mainmenu.main.help.upload

import unnamed.UploadItem

internal suspend fun submitDocuments(viewModel: HelpUploadViewModel) {
  val frontState = viewModel.idFrontState.value as? HelpUploadView.State.Selected
  val idFront = frontState?.file as? UploadItem.File // null when no file was selected
  // the document kind is only sent together with a front file
  val documentCode = if (idFront != null) frontState?.kind?.code else null
  // Only a Selected state counts, so uploaded or verified sides are sent as null rather than
  // resent.
  val idBack = (viewModel.idBackState.value as? HelpUploadView.State.Selected)?.let { it.file as? UploadItem.File } // null when no file was selected
  val selfie = (viewModel.selfieState.value as? HelpUploadView.State.Selected)?.let { it.file as? UploadItem.File } // null when no file was selected

  viewModel.documentsInteractor.repository.uploadDocuments(idFront, documentCode, idBack, selfie)
  // Finished is emitted only after uploadDocuments returns; a throw there leaves the screen in
  // place.
  viewModel.navigation.k(HelpUploadViewModel.Navigation.Finished)
}
