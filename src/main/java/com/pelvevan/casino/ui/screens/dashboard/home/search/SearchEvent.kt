/*
 * Defines the user actions the search screen passes to the view model's onAction: querying,
 * resetting, cancelling, tapping a game, the provider header or a provider.
 */
package com.pelvevan.casino.ui.screens.dashboard.home.search

import unnamed.HomeItem

sealed interface SearchEvent {
    data class ResetSearch(val which: String, val query: String) : SearchEvent
    data class Search(val query: String) : SearchEvent
    data object CancelSearch : SearchEvent
    data class ClickGame(val gameDetails: HomeItem.GameDetailsWithFavorites) : SearchEvent
    data object ClickChooseProviderHeader : SearchEvent
    data class ClickProvider(val providerId: Long) : SearchEvent
}
