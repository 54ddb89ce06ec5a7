/*
 * Hosts the notification preferences Compose screen inside a fragment and tells the view model
 * whenever the fragment pauses.
 */
package com.pelvevan.app.screens.mainmenu.main.notificationpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationPreferencesFragment : Fragment() {
    private val viewModel: NotificationPreferencesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NotificationPreferencesRoute(
                    viewModel = viewModel,
                )
            }
        }
    }

    override fun onPause() {
        // The pause action is sent before super.onPause, while the fragment is still resumed.
        viewModel.onAction(NotificationPreferencesViewModel.NotificationPreferencesAction.PauseFragment)
        super.onPause()
    }
}
