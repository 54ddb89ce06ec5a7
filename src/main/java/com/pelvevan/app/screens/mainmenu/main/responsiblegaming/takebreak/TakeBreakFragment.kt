/*
 * Shows the take-a-break screen by returning a ComposeView that renders TakeBreakContent with a
 * Koin-provided TakeBreakViewModel. It wires no navigation or callbacks of its own.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.takebreak

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.TakeBreakContent
import unnamed.TakeBreakViewModel

class TakeBreakFragment : Fragment() {

    private val viewModel: TakeBreakViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the view tree lifecycle, so a new composition is built
        // each time the view is recreated.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TakeBreakContent(
                viewModel = viewModel,
            )
        }
    }
}
