/*
 * Runs the forgot-username screen: the user enters an email, it is validated, and on submit a
 * reminder is requested. Text changes go to the view model's updateEmail, and the keyboard action
 * goes to submit. The fragment observes validation results, which it shows on the input, and
 * navigation, which closes the screen, goes back or shows a sent popup. An email passed in the
 * arguments is prefilled through the view model's emailView.
 */
package com.pelvevan.app.screens.auth.forgotusername

import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.ForgotUsernameBackClick
import unnamed.ForgotUsernameClickAction
import unnamed.ForgotUsernameClickLambda
import unnamed.ForgotUsernameClickHandler
import unnamed.FragmentForgotUsernameBinding
import unnamed.UiConfig
import unnamed.ValidationResult
import unnamed.back
import unnamed.clicks
import unnamed.closeScreen
import unnamed.observe

class ForgotUsernameFragment :
    BaseViewBindingFragment<ForgotUsernameViewModel, FragmentForgotUsernameBinding>(FragmentForgotUsernameBinding::inflate) {

    /**
     * When the arguments are missing or have no email key, the view model gets null, and its init
     * block then skips the prefill.
     */
    override val viewModel: ForgotUsernameViewModel by viewModel { parametersOf(arguments?.getString("email")) }
    private val validator: UiConfig by inject()

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.emailValidationState, ::setEmailValidationState)
        observe(viewModel.navigation, ::handleNavigation)
    }

    override fun setupViews() {
        with(binding) {
            emailInput.apply {
                setListener(object : AppEditText.OnTextChangedListener(this@ForgotUsernameFragment) {
                    // Focus is passed as the validate flag, so text that changes while the field
                    // has focus is validated at once. Text that changes without focus is only
                    // trimmed and stored.
                    override fun onTextChanged(text: String, hasFocus: Boolean): Unit =
                        viewModel.updateEmail(text, hasFocus)
                    override fun onImeAction() = viewModel.submit()
                })
                // Shows a Done key on the keyboard. The listener's onImeAction routes that key to
                // submit, the same path as the submit button.
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            submitButton.clicks(ForgotUsernameClickHandler(this@ForgotUsernameFragment))
            closeButton.clicks(ForgotUsernameClickAction(this@ForgotUsernameFragment))
            backButton.clicks(ForgotUsernameBackClick(this@ForgotUsernameFragment))
            // Puts the value the view model already holds back into the input, for example an
            // email stored from the arguments at init, already trimmed.
            viewModel.emailView.value?.let { emailInput.setText(null, it) }
        }
    }

    private fun setEmailValidationState(result: ValidationResult) {
        binding.emailInput.showError(result, getString(R.string.validation))
    }

    /**
     * The Success branch casts the host activity to BaseScreen, so this screen must run inside
     * such an activity or the cast throws ClassCastException.
     */
    private fun handleNavigation(navigation: ForgotUsernameViewModel.Navigation) = when (navigation) {
        ForgotUsernameViewModel.Navigation.Close -> findNavController().closeScreen(this)
        is ForgotUsernameViewModel.Navigation.Success -> (activity as BaseScreen<*, *>).showPopup(
            requireContext(),
            view,
            getString(R.string.forgot_username_modal_title),
            getString(R.string.forgot_username_message_dialog),
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_sent_25dp),
            getString(R.string.got_it),
            onConfirm = ForgotUsernameClickLambda(this)
        )
        ForgotUsernameViewModel.Navigation.Back -> findNavController().back(this)
    }
}
