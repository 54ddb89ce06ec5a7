/*
 * Hosts the forgot-password screen, rendering either a Compose screen or a view-based email form
 * depending on the brand variant index. In the view-based form, user input goes to
 * ForgotPasswordViewModel. The view model's uiState drives the email field's error, and its
 * effectsFlow drives navigation and popups. The view model receives the optional "email" argument
 * when it is created, and setupViews copies its current email into the field. Effects lead to
 * going back, closing, showing a success or error popup, reaching login, or opening the
 * set-new-password screen.
 */
package com.pelvevan.app.screens.auth.forgotpassword

import android.os.CountDownTimer
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.databinding.FragmentForgotPasswordBinding
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseActivity
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.SetNewPasswordDirections
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.buildNavOptions
import unnamed.canNavigate
import unnamed.clicksThrottled
import unnamed.closeScreen
import unnamed.navigateBack
import unnamed.navigateSafe
import unnamed.navigateSuccessAction
import unnamed.observeInFragment
import unnamed.slideNavOptions
import unnamed.variantIndex
import unnamed.showErrorNotification
import unnamed.ValidationResult
import unnamed.getLocalizedString
import androidx.core.content.ContextCompat
import com.pelvevan.app.screens.auth.forgotpassword.ForgotPasswordViewModel.ForgotPasswordEffect as Navigation

class ForgotPasswordFragment : BaseViewBindingFragment<ForgotPasswordViewModel, FragmentForgotPasswordBinding>(
    FragmentForgotPasswordBinding::inflate
) {

    /**
     * The optional "email" fragment argument is handed to the view model through Koin parameters,
     * and a missing argument or bundle passes null.
     */
    override val viewModel by viewModel<ForgotPasswordViewModel> { parametersOf(arguments?.getString("email")) }

    private class ResendTimer(
        private val button: StateButton,
        private val fragment: ForgotPasswordFragment
    ) : CountDownTimer(15_000L, 1_000) {

        override fun onFinish() {
            if (fragment.isAdded) {
                button.state = StateButton.State.ENABLED
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            button.label = (millisUntilFinished / 1_000).toString() + " SEC"
        }
    }

    /**
     * After the base class observers are set up, validation results update the field error and
     * effects go to handleNavigation.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.uiState, ::setInputValidationState)
        observeInFragment(viewModel.effectsFlow, ::handleNavigation)
    }

    /**
     * Variant index 0 hands everything to ForgotPasswordScreen, while 1 and 2 wire the XML views
     * to view model calls. Any other index throws NoWhenBranchMatchedException.
     */
    override fun setupViews() {
        val emailInput = getBinding().emailInput
        // Index 0 shows the Compose screen, 1 and 2 the view-based layout
        when (Brand.variantIndex()) {
            0 -> getBinding().composeView.setContent {
                ForgotPasswordScreen(viewModel)
            }

            1, 2 -> {
                // The keyboard action submits the email, and each text change is forwarded
                // together with its fromUser flag.
                emailInput.setListener(object : AppEditText.OnTextChangedListener(this) {
                    override fun onImeAction() {
                        viewModel.submitEmail()
                    }

                    override fun onTextChanged(text: String, fromUser: Boolean) {
                        viewModel.updateEmail(text, fromUser)
                    }
                })
                // Sets the keyboard action to Done, which this listener's onImeAction answers by
                // submitting.
                emailInput.editText.imeOptions = EditorInfo.IME_ACTION_DONE
                // Only the Betsson brand caps the input length, using the view model's
                // maxEmailLength.
                if (Brand.current() == Brand.Betsson) {
                    emailInput.setMaxLength(viewModel.maxEmailLength)
                }
                // Each button forwards a throttled click to a single view model handler, which
                // then decides the resulting effect.
                getBinding().submitButton.clicksThrottled {
                    viewModel.submitEmail()
                }
                getBinding().closeButton.clicksThrottled {
                    viewModel.onCloseClicked()
                }
                getBinding().backButton.clicksThrottled {
                    viewModel.onBackClicked()
                }
                getBinding().loginLink.clicksThrottled {
                    viewModel.onLoginClicked()
                }
                // Pre-fills the field with the view model's current email and leaves it untouched
                // when that value is null.
                val validEmail = viewModel.emailInputFlow.value
                if (validEmail != null) {
                    emailInput.setText(null, validEmail)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only ValidationResult.Invalid shows an error, and any other result clears it by passing
     * null. The message is forgot_password_field_required when the brand ordinal is 2 and
     * register_email_bad_format otherwise.
     */
    private fun setInputValidationState(state: ValidationResult) = with(getBinding()) {
        emailInput.setError(
            if (state !is ValidationResult.Invalid) null else getLocalizedString(
                when (Brand.current().ordinal) {
                    2 -> R.string.forgot_password_field_required
                    else -> R.string.register_email_bad_format
                }
            )
        )
    }

    /**
     * Turns each one-shot effect from the view model into navigation or a popup on the hosting
     * BaseActivity.
     */
    private fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            Navigation.Back -> {
                findNavController().navigateBack(this, null)
            }

            is Navigation.Done -> {
                (activity as BaseActivity).showErrorNotification(
                    context = requireContext(),
                    rootView = view,
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_popup_error),
                    title = getLocalizedString(
                        when (Brand.variantIndex()) {
                            // Variants 0 and 2 title the success popup change_password_success,
                            // while other variants use check_your_mail. Once the popup ends, its
                            // endListener asks the view model to go back.
                            0, 2 -> R.string.change_password_success
                            else -> R.string.check_your_mail
                        }
                    ),
                    description = getLocalizedString(
                        when (Brand.current().ordinal) {
                            // Unlike the title, the description follows the brand ordinal rather
                            // than the variant index: activationcode for ordinal 2 and email_sent
                            // otherwise.
                            2 -> R.string.activationcode
                            else -> R.string.email_sent
                        }
                    ),
                    buttonTitle = getLocalizedString(R.string.close),
                    buttonListener = {},
                    endListener = { viewModel.onBackClicked() }
                )
            }

            is Navigation.Success -> {
                // Leaves with SuccessAction.BACK and the view model's current email, which may be
                // null.
                findNavController().navigateSuccessAction(
                    SuccessAction.BACK,
                    viewModel.emailInputFlow.value
                )
            }

            Navigation.Login -> {
                val navController = findNavController()
                // When destination R.id.forgotPasswordLoginFragment is on top, popping it is enough
                if (navController.currentBackStackEntry?.destination?.id == R.id.forgotPasswordLoginFragment) {
                    navController.popBackStack()
                } else {
                    // Otherwise it navigates through toLogin with empty arguments and a left
                    // slide, but only when canNavigate allows that action. If it does not, the
                    // effect is ignored.
                    val args = bundleOf()
                    val navOptions = slideNavOptions(SlideDirection.LEFT, R.id.nav_login, false, false)
                    if (navController.canNavigate(R.id.toLogin)) {
                        navController.navigate(R.id.toLogin, args, navOptions)
                    }
                }
            }

            Navigation.Close -> {
                findNavController().closeScreen(this)
            }

            is Navigation.Error -> {
                (activity as BaseActivity).showErrorNotification(
                    context = requireContext(),
                    rootView = view,
                    title = getLocalizedString(R.string.deposit_error_payment_system_error),
                    description = when (Brand.current().ordinal) {
                        // For brand ordinal 2, a fixed register_phone_number string replaces the
                        // error's own message, and other brands show navigation.error.message.
                        2 -> getLocalizedString(R.string.register_phone_number)
                        else -> navigation.error.message
                    },
                    buttonTitle = getLocalizedString(R.string.close),
                    buttonListener = {}
                )
            }

            Navigation.SetNewPassword -> {
                val navController = findNavController()
                // Opens set-new-password in RESET_CODE mode with a back button and the
                // fromForgotPassword flag, sliding in from the right through navigateSafe.
                val args = SetNewPasswordArgs(
                    code = "",
                    showBackButton = true,
                    mode = SetNewPasswordArgs.Mode.RESET_CODE,
                    fromForgotPassword = true
                )
                navController.navigateSafe(
                    SetNewPasswordDirections(args),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                )
            }
        }
    }
}
