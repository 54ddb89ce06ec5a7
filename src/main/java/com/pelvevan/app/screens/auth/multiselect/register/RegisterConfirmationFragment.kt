package com.pelvevan.app.screens.auth.multiselect.register

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.databinding.FragmentRegisterConfirmationBinding
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.FieldKey
import unnamed.RegisterConfirmationFragmentArgs
import unnamed.RegisterConfirmationNavAction
import unnamed.SlideDirection
import unnamed.TransitionConfig
import unnamed.UiConfig
import unnamed.bind
import unnamed.closeFlow
import unnamed.navOptionsOf
import unnamed.navigateTo
import unnamed.observeInFragment

class RegisterConfirmationFragment : BaseViewBindingFragment<RegisterConfirmationViewModel, FragmentRegisterConfirmationBinding>(FragmentRegisterConfirmationBinding::inflate) {

    private val navArgs by navArgs<RegisterConfirmationFragmentArgs>()

    /**
     * The view model receives codeMode from the navigation arguments, so the same mode travels
     * into the next screen.
     */
    override val viewModel: RegisterConfirmationViewModel by viewModel {
        parametersOf(navArgs.codeMode)
    }

    private val accessibilityHelper by inject<UiConfig>()

    override fun observeViewModel() {
        super.observeViewModel()
        // Personal data fills the text fields; a missing key leaves that field's text null.
        observeInFragment(viewModel.personalData, ::onData)
        observeInFragment(viewModel.pinEvents, ::handleNavigation)
    }

    private fun onData(data: Map<FieldKey, Any?>) {
        with(binding) {
            name.text = data[FieldKey.LastName]?.toString()
            lastName.text = data[FieldKey.FirstName]?.toString()
            countryInformation.text = data[FieldKey.Country]?.toString()
            phoneNumberInformation.text = data[FieldKey.Phone]?.toString()
            birthDateInformation.text = data[FieldKey.DateOfBirth]?.toString()
            idCodeInformation.text = data[FieldKey.SsnFull]?.toString()
        }
    }

    private fun handleNavigation(navigation: RegisterConfirmationViewModel.Navigation) {
        when (navigation) {
            RegisterConfirmationViewModel.Navigation.Close -> {
                findNavController().closeFlow(this, null)
            }

            RegisterConfirmationViewModel.Navigation.Back -> {
                findNavController().navigateUp()
            }

            is RegisterConfirmationViewModel.Navigation.Complete -> {
                // Complete moves to the sign-documents flow with the same codeMode and the code
                // from the event, sliding in from the right.
                findNavController().navigateTo(RegisterConfirmationNavAction(mode = navArgs.codeMode, flow = FlowMode.SignDocumentsFlowMode, code = navigation.code), navOptionsOf(TransitionConfig(SlideDirection.RIGHT, null, false)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including returns from later screens, not just the first
        // display.
        viewModel.onScreenResumed()
    }

    override fun setupViews() {
        with(binding) {
            // Unless accessibility is enabled, the back button is hidden but, being INVISIBLE
            // rather than GONE, keeps its layout space; its click binding below still applies when
            // it is visible.
            if (!accessibilityHelper.isAccessibilityEnabled()) {
                backButton.visibility = View.INVISIBLE
            }

            // Email is read once at setup; later changes to it do not update this field, and a
            // null value leaves the field as laid out.
            viewModel.email.value?.let { email ->
                emailInformation.text = email
            }

            backButton.bind {
                findNavController().navigateUp()
            }
            closeButton.bind {
                findNavController().closeFlow(this@RegisterConfirmationFragment, null)
            }
            nextButton.bind {
                viewModel.generatePin()
            }
        }
    }

}
