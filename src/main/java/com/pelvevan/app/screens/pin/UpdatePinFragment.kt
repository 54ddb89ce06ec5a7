/*
 * Hosts a Compose PIN-update screen inside a view-binding fragment, with the Koin-provided
 * controller driving the composable content. The controller's events stream is observed and turned
 * into navigation. Close hides the root view and pops the back stack. UpdatePin opens the PIN
 * fragment in its create state with a right slide. Back presses are handed to the controller as
 * PinAction.Back, so leaving the screen comes back only through an event.
 */
package com.pelvevan.app.screens.pin

import base.BaseViewBindingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModel
import unnamed.ChildBackHandler
import unnamed.ComposeViewBinding
import unnamed.IoErrors
import unnamed.NavigationHelper
import unnamed.ToPinFragment
import unnamed.SlideDirection
import unnamed.ViewHider
import unnamed.launch
import unnamed.navController
import unnamed.observeInFragment
import unnamed.PinUpdateScreen
import com.pelvevan.app.screens.pin.PinCloseController as UpdatePinViewModel

class UpdatePinFragment : BaseViewBindingFragment<ComposeViewBinding>(ComposeViewBinding::inflate), ChildBackHandler {

    /**
     * Koin's viewModel delegate resolves this lazily, so getViewModel, the event observer and the
     * composable all get the same instance.
     */
    val updatePinViewModel: UpdatePinViewModel by viewModel()

    // The back press is always consumed; the view model handles it.
    override fun handleBackPress(): Boolean {
        val viewModel = updatePinViewModel
        viewModel.launch {
            viewModel.onAction(PinAction.Back)
        }
        return true
    }

    override fun getViewModel(): BaseViewModel = updatePinViewModel

    override fun observeViewModel() {
        // The super call keeps the base class's own observation running before event handling is
        // added.
        super.observeViewModel()
        observeInFragment(updatePinViewModel.events, ::handleNavigation)
    }

    override fun setupViews() {
        getBinding().composeView.apply {
            setContent {
                // The view model is the controller of the composable content.
                PinUpdateScreen(updatePinViewModel)
            }
        }
    }

    private fun handleNavigation(navigation: UpdatePinViewModel.PinEvent) {
        when (navigation) {
            UpdatePinViewModel.PinEvent.Close -> {
                ViewHider.hide(getBinding().root)
                NavigationHelper.popBackStack(navController, this, null)
            }
            UpdatePinViewModel.PinEvent.UpdatePin -> {
                NavigationHelper.navigate(
                    navController,
                    ToPinFragment(PinViewState.CreateState),
                    IoErrors.createNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            }
        }
    }
}
