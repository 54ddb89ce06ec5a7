/*
 * Posts UiState.Ready to the view model's uiState when invoked, ignoring its Unit argument.
 */
package com.pelvevan.app.screens.mainmenu.main.changeaddress

class ResetUiStateAction(
    private val viewModel: ChangeAddressViewModel
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        viewModel.uiState.postValue(ChangeAddressViewModel.UiState.Ready)
    }
}
