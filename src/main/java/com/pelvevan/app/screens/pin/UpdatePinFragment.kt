package com.pelvevan.app.screens.pin

import unnamed.BaseViewBindingFragment
import unnamed.BaseViewModel
import unnamed.ChildBackHandler
import unnamed.FragmentCommonComposeBinding
import unnamed.IoErrors
import unnamed.NavigationHelper
import unnamed.PinDestination
import unnamed.SlideDirection
import unnamed.ViewHider
import unnamed.launch
import unnamed.navController
import unnamed.observeInFragment

/**
 * Hosts the PIN update screen in a Compose view and turns view model navigation events into
 * fragment navigation.
 */
class UpdatePinFragment : BaseViewBindingFragment<FragmentCommonComposeBinding>(FragmentCommonComposeBinding::inflate), ChildBackHandler {

    private val updatePinViewModel: UpdatePinViewModel by unnamed.viewModel()

    // The back press is always consumed; the view model handles it.
    override fun onBackPressed(): Boolean {
        val viewModel = updatePinViewModel
        viewModel.launch {
            viewModel.onAction(PinAction.Back)
        }
        // Returning true keeps the host from popping this fragment itself; leaving happens only
        // through a Close event.
        return true
    }

    override fun getViewModel(): BaseViewModel<*, *, *> = updatePinViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(updatePinViewModel.events, ::handleNavigation)
    }

    override fun setupViews() {
        getBinding().composeView.apply {
            setContent {
                // The fragment itself is passed as the controller for the composable content.
                UpdatePinContent(controller = this@UpdatePinFragment)
            }
        }
    }

    private fun handleNavigation(navigation: UpdatePinViewModel.Navigation) {
        when (navigation) {
            UpdatePinViewModel.Navigation.Close -> {
                // The root is hidden before popping so the screen is not shown while the back
                // stack changes.
                ViewHider.hide(getBinding().root)
                NavigationHelper.popBackStack(navController, this, null)
            }
            UpdatePinViewModel.Navigation.UpdatePin -> {
                NavigationHelper.navigate(
                    navController,
                    PinDestination(PinViewState.CreateState),
                    IoErrors.createTask(SlideDirection.RIGHT, null, false, false)
                )
            }
        }
    }
}
