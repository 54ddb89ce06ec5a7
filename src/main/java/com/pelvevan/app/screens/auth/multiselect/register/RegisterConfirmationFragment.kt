/*
 * Shows the personal data collected during registration for the user to confirm, then moves on to
 * code entry. Its PinRequestViewModel is built with the mode from the navigation arguments.
 * personalData fills the text fields, and pinEvents drives navigation. The next button asks the
 * view model to generate a PIN, and a Complete event opens the code screen in
 * SignDocumentsFlowMode with the returned code.
 */
package com.pelvevan.app.screens.auth.multiselect.register

import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.databinding.FragmentRegisterConfirmationBinding
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.FieldKey
import unnamed.RegisterConfirmationFragmentArgs
import unnamed.SlideDirection
import unnamed.ToCodeDirections
import unnamed.bind
import unnamed.closeScreen
import unnamed.observeInFragment
import unnamed.slideNavOptions

class RegisterConfirmationFragment : BaseViewBindingFragment<PinRequestViewModel, FragmentRegisterConfirmationBinding>(FragmentRegisterConfirmationBinding::inflate) {

    private val navArgs by navArgs<RegisterConfirmationFragmentArgs>()

    /**
     * The factory reads navArgs when the view model is first requested, so the mode argument must
     * be present in the fragment arguments.
     */
    override val viewModel: PinRequestViewModel by viewModel {
        parametersOf(navArgs.mode)
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val accessibilityHelper by lazy { requireContext().getSystemService(AccessibilityManager::class.java) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.personalData, ::onData)
        observeInFragment(viewModel.pinEvents, ::handleNavigation)
    }

    /**
     * A missing key or a null value sets that field's text to null.
     */
    private fun onData(data: Map<FieldKey, Any?>) {
        with(binding) {
            name.text = data[FieldKey.FirstName]?.toString()
            lastName.text = data[FieldKey.LastName]?.toString()
            countryInformation.text = data[FieldKey.Country]?.toString()
            phoneNumberInformation.text = data[FieldKey.Phone]?.toString()
            birthDateInformation.text = data[FieldKey.DateOfBirth]?.toString()
            idCodeInformation.text = data[FieldKey.SsnFull]?.toString()
        }
    }

    private fun handleNavigation(navigation: PinRequestViewModel.PinEvent) {
        when (navigation) {
            PinRequestViewModel.PinEvent.Close -> {
                findNavController().closeScreen(this)
            }

            PinRequestViewModel.PinEvent.Back -> {
                findNavController().navigateUp()
            }

            is PinRequestViewModel.PinEvent.Complete -> {
                // The original mode is passed along with SignDocumentsFlowMode and the code from
                // the event.
                findNavController().navigate(
                    ToCodeDirections(navArgs.mode, FlowMode.SignDocumentsFlowMode, navigation.code),
                    slideNavOptions(SlideDirection.RIGHT, null, false, false)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onEnter runs on every resume, including when returning to this screen from the back
        // stack.
        viewModel.onEnter()
    }

    override fun setupViews() {
        with(binding) {
            // Without accessibility services the back button is made INVISIBLE, so it keeps its
            // layout space. With them enabled it stays as laid out.
            if (!accessibilityHelper.isEnabled) {
                backButton.visibility = View.INVISIBLE
            }

            // The email is read once at setup. If it is null then, the field keeps its layout
            // text.
            viewModel.email.value?.let { email ->
                emailInformation.text = email
            }

            backButton.bind {
                findNavController().navigateUp()
            }
            closeButton.bind {
                findNavController().closeScreen(this@RegisterConfirmationFragment)
            }
            nextButton.bind {
                viewModel.generatePin()
            }
        }
    }

}
