package com.pelvevan.casino.ui.screens.dashboard.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.CancelSearch
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.ClickChooseProviderHeader
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.ClickGame
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.ClickProvider
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.ResetSearch
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchEvent.Search
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchViewModel.Navigation.Close
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchViewModel.Navigation.GameDetails
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchViewModel.Navigation.Login
import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchViewModel.Navigation.OpenGame
import com.pelvevan.casino.ui.screens.game.GameActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.BaseFragment
import unnamed.BottomSheetHost
import unnamed.CasinoModule
import unnamed.Dismissible
import unnamed.FragmentLambda
import unnamed.RedirectTarget
import unnamed.SearchFragmentArgs
import unnamed.ViewCompositionStrategyHolder
import unnamed.applyLightSystemBars
import unnamed.dependencyScope
import kotlin.LazyThreadSafetyMode

class SearchFragment : BaseFragment() {
    private val navArgs: SearchFragmentArgs by navArgs()
    /**
     * Parameters are built once when the fragment is created; the view model is resolved on first
     * access, under a lock.
     */
    private val viewModel: SearchViewModel by run {
        val parameters = FragmentLambda(this, 2)
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            dependencyScope().get(SearchViewModel::class, null, parameters)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed only when the fragment lifecycle is destroyed, not when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategyHolder.DisposeOnLifecycleDestroyed)
            setContent {
                SearchContent(
                    uiFlow = viewModel.uiFlow,
                    onClickChooseProviderHeader = viewModel.tokenizer.pipe { ClickChooseProviderHeader },
                    onClickProvider = viewModel.tokenizer.pipe { providerId -> ClickProvider(providerId) },
                    onClickGame = viewModel.tokenizer.pipe { game -> ClickGame(game) },
                    onSearch = viewModel.tokenizer.pipe { query -> Search(query) },
                    onCancelSearch = viewModel.tokenizer.pipe { CancelSearch },
                    onResetSearch = viewModel.tokenizer.pipe { ResetSearch(it.label, it.query) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back is intercepted only while the view lifecycle is active; in provider selection it
        // closes that header, otherwise it cancels the search.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Reads the state value twice; the cast relies on both reads giving the same Data
            // state.
            if (viewModel.kotlinStateFlow.value is State.Data && (viewModel.kotlinStateFlow.value as State.Data).isChooseProvider) {
                viewModel.tokenizer.offer(ClickChooseProviderHeader)
            } else {
                viewModel.tokenizer.offer(CancelSearch)
            }
        }

        viewModel
            .eventFlow
            .onEach { event ->
                when (event) {
                    is GameDetails -> {
                        openGameDetails(event.gameId)
                    }

                    Close -> {
                        applyLightSystemBars()
                        // The sheet is the grandparent fragment; if it is not a BottomSheetHost,
                        // nothing is dismissed, but siblings are still told to close.
                        val sheet = parentFragment?.parentFragment as? BottomSheetHost
                        parentFragmentManager.fragments.forEach { fragment ->
                            if (fragment is Dismissible) fragment.onClose()
                        }
                        // Allows dismissing after state is saved, accepting loss of that state.
                        sheet?.dismissAllowingStateLoss()
                    }

                    is Login -> {
                        // Login is requested with the game id as redirect target, so that game can
                        // be opened after sign-in.
                        val destination =
                            CasinoModule.RedirectDestination.RedirectToLogin(
                                authSelection = event.openLoginSelection,
                                redirectTo = RedirectTarget.LoginGameId(event.gameId)
                            )
                        // trySend does not suspend; if the channel cannot accept, the redirect is
                        // dropped.
                        CasinoModule.eventChannel.trySend(destination)
                    }

                    is OpenGame -> {
                        GameActivity.open(requireContext(), event.gameId, false)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
