/*
 * Hosts the enter-bonus-code screen: the compose view renders EnterBonusCodeScreen from the view
 * model's code and redeemEnabled and sends user actions back to onEvent. When the view model emits
 * Success, the fragment publishes a fragment result for the bonus list and then slides to the
 * history destination.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.FragmentBonusCodeBinding
import unnamed.SlideDirection
import unnamed.canNavigate
import unnamed.observeInFragment
import unnamed.slideNavOptionsWithPopUp

class EnterBonusCodeFragment : BaseFragment<EnterBonusCodeViewModel, FragmentBonusCodeBinding>(EnterBonusCodeInflater) {
    override val viewModel: EnterBonusCodeViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    override fun setupViews() {
        binding.composeView.setContent {
            // Observes the FlowState values inside the composition, so changes to code or
            // redeemEnabled recompose the screen.
            val code by viewModel.code.observeAsState("")
            val redeemEnabled by viewModel.redeemEnabled.observeAsState(false)
            // The screen keeps no text state of its own: every keystroke and click goes through
            // viewModel::onEvent and comes back as new code or redeemEnabled values.
            EnterBonusCodeScreen(code, redeemEnabled, viewModel::onEvent)
        }
    }

    private fun handleNavigation(navigation: EnterBonusCodeViewModel.Navigation) {
        when (navigation) {
            EnterBonusCodeViewModel.Navigation.Success -> {
                // The bonus list waits for this result to load again (as the success screen's finish sends it).
                setFragmentResult("ADD_BONUS_CODE_REQUEST", bundleOf("ADD_BONUS_CODE_RESULT" to 1))
                // The result is set before navigating, while this fragment is still attached,
                // because setFragmentResult goes through its parent fragment manager.
                val navController = findNavController()
                val options = slideNavOptionsWithPopUp(SlideDirection.RIGHT, R.id.nav_graph, false, false, navController)
                // As in the bonus menu, navigation is skipped when the history action cannot be
                // taken from the current destination.
                if (navController.canNavigate(R.id.action_show_history)) {
                    navController.navigate(R.id.action_show_history, bundleOf(), options)
                }
            }
        }
    }
}
