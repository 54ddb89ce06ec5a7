/*
 * Shows the customer card as a Compose screen inside a fragment. The view model is resolved the
 * first time it is read, from this fragment's view model store, its default creation extras and
 * the scope FragmentOwnerResolver returns for it. onCreateView returns a ComposeView that passes
 * that view model to CustomerCardContent.
 */
package com.pelvevan.app.screens.mainmenu.main.customercard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import unnamed.CustomerCardContent
import unnamed.CustomerCardViewModel
import unnamed.FragmentOwnerResolver
import unnamed.ViewModelResolver
import unnamed.getScope

class CustomerCardFragment : Fragment() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on one thread; here
     * it happens inside setContent, when the view is composed.
     */
    private val viewModel: CustomerCardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        ViewModelResolver.resolveViewModel(
            CustomerCardViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            FragmentOwnerResolver.getScope(fragment),
            null
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // This strategy disposes the composition when the lifecycle owner of the view tree is
            // destroyed, so each recreated view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CustomerCardContent(viewModel)
            }
        }
    }
}
