package unnamed

/** Passes errors to [CasinoViewModel.postError] as a suspending callback. */
fun viewModelErrorHandler(viewModel: CasinoViewModel): suspend (Throwable) -> Unit = viewModel::postError
