/*
 * Shows the user limits history by putting a ComposeView in the fragment and passing the
 * Koin-provided HistoryViewModel to UserLimitsHistoryContent. The fragment keeps no other state
 * and wires no navigation.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.limitshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.HistoryViewModel
import unnamed.UserLimitsHistoryContent

class UserLimitsHistoryFragment : Fragment() {

    private val viewModel: HistoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The fragment's Content, not ComposeView's own (the receiver here), which would call itself.
        setContent { this@UserLimitsHistoryFragment.Content() }
    }

    /**
     * Kept as a separate composable so setContent only forwards to it. It takes no arguments
     * because it reads the view model from the fragment's property.
     */
    @Composable
    private fun Content() {
        UserLimitsHistoryContent(
            viewModel = viewModel,
        )
    }
}
