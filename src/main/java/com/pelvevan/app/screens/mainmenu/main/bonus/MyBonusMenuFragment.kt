/*
 * Shows the bonus menu: the fragment takes its binding from MyBonusMenuInflater, puts
 * MyBonusMenuContent into the binding's compose view, and observes the view model's navigation
 * events once observeViewModel runs. Each event becomes a slide-right navigation, either to the
 * enter-bonus-code destination or back.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus

import androidx.core.os.bundleOf
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import unnamed.BaseViewModel
import unnamed.FragmentMyBonusMenuBinding
import unnamed.SlideDirection
import unnamed.canNavigate
import androidx.navigation.fragment.findNavController
import unnamed.observeInFragment
import unnamed.slideNavOptions

class MyBonusMenuFragment : BaseFragment<FragmentMyBonusMenuBinding>(MyBonusMenuInflater) {
    /**
     * Koin's viewModel delegate resolves this, and getViewModel returns it too, so the base
     * fragment works on this same instance.
     */
    private val viewModel: MyBonusMenuViewModel by viewModel()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            observeInFragment(navigation, ::handleNavigation)
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            MyBonusMenuContent(this)
        }
    }

    private fun handleNavigation(navigation: MyBonusMenuViewModel.Navigation) {
        when (navigation) {
            MyBonusMenuViewModel.Navigation.OpenBonusCode -> {
                val navController = findNavController()
                val options = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                // navigate runs only when canNavigate passes, so an event that arrives while the
                // action is not reachable from the current destination is dropped instead of being
                // passed to NavController.
                if (navController.canNavigate(R.id.action_show_enter_bonus_code)) {
                    navController.navigate(R.id.action_show_enter_bonus_code, bundleOf(), options)
                }
            }

            MyBonusMenuViewModel.Navigation.Back -> {
                val navController = findNavController()
                val options = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (navController.canNavigate(R.id.action_back)) {
                    navController.navigate(R.id.action_back, bundleOf(), options)
                }
            }
        }
    }
}
