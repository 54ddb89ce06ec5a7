/*
 * Shows game search as a Compose screen inside a fragment and turns the view model's one-off
 * events into navigation. The view model is created from the nav arguments. The screen renders
 * from it, and the back button feeds actions back into it. eventFlow is collected for as long as
 * the view lives, and its events open game details, start a game, request a login redirect, or
 * close the enclosing sheet.
 */
package com.pelvevan.casino.ui.screens.dashboard.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.CancelSearch
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.ClickChooseProviderHeader
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel.SearchEvent.Close
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel.SearchEvent.GameDetails
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel.SearchEvent.Login
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel.SearchEvent.OpenGame
import com.pelvevan.casino.ui.screens.game.GameActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AuthDestination
import unnamed.CasinoModule
import unnamed.Dismissible
import unnamed.GameDetailsFragment
import unnamed.SearchFragmentArgs
import unnamed.hideKeyboard

class SearchFragment : GameDetailsFragment() {
    private val navArgs: SearchFragmentArgs by navArgs()
    /** Its parameters: the live casino or not, and the provider the search starts on (0: none). */
    private val viewModel: GameSearchViewModel by viewModel { parametersOf(navArgs.isLive, navArgs.providerId) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed when the view's lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SearchScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so the callback goes away with the view. While enabled it
        // consumes every back press: an expanded provider list is collapsed first, and only
        // otherwise is the search cancelled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (viewModel.uiState.value.providersExpanded) {
                viewModel.onAction(ClickChooseProviderHeader)
            } else {
                viewModel.onAction(CancelSearch)
            }
        }

        // Collection runs in the view's lifecycle scope, so events arriving after the view is
        // destroyed are not handled here.
        viewModel
            .eventFlow
            .onEach { event ->
                when (event) {
                    is GameDetails -> {
                        showGameDetails(event.gameId)
                    }

                    Close -> {
                        hideKeyboard()
                        // The sheet is taken to be the grandparent fragment; if that is not a
                        // DialogFragment, sheet is null and the dismissal below does nothing.
                        val sheet = parentFragment?.parentFragment as? DialogFragment
                        // Every Dismissible fragment in this manager is told to close before the
                        // sheet is dismissed.
                        parentFragmentManager.fragments.forEach { fragment ->
                            if (fragment is Dismissible) fragment.onClose()
                        }
                        // Dismissing with state loss allowed means it also goes through after the
                        // fragment's state has been saved.
                        sheet?.dismissAllowingStateLoss()
                    }

                    is Login -> {
                        // A null gameId gives AuthDestination.None, so after login no game is
                        // opened.
                        val destination =
                            CasinoModule.RedirectDestination.RedirectToLogin(
                                event.openLoginSelection,
                                event.gameId?.let { AuthDestination.Game(it) } ?: AuthDestination.None
                            )
                        // trySend does not suspend, and its result is not checked, so a send that
                        // fails is not retried.
                        CasinoModule.EVENT_CHANNEL.trySend(destination)
                    }

                    is OpenGame -> {
                        GameActivity.start(requireContext(), event.gameId, false)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
