/*
 * Runs the login screen where the user enters a login and password. Field edits are pushed into
 * LoginViewModel2, and validation runs when a field loses focus. The login button, keyboard
 * action, back button and close button all forward to the view model. The view model answers
 * through four streams subscribed in observeViewModel: action events become navigation, two
 * validation results set the field error states, and login errors are rewritten into localized
 * NetworkError objects and posted back to errorEvent. setupViews also builds the linked terms text
 * and restores earlier input from the view model.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.databinding.FragmentCredentialsBinding
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2.LoginError as ErrorType
import com.pelvevan.app.screens.auth.multiselect.login.LoginViewModel2.LoginAction as Navigation
import com.pelvevan.app.screens.pin.PinViewState
import com.pelvevan.domain.models.AppError
import unnamed.ValidationResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.ClickBinder
import unnamed.CredentialsSpanHighlighter
import unnamed.LoginToEnter2faCodeAction
import unnamed.LinkTextBuilder
import unnamed.NavigationHelper
import unnamed.SlideDirection
import unnamed.ToCreatePin
import unnamed.ToTermsDirections
import unnamed.hide
import unnamed.slideNavOptions
import unnamed.slideNavOptionsWithPopUp
import unnamed.observeInFragment
import unnamed.showToast

/**
 * The base class is given LoginViewModel2 and a binding inflated by
 * FragmentCredentialsBinding::inflate, and every view here is reached through binding.
 */
class CredentialsFragment :
    BaseViewBindingFragment<LoginViewModel2, FragmentCredentialsBinding>(FragmentCredentialsBinding::inflate) {

    /**
     * Koin's viewModel delegate is lazy, so the instance is created on first access and kept
     * across configuration changes like any ViewModel.
     */
    override val viewModel: LoginViewModel2 by viewModel()

    override fun onDestroy() {
        (activity as? BaseScreen<*, *>)?.setGlobalProgressVisible(false)

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Makes sure the view model has been created
        viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.actionEvents, ::handleNavigation)
        observeInFragment(viewModel.loginValidation, ::setUsernameFieldValidationState)
        observeInFragment(viewModel.passwordValidation, ::setPasswordFieldValidationState)
        // Login errors are not shown here directly: rewriteError turns each one into a
        // NetworkError and posts it to the separate errorEvent stream.
        observeInFragment(viewModel.loginErrors, ::rewriteError)
    }

    private fun handleNavigation(action: Navigation) {
        when (action) {
            Navigation.Close -> {
                // Close hides the content and leaves through NavigationHelper.navigateBack, while
                // Back hides it and only pops the current destination.
                binding.root.hide()
                NavigationHelper.navigateBack(findNavController(), this, null)
            }
            Navigation.Back -> {
                binding.root.hide()
                findNavController().popBackStack()
            }

            // Login only shows a toast and does not navigate.
            Navigation.Login -> showToast()

            is Navigation.Username -> {
                val navController = findNavController()
                // The options are built before the canNavigate check; when canNavigate returns
                // false, the action is dropped without any feedback.
                val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, null, false, false, navController)
                if (NavigationHelper.canNavigate(navController, R.id.toUsername)) {
                    val args = Bundle()
                    args.putString("email", action.email)
                    navController.navigate(R.id.toUsername, args, navOptions)
                }
            }

            is Navigation.Password -> {
                val navController = findNavController()
                val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, null, false, false, navController)
                // Follows the same pattern as Username, with only the destination id changed, and
                // the email is passed under the same "email" key.
                if (NavigationHelper.canNavigate(navController, R.id.toPassword)) {
                    val args = Bundle()
                    args.putString("email", action.email)
                    navController.navigate(R.id.toPassword, args, navOptions)
                }
            }
            Navigation.Locked -> {
                val navController = findNavController()
                // Locked carries no data, so an empty bundle is passed.
                val args = bundleOf()
                val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, null, false, false, navController)
                if (NavigationHelper.canNavigate(navController, R.id.toLockedAccount)) {
                    navController.navigate(R.id.toLockedAccount, args, navOptions)
                }
            }

            is Navigation.Terms ->
                NavigationHelper.navigate(
                    findNavController(),
                    ToTermsDirections(action.mode),
                    slideNavOptions(SlideDirection.RIGHT, R.id.settingsScreen, false, false)
                )

            is Navigation.Verification -> {
                // Unlike the other routes, Verification navigates with null options instead of
                // slide options, and passes registrationId as an int and onlyIdenfy as a boolean.
                val navController = findNavController()
                if (NavigationHelper.canNavigate(navController, R.id.toVerification)) {
                    val args = Bundle()
                    args.putInt("registrationId", action.registrationId)
                    args.putBoolean("onlyIdenfy", action.onlyIdenfy)
                    navController.navigate(R.id.toVerification, args, null)
                }
            }

            // Starts the pin flow in PinViewState.CreateState; its slide options reference
            // credentialsScreen, whereas the Terms route above references settingsScreen.
            Navigation.CreatePin ->
                NavigationHelper.navigate(
                    findNavController(),
                    ToCreatePin(PinViewState.CreateState),
                    slideNavOptions(SlideDirection.RIGHT, R.id.credentialsScreen, false, false)
                )

            is Navigation.Enter2faCode ->
                NavigationHelper.navigate(
                    findNavController(),
                    LoginToEnter2faCodeAction(
                        flowType = FlowType.LOGIN,
                        successAction = SuccessAction.CLOSE,
                        login = action.email,
                        password = action.password,
                        registrationId = action.registrationId
                    ),
                    null
                )

            // This is the only slideNavOptionsWithPopUp call that passes credentialsScreen instead
            // of null.
            Navigation.UpdateGamblingContract -> {
                val navController = findNavController()
                val args = bundleOf()
                val navOptions = slideNavOptionsWithPopUp(SlideDirection.RIGHT, R.id.credentialsScreen, false, false, navController)
                if (NavigationHelper.canNavigate(navController, R.id.toUpdateGamblingContract)) {
                    navController.navigate(R.id.toUpdateGamblingContract, args, navOptions)
                }
            }
        }
    }

    /**
     * Each field gets its own fallback message, and a null result is handed to setValidationResult
     * unchanged.
     */
    private fun setUsernameFieldValidationState(validation: ValidationResult?) {
        binding.usernameField.setValidationResult(
            validation,
            resolveString(R.string.error_enter_valid_credentials)
        )
    }

    private fun setPasswordFieldValidationState(validation: ValidationResult?) {
        binding.passwordField.setValidationResult(
            validation,
            resolveString(R.string.error_provide_password)
        )
    }

    /**
     * Converts each view-model login error into an AppError.NetworkError with text for this
     * screen, then posts it to errorEvent instead of showing it here.
     */
    private fun rewriteError(error: ErrorType) {
        // The when expression has no else branch, so these three cases cover every LoginError.
        // Underage reads its texts through resolveFormattedString with string keys rather than
        // resource ids. For Other, a throwable that is not a NetworkError yields code -1 and a
        // null dataCode, and the throwable's own message is kept.
        val throwable = when (error) {
            is ErrorType.InvalidCredentials -> AppError.NetworkError(
                code = error.throwable.code,
                dataCode = error.throwable.dataCode,
                title = resolveString(R.string.session_invalid_login_error),
                message = resolveString(R.string.mobile_id_login_failed)
            )
            is ErrorType.Underage -> AppError.NetworkError(
                code = error.throwable.code,
                dataCode = error.throwable.dataCode,
                title = resolveFormattedString("mobile_id_login_failed"),
                message = resolveFormattedString("player_underage")
            )
            is ErrorType.Other -> AppError.NetworkError(
                code = (error.throwable as? AppError.NetworkError)?.code ?: -1,
                dataCode = (error.throwable as? AppError.NetworkError)?.dataCode,
                title = resolveString(R.string.session_phone_activation_error),
                message = error.throwable.message
            )
        }
        // Posts the rewritten error to the view model's errorEvent stream.
        viewModel.errorEvent.postValue(throwable)
    }

    override fun setupViews() {
        with(binding) {
            // The login is stored trimmed, so "  abc " is saved as "abc"; validation runs only
            // when focus leaves the field, not on every keystroke.
            usernameField.setListener(object : AppEditText.OnTextChangedListener(this@CredentialsFragment) {

                override fun onTextChanged(text: String, isFocusLost: Boolean) {
                    val login = viewModel.login
                    login.postValue(text.trim())

                    if (isFocusLost) {
                        // A login that passes the e-mail check is accepted, otherwise the username check decides
                        val emailResult = viewModel.emailValidator.validate(text.trim())
                        // Both validators run each time focus is lost. The phone validator's
                        // result is the one shown whenever the email result is anything other than
                        // NavigationSuccess.
                        val usernameResult = viewModel.phoneValidator.validate(text.trim())
                        viewModel.loginValidation.postValue(
                            if (emailResult !is ValidationResult.NavigationSuccess) usernameResult else emailResult
                        )
                    }
                }
            })

            passwordField.setListener(object : AppEditText.OnTextChangedListener(this@CredentialsFragment) {

                override fun onTextChanged(text: String, isFocusLost: Boolean) {
                    val password = viewModel.password
                    // Unlike the login, the password is stored untrimmed, so leading and trailing
                    // spaces are kept.
                    password.postValue(text)

                    if (isFocusLost) {
                        val validationResult = viewModel.passwordValidator.validate(text)
                        viewModel.passwordValidation.postValue(validationResult)
                    }
                }

                // Pressing the keyboard action on the password field submits the same way the
                // login button does.
                override fun onImeAction() {
                    viewModel.submit()
                }
            })

            val firstPart: String = resolveString(R.string.terms)
            val secondPart: String = resolveString(R.string.privacy_policy)
            val text: String = resolveString(R.string.accept_terms_and_conditions1)

            // The highlighter is given the terms and privacy labels and the fragment, and
            // LinkTextBuilder applies it to the full sentence.
            val spannable = LinkTextBuilder.build(text, CredentialsSpanHighlighter(firstPart, secondPart, this@CredentialsFragment))
            termsText.apply {
                // LinkMovementMethod lets clickable spans in the TextView receive taps; the
                // transparent highlight color removes the tint drawn while a link is pressed.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannable)
                highlightColor = Color.TRANSPARENT
            }

            ClickBinder.bind(backButton) { viewModel.onBackClicked() }
            ClickBinder.bind(loginButton) { viewModel.submit() }
            ClickBinder.bind(closeButton) { viewModel.onCloseClicked() }

            // Refills the fields from the view model's current values, so input survives view
            // recreation for as long as the view model lives; a null value leaves its field
            // untouched.
            viewModel.login.getValue()?.let { login ->
                val username = binding.usernameField
                username.setValue(null, login)
            }

            viewModel.password.getValue()?.let { password ->
                val passwordField = binding.passwordField
                passwordField.setValue(null, password)
            }
        }
    }
}
