/*
 * Hosts the custom menu Compose screen inside a fragment and passes it a CustomMenuViewModel
 * obtained through Koin.
 */
package com.pelvevan.app.screens.mainmenu.main.customMenuMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import custommenu.CustomMenuScreen
import custommenu.CustomMenuViewModel
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CustomMenuFragment : Fragment() {

    /**
     * Resolved through Koin on first access, which happens inside the setContent block rather than
     * when the fragment is constructed.
     */
    private val viewModel by lazy { getViewModel<CustomMenuViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewLifecycleOwner.lifecycleScope.launch {

        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it is
            // released with the fragment's view rather than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CustomMenuScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
