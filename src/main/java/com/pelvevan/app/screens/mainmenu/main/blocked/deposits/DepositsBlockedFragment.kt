package com.pelvevan.app.screens.mainmenu.main.blocked.deposits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelvevan.app.R
import kotlin.LazyThreadSafetyMode
import unnamed.NavigationHelper
import unnamed.cva
import unnamed.hb5
import unnamed.jj
import unnamed.ju4
import unnamed.my5
import unnamed.t44
import unnamed.v98
import unnamed.zc4

class DepositsBlockedFragment : Fragment() {

    /**
     * Resolved on first access and never synchronized, so it must only be read from the main
     * thread; the instance comes from this fragment's ViewModelStore and so outlives view
     * recreation.
     */
    private val viewModel: DepositsBlockedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        ju4.a(
            DepositsBlockedViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            jj.a(fragment),
            null
        ) as DepositsBlockedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is drawn by Compose inside a ComposeView, so no layout is inflated and the
        // inflater and container go unused.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(cva.a.a)
            setContent {
                DepositsBlockedScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation events are collected against the view lifecycle, not the fragment's, so no
        // event is handled while the view is gone.
        hb5.m(
            t44(v98(viewModel.navigation), ::handleNavigation),
            my5.a(viewLifecycleOwner)
        )
    }

    private fun handleNavigation(navigation: DepositsBlockedViewModel.Navigation) {
        when (navigation) {
            DepositsBlockedViewModel.Navigation.OpenAccountVerification -> {
                // A duplicate or late event can arrive after the destination has already changed,
                // which is why the action is checked before navigating.
                val navController = androidx.navigation.fragment.NavHostFragment.findNavController(this)
                // Only navigate when the action is reachable from the current destination
                if (NavigationHelper.canNavigate(navController, R.id.action_depositsBlocked_to_userVerification)) {
                    navController.navigate(R.id.action_depositsBlocked_to_userVerification, null, null)
                }
            }
        }
    }
}
