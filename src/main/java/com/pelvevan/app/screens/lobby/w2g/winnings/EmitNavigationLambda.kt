package com.pelvevan.app.screens.lobby.w2g.winnings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun W2gWinningsViewModel.emitNavigation() {
    val viewModel = this

    viewModelScope.launch {
        // The player's status is read again before the claim goes on.
        viewModel.interactor.navigator.refreshUserData()
        viewModel.navigation.postValue(W2gWinningsViewModel.Navigation.OpenClaim)
    }
}
