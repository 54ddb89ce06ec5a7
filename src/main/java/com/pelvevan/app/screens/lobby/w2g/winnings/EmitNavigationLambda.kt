package com.pelvevan.app.screens.lobby.w2g.winnings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun W2gWinningsViewModel.emitNavigation() {
    val viewModel = this

    viewModelScope.launch {
        // Suspends until the navigator is ready, so OpenClaim is never posted while another
        // navigation is pending.
        viewModel.interactor.navigator.waitForNavigation()
        viewModel.navigation.postValue(W2gWinningsViewModel.Navigation.OpenClaim)
    }
}
