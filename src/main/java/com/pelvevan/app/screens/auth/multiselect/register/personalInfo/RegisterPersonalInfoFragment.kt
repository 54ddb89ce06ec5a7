/*
 * Hosts the personal-info registration step in a Compose view and turns the view model's event
 * stream into navigation or an auth response. The view model is resolved once, on first access,
 * from the fragment's store and scope. observeViewModel subscribes onNavigate to that view model's
 * events, and setupViews hands the same instance to PersonalInfoScreen, so screen input and
 * emitted events go through one object.
 */
package com.pelvevan.app.screens.auth.multiselect.register.personalInfo

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import java.util.Base64
import unnamed.BaseViewBindingFragment
import unnamed.FragmentOwnerResolver
import unnamed.FrameComposeBinding
import unnamed.SlideDirection
import unnamed.ViewModelResolver
import unnamed.hideKeyboard
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.closeScreen
import unnamed.getLocalizedString
import unnamed.navigateBack
import unnamed.observeInFragment
import unnamed.sendAuthResponse

class RegisterPersonalInfoFragment : BaseViewBindingFragment<RegisterPersonalInfoViewModel, FrameComposeBinding>(FrameComposeBinding::inflate) {

  // Resolved lazily from the fragment's own store, extras and scope
  override val viewModel: RegisterPersonalInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
    ViewModelResolver.resolve(
      RegisterPersonalInfoViewModel::class,
      viewModelStore,
      defaultViewModelCreationExtras,
      FragmentOwnerResolver.scopeOf(this),
      null
    )
  }

  override fun observeViewModel() {
    super.observeViewModel()
    observeInFragment(viewModel.events, ::onNavigate)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including a return from a later screen, not only when the step first
    // appears.
    viewModel.onExit()
  }

  override fun onPause() {
    super.onPause()
    // Dismisses the soft keyboard whenever this step is covered or left.
    hideKeyboard()
  }

  override fun setupViews() {
    binding.composeView.setContent {
      PersonalInfoScreen(viewModel)
    }
  }

  private fun onNavigate(action: RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent) {
    when (action) {
      // Loading and Conflict share one branch that closes the screen; Conflict's payload is not
      // read.
      RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Loading,
      is RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Conflict -> {
        findNavController().closeScreen(this)
      }
      is RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Validation -> {
        val navController = findNavController()
        val navOptions = buildNavOptions(SlideDirection.RIGHT, null, false, navController)
        // Destination id of the next registration step
        if (navController.canNavigate(R.id.toRegisterNextStep)) {
          val bundle = Bundle()
          // The next step gets the registration id carried by the Validation event, plus a fixed
          // false onlyIdenfy flag.
          bundle.putInt("registrationId", action.registrationId)
          bundle.putBoolean("onlyIdenfy", false)
          navController.navigate(R.id.toRegisterNextStep, bundle, navOptions)
        }
      }
      // The account is made but not signed in (the step registers as a retry): the registration's
      // steps are left for the selection they started from, whose login signs the new player in.
      RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Success -> {
        // Goes back to registerSelectionFragment rather than just one screen.
        findNavController().navigateBack(this, R.id.registerSelectionFragment)
      }
      RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Back -> {
        findNavController().navigateBack(this)
      }
      RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Completed -> {
        val message = getLocalizedString(R.string.terms_of_service)
        // The localized text is UTF-8 encoded and then sent as Base64; for example, "Hi" would be
        // sent as "SGk=".
        sendAuthResponse(
          Base64.getEncoder().encodeToString(message.toByteArray(Charsets.UTF_8))
        )
      }
      is RegisterPersonalInfoViewModel.RegisterPersonalInfoEvent.Dismiss -> {
        // Sends a null response, unlike Completed, which sends encoded text.
        sendAuthResponse(null)
      }
    }
  }
}
