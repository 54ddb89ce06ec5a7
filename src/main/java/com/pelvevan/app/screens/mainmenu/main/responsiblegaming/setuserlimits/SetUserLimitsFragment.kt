package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.update
import unnamed.LimitsRepository
import unnamed.SetUserLimitsContent
import unnamed.SetUserLimitsViewModel
import unnamed.launchFlowWithDefaults

/**
 * Compose host for setting user limits, with a link to the limits history screen.
 */
class SetUserLimitsFragment : Fragment() {

    private val viewModel: SetUserLimitsViewModel by viewModel()

    /**
     * The limits service is injected here and handed to the composable rather than read inside the
     * view model.
     */
    private val userLimitsService: LimitsRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposing on view-tree lifecycle destroy matches the fragment's view lifetime, so back
        // stack re-creation builds a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The fragment's Content, not ComposeView's own (the receiver here), which would call itself.
        setContent { this@SetUserLimitsFragment.Content() }
    }

    @Composable
    private fun Content() {
        SetUserLimitsContent(
            viewModel = viewModel,
            userLimitsService = userLimitsService,
            openUserLimitsHistory = {
                findNavController().navigate(
                    SetUserLimitsFragmentDirections.actionSetUserLimitsFragmentToUserLimitsHistoryFragment(),
                )
            },
        )
    }

    /**
     * Loading starts once the view exists; launchFlowWithDefaults gets the view model's loading
     * flag and its loader (a failure goes to the log), so each new view triggers a load.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.launchFlowWithDefaults(
            progress = { loading -> viewModel.state.update { it.copy(isLoading = loading) } },
        ) { viewModel.submitValidLimits() }
    }
}
