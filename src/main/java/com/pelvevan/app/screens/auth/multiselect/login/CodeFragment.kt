/*
 * Shows the screen where a user enters a code, for login, registration, document signing and
 * verification flows. It builds its LoginViewModel from the navigation arguments and sets up the
 * header for the flow mode. Button taps are forwarded to the view model. It then reacts to four
 * observed streams: state values drive navigation, events become alerts, emailState values fill
 * the code input, and textEvents pick the hint text. Every alert goes through reportError, which
 * asks the view model's errorKeys for a translation key and shows the text on the host activity.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentCodeBinding
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.domain.models.AppError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.BaseScreen
import unnamed.CodeFragmentArgs
import unnamed.CodeFragmentDirections
import unnamed.NavigationHelper
import unnamed.ScreenRouter
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.StringResources
import unnamed.bind
import unnamed.observe
import unnamed.buildNavOptions
import unnamed.slideNavOptions

class CodeFragment : BaseFragment<LoginViewModel, FragmentCodeBinding>(FragmentCodeBinding::inflate) {
    private val args by navArgs<CodeFragmentArgs>()

    /**
     * The four navigation arguments go to Koin positionally in the order code, data, flow, token,
     * so the view model definition receives them in exactly that order.
     */
    override val viewModel: LoginViewModel by viewModel { parametersOf(args.code, args.data, args.flow, args.token) }

    override fun observeViewModel() {
        super.observeViewModel()

        // These four observers are registered after the base class has set up its own, so each
        // stream is handled on top of whatever the base class already does.
        observe(viewModel.state, ::handleNavigation)
        observe(viewModel.events, ::handleError)
        observe(viewModel.emailState, ::setCode)
        observe(viewModel.textEvents, ::setText)
    }

    override fun setupViews() {
        val labelTextView = binding.label
        val dividerView = binding.divider
        val rightIcon = binding.rightIcon
        val leftIcon = binding.leftIcon

        // The header depends on the flow. Login hides both icons and the divider and shows the MFA
        // description. Registration shows a green left and an orange right circle with its own
        // label. Document signing swaps the colours and leaves the label unchanged. The two
        // verification modes hide everything. Any other FlowMode value throws.
        when (args.flow) {
            FlowMode.LoginFlowMode -> {
                leftIcon.visibility = View.GONE
                dividerView.visibility = View.GONE
                rightIcon.visibility = View.GONE
                labelTextView.setLabel(R.string.login_mfa_description)
            }

            FlowMode.RegistrationFlowMode -> {
                leftIcon.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
                rightIcon.visibility = View.VISIBLE
                leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_green))
                rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_orange))
                labelTextView.setLabel(R.string.registration_description)
            }

            FlowMode.SignDocumentsFlowMode -> {
                leftIcon.visibility = View.VISIBLE
                dividerView.visibility = View.VISIBLE
                rightIcon.visibility = View.VISIBLE
                leftIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_orange))
                rightIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_green))
            }

            FlowMode.VerificationFlowMode,
            FlowMode.ReverificationFlowMode,
            -> {
                leftIcon.visibility = View.GONE
                dividerView.visibility = View.GONE
                rightIcon.visibility = View.GONE
            }

            else -> throw NoWhenBranchMatchedException()
        }

        binding.backButton.bind { viewModel.goBack() }
        // The code is read from the input when the button is tapped, so a value filled in by
        // setCode is submitted as is unless the user edits it.
        binding.submitButton.bind { viewModel.submit(binding.codeInput.text.toString()) }
        // The host activity is cast to ScreenRouter to open the help page, so this throws a
        // ClassCastException if the fragment is hosted by any other activity.
        binding.helpButton.bind {
            (requireActivity() as ScreenRouter).showDestination(requireActivity().supportFragmentManager, ScreenRouter.Destination.HelpWeb)
        }
    }

    // Pops the back stack and falls back to navigating up when nothing could be popped.
    fun navigateBack() {
        if (!findNavController().popBackStack()) {
            NavigationHelper.navigateBack(findNavController(), this, null)
        }
    }

    /**
     * Cancel, Back, Error and Waiting all go through navigateBack, which tries a plain pop first.
     * Close skips that attempt and calls NavigationHelper.navigateBack directly.
     */
    private fun handleNavigation(navigationState: LoginViewModel.LoginState) {
        when (navigationState) {
            LoginViewModel.LoginState.AdditionalInfo -> {
                NavigationHelper.navigate(
                    findNavController(),
                    CodeFragmentDirections.toMobileIdAdditionalInfo(mode = args.mode),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, R.id.code_fragment, true)),
                )
            }

            LoginViewModel.LoginState.Cancel -> {
                navigateBack()
            }

            LoginViewModel.LoginState.Close -> {
                NavigationHelper.navigateBack(findNavController(), this, null)
            }

            LoginViewModel.LoginState.Back -> {
                navigateBack()
            }

            is LoginViewModel.LoginState.Verification -> {
                val navController = findNavController()
                // When canNavigate returns false the Verification state is dropped without any
                // feedback. The bundle keys must match the argument names that the verification
                // destination reads.
                if (NavigationHelper.canNavigate(navController, R.id.verification)) {
                    val arguments = Bundle()
                    arguments.putInt("registrationId", navigationState.registrationId)
                    arguments.putBoolean("onlyIdenfy", navigationState.onlyIdenfy)
                    navController.navigate(R.id.verification, arguments, null)
                }
            }

            LoginViewModel.LoginState.CreatePin -> {
                NavigationHelper.navigate(
                    findNavController(),
                    CodeFragmentDirections.toPinCreate(state = PinViewState.CreateState),
                    slideNavOptions(SlideDirection.RIGHT, R.id.mobile_id, false, false),
                )
            }

            LoginViewModel.LoginState.Error,
            LoginViewModel.LoginState.Waiting,
            -> {
                navigateBack()
            }

            is LoginViewModel.LoginState.Terms -> {
                NavigationHelper.navigate(
                    findNavController(),
                    CodeFragmentDirections.toTerms(termsMode = navigationState.mode),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }

            LoginViewModel.LoginState.Locked -> {
                val navController = findNavController()
                val arguments = bundleOf()
                // Locked and UpdateGamblingContract use the same pattern: an empty bundle, a slide
                // in from the right, and a canNavigate check before navigating.
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (NavigationHelper.canNavigate(navController, R.id.login_locked)) {
                    navController.navigate(R.id.login_locked, arguments, navOptions)
                }
            }

            LoginViewModel.LoginState.UpdateGamblingContract -> {
                val navController = findNavController()
                val arguments = bundleOf()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                if (NavigationHelper.canNavigate(navController, R.id.update_gambling_contract)) {
                    navController.navigate(R.id.update_gambling_contract, arguments, navOptions)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Other errors are reported unchanged. Underage is rewrapped as a NetworkError with localized
     * title and message strings, keeping the original throwable's code and setting dataCode to 0.
     */
    private fun handleError(errorState: LoginViewModel.LoginEvent) {
        val errorMessage = when (errorState) {
            is LoginViewModel.LoginEvent.Other -> errorState.throwable
            is LoginViewModel.LoginEvent.Underage -> AppError.NetworkError(
                title = resolveFormattedString("mobile_id_login_failed"),
                message = resolveFormattedString("player_underage"),
                code = errorState.throwable.code,
                dataCode = 0,
            )

            else -> throw NoWhenBranchMatchedException()
        }
        reportError(errorMessage)
    }

    private fun setCode(code: String) {
        binding.codeInput.setText(code)
    }

    /**
     * The hint comes from two choices: the code mode and whether this is a reverification. For
     * example, AlternateMode with isReverification true selects
     * mobile_id_reverification_description_alternative. A mode outside the two handled ones
     * throws.
     */
    private fun setText(isReverification: Boolean) {
        binding.hintText.setText(
            resolveString(
                when (args.mode) {
                    CodeMode.DefaultMode -> if (isReverification) {
                        R.string.mobile_id_reverification_description_default
                    } else {
                        R.string.mobile_id_login_description_default
                    }

                    CodeMode.AlternateMode -> if (isReverification) {
                        R.string.mobile_id_reverification_description_alternative
                    } else {
                        R.string.mobile_id_login_description_alternative
                    }

                    else -> throw NoWhenBranchMatchedException()
                },
            ),
        )
    }

    /**
     * isRegisterScreen is true only in RegistrationFlowMode, so the same throwable can map to a
     * different translation key on registration. The alert has no title and a button labelled with
     * pin_back_button. The cast to BaseScreen fails if the fragment is detached or hosted
     * elsewhere.
     */
    override fun reportError(error: Throwable) {
        (activity as BaseScreen<*, *>).showAlert(
            null,
            StringResources.getStringByKey(
                requireContext(),
                viewModel.errorKeys.getErrorTranslationKey(
                    isRegisterScreen = viewModel.flowMode == FlowMode.RegistrationFlowMode,
                    throwable = error,
                ),
            ),
            StringResources.getString(requireContext(), R.string.pin_back_button),
        )
    }
}
