package com.pelvevan.casino.ui.screens.dashboard.home

/** What the casino home page's content hands its view model (CasinoViewModel.onAction): its filters chip (its search button sends HomeEvent's). */
sealed interface HomeAction {
    data object Filters : HomeAction
}
