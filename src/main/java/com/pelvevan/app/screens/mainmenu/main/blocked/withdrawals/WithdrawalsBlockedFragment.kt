/*
 * Hosts the blocked-withdrawals Compose screen and routes its view model's navigation events to
 * the user-verification destination. A single lazily resolved Koin view model feeds both the
 * composed content and a collector started in onViewCreated. That collector runs on the view
 * lifecycle's scope. A fragment returning from the back stack therefore gets one fresh collector
 * per view, not a stack of duplicates.
 */
package com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelvevan.app.R
import kotlin.LazyThreadSafetyMode
import unnamed.NavigationHelper
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
class WithdrawalsBlockedFragment : Fragment() {

    /**
     * Resolved from Koin against this fragment's viewModelStore, so the same instance survives
     * rotation. LazyThreadSafetyMode.NONE skips locking, which leaves the first access to a single
     * thread.
     */
    private val viewModel: WithdrawalsBlockedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        resolveViewModel(
            WithdrawalsBlockedViewModel::class,
            viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            null,
            fragment.getKoinScope(),
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WithdrawalsBlockedScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event emitted before this line runs, or after the view is destroyed, finds no
        // collector and is lost, because the flow keeps no replay.
        viewModel.navigation.asSharedFlow().onEach(::handleNavigation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleNavigation(navigation: WithdrawalsBlockedViewModel.Navigation) {
        when (navigation) {
            // If another Navigation subtype is added, this when is no longer exhaustive and the
            // compiler requires a branch here.
            WithdrawalsBlockedViewModel.Navigation.OpenAccountVerification -> {
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
                // Only navigate when the action is reachable from the current destination
                if (NavigationHelper.canNavigate(navController, R.id.action_withdrawalsBlocked_to_userVerification)) {
                    navController.navigate(R.id.action_withdrawalsBlocked_to_userVerification, Bundle(), null)
                }
            }
        }
    }
}
