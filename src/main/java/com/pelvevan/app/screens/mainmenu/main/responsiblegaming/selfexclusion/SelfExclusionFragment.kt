/*
 * Hosts the self-exclusion screen as a Compose tree inside a fragment. The view model comes from
 * Koin, and the only way out wired here is a callback that navigates to the responsible gaming
 * main fragment.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.selfexclusion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.SelfExclusionContent
import unnamed.SelfExclusionViewModel

class SelfExclusionFragment : Fragment() {

    private val viewModel: SelfExclusionViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal to the view tree lifecycle, so the composition does not outlive the
        // fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SelfExclusionContent(
                viewModel = viewModel,
                openMainScreen = {
                    findNavController().navigate(
                        SelfExclusionFragmentDirections.actionResponsibleGamingMainFragment()
                    )
                },
            )
        }
    }
}
