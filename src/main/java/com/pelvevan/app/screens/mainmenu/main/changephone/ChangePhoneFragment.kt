/*
 * Hosts the phone-change Compose screen inside a view-binding fragment whose view model is
 * injected by Koin. The fragment observes the view model's navigation events and navigates back
 * when it receives Back.
 */
package com.pelvevan.app.screens.mainmenu.main.changephone

import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.FragmentChangePhoneBinding
import unnamed.lightSystemBars
import unnamed.navigateBack
import unnamed.observeInFragment

class ChangePhoneFragment :
    BaseViewBindingFragment<ChangePhoneViewModel, FragmentChangePhoneBinding>(
        viewBindingInflater = FragmentChangePhoneBinding::inflate
    ) {

    override val viewModel: ChangePhoneViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.navigationEvents, ::onNavigate)
    }

    override fun onPause() {
        super.onPause()
        // Calls lightSystemBars after the base class handles the pause.
        lightSystemBars()
    }

    override fun setupViews() = with(binding) {
        composeView.setContent {
            ChangePhoneScreen(viewModel)
        }
    }

    /**
     * Back is the only case this expression-bodied when covers, so any new Effect case needs a
     * branch here.
     */
    private fun onNavigate(event: ChangePhoneViewModel.Effect) = when (event) {
        ChangePhoneViewModel.Effect.Back -> findNavController().navigateBack(this)
    }
}
