/*
 * Hosts the gambling-terms Compose screen in a Fragment and connects the view model's effect and
 * error streams to navigation and error display. The view model comes from Koin. onCreateView
 * returns a ComposeView tied to the view's lifecycle, and onViewCreated subscribes to effects and
 * screen errors.
 */
package com.pelvevan.app.screens.terms.updategamblingterms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseScreen
import unnamed.observeInFragment

class UpdateGamblingTermsFragment : Fragment() {

    val viewModel: GamblingTermsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val extras = ComposeView(requireContext())
        // The composition is disposed with the fragment's view rather than the fragment, so a
        // recreated view gets a fresh composition.
        extras.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        extras.setContent {
            GamblingTermsScreen(viewModel)
        }
        return extras
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Effects go to NavigationHandlerReference, which navigates with this fragment's
        // NavController.
        observeInFragment(this, viewModel.effects, NavigationHandlerReference(this))
        // activity!! throws if the fragment is detached, and the cast fails unless the host
        // activity is a BaseScreen.
        val screen = activity!! as BaseScreen<*, *>
        observeInFragment(this, viewModel.screenErrors, screen::showError)
        super.onViewCreated(view, savedInstanceState)
    }
}
