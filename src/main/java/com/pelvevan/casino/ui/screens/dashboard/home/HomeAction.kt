package com.pelvevan.casino.ui.screens.dashboard.home

/** What the casino home page's content hands its view model (CasinoViewModel.onAction): its search button and filters chip. */
sealed interface HomeAction {
    data object Search : HomeAction
    data object Filters : HomeAction
}
