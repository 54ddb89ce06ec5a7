/*
 * Runs the change-email screen: two inputs push trimmed text into the view model, validators run
 * on each change, and the results and the submit flag are observed back into the views. The first
 * input's result is held in passwordResult (validated by sendQueue) and the confirmation's in
 * emailResult (validated by errorHandler). isLoading carries the canSubmit value that toggles the
 * continue button. A Success event shows a snackbar and navigates back. BindingInflater builds the
 * view binding and fails with the resource name of the first view it cannot find.
 */
package com.pelvevan.app.screens.mainmenu.main.changeemail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.Assertions
import unnamed.BaseViewBindingFragment
import unnamed.ChangeEmailFragmentArgs
import unnamed.ChangeEmailParameters
import unnamed.ChildViewFinder
import unnamed.ClickBinder
import unnamed.ErrorFormatter
import unnamed.ValidationError as ErrorMessage
import unnamed.FragmentChangeEmailBinding
import unnamed.FragmentErrors
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHelper
import unnamed.ReflectionInvoker
import unnamed.ValidationResult
import unnamed.ViewBindingErrors
import unnamed.ViewModelResolver
import unnamed.observeInFragment

class ChangeEmailFragment : BaseViewBindingFragment<ChangeEmailViewModel, FragmentChangeEmailBinding>(BindingInflater) {
    /**
     * Arguments are required; a fragment without them fails through FragmentErrors.
     */
    private val navArgs by NavArgsLazy(ChangeEmailFragmentArgs::class) {
        arguments ?: FragmentErrors.fail("Fragment ", this, " has null arguments")
    }

    /**
     * Resolved once on first access, without locking, from this fragment's viewModelStore and
     * scope, with ChangeEmailParameters bound to this fragment.
     */
    override val viewModel: ChangeEmailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.resolve(
            ChangeEmailViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scopeOf(this),
            ChangeEmailParameters(this)
        )
    }

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        return@lazy ReflectionInvoker.invokeWithReference(ErrorFormatter::class.java, FragmentOwnerResolver.scopeOf(this), null, null)
    }

    companion object {
        @JvmStatic
        fun onConfirmEmailValidation(fragment: ChangeEmailFragment, result: ValidationResult?) {
            val message = if (result is ValidationResult.InputErrorState) {
                when (result.error) {
                    ErrorMessage.ConfirmEmailMismatch -> fragment.resolveString(R.string.confirm_email_mismatch)
                    ErrorMessage.ConfirmEmailInvalid -> fragment.resolveString(R.string.confirm_email_invalid)
                    else -> fragment.resolveString(R.string.register_email_bad_format)
                }
            } else {
                null
            }
            fragment.binding.confirmEmailInput.setValidationResult(result, message)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(viewModel.passwordResult) {
            // The first field shows its own invalid-email text, and any other error kind uses the
            // bad-format text.
            binding.emailInput.setValidationResult(it, when {
                it is ValidationResult.InputErrorState -> {
                    when (it.error) {
                        ErrorMessage.EmailInvalid -> resolveString(R.string.email_validation_error)
                        else -> resolveString(R.string.register_email_bad_format)
                    }
                }

                else -> null
            })
        }
        observeInFragment(viewModel.emailResult) { onConfirmEmailValidation(this, it) }
        // Only Success is expected here; any other event value goes to Assertions.fail().
        observeInFragment(viewModel.events) {
            when (it) {
                ChangeEmailViewModel.Navigation.Success -> {
                    showSnackbar(resolveString(R.string.login_success))
                    NavigationHelper.navigateBack(FragmentNavController.find(this), this)
                }
                else -> Assertions.fail()
            }
        }
        // The boolean from canSubmit, stored in isLoading, decides whether the continue button is
        // marked valid.
        observeInFragment(viewModel.isLoading) { binding.continueButton.setValid(it) }
    }

    override fun setupViews() {
        binding.emailInput.apply {
            // Receives already trimmed text, stores it, then validates it and the confirmation.
            val onEmailChanged = fun(it: String) {
                viewModel.email.setValue(it)
                // An empty first field clears the previous validation result, so no error
                // shows until something is typed.
                if (viewModel.email.getValue()?.length ?: 0 > 0) {
                    viewModel.passwordResult.setValue(viewModel.sendQueue.validate(viewModel.email.getValue()))
                    // The confirmation is validated again when it has text, so its match or
                    // mismatch follows edits to the first field.
                    val confirmEmail = viewModel.savedEmail.getValue() as CharSequence?
                    if (!confirmEmail.isNullOrEmpty()) {
                        viewModel.emailResult.setValue(viewModel.errorHandler.validate(viewModel.savedEmail.getValue()))
                    }
                } else {
                    viewModel.passwordResult.setValue(null)
                }
                // Whether the form can be submitted is recomputed after every edit, empty or not.
                viewModel.isLoading.setValue(viewModel.canSubmit())
            }
            setListener(object : AppEditText.OnTextChangedListener(this@ChangeEmailFragment) {
                override fun onTextChanged(text: String, fromUser: Boolean) {
                    onEmailChanged(text.trim().toString())
                }
            })

            // This is inside emailInput.apply, so it sets the first field's next focus.
            nextFocus = binding.confirmEmailInput
            val onConfirmEmailChanged = fun(it: String) {
                viewModel.savedEmail.setValue(it)
                // The caller already trims, so an entry of only spaces arrives empty and clears
                // the confirmation's result.
                if (it.trim().toString().length > 0) {
                    viewModel.emailResult.setValue(viewModel.errorHandler.validate(viewModel.savedEmail.getValue()))
                } else {
                    viewModel.emailResult.setValue(null)
                }
                viewModel.isLoading.setValue(viewModel.canSubmit())
            }
            binding.confirmEmailInput.apply {
                setListener(object : AppEditText.OnTextChangedListener(this@ChangeEmailFragment) {
                    // The keyboard action on the confirmation field submits directly, without
                    // going through the continue button.
                    override fun onAction() {
                        this@ChangeEmailFragment.viewModel.submit()
                    }

                    override fun onTextChanged(text: String, fromUser: Boolean) {
                        onConfirmEmailChanged(text.trim().toString())
                    }

                    override fun onFocusChanged(editText: AppEditText?) {
                        super.onFocusChanged(editText)
                        // Moving into an empty confirmation field clears any error shown there.
                        if (editText != null && editText.hasFocus() && editText.getText().length == 0) {
                            onConfirmEmailValidation(this@ChangeEmailFragment, null)
                        }
                    }
                })
                // The innermost receiver is confirmEmailInput, so this chains focus from the
                // confirmation to the continue button.
                nextFocus = binding.continueButton
            }
            binding.continueButton.apply {
                // Texts the view model still holds are put back into the inputs before the click
                // handler is bound.
                viewModel.email.getValue()?.let { email -> binding.emailInput.setValue(null, email) }
                viewModel.savedEmail.getValue()?.let { email -> binding.confirmEmailInput.setValue(null, email) }
                ClickBinder.setOnClick(binding.continueButton, ContinueClickHandler(this@ChangeEmailFragment))
            }
        }
    }

    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangeEmailBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentChangeEmailBinding {
            // Inflated detached and attached by hand below; a null container with attachToParent
            // true throws at the !!.
            val root = inflater.inflate(R.layout.fragment_change_email, container, false)
            if (attachToParent) {
                container!!.addView(root)
            }
            // Each lookup sets missingId first, so a failure names the first view not found; for
            // example, if emailEditText is absent the message carries its resource name.
            var missingId = R.id.errorImageView
            val errorImageView = ChildViewFinder.find(R.id.errorImageView, root) as AppCompatImageView?
            if (errorImageView != null) {
                missingId = R.id.emailEditText
                val emailEditText = ChildViewFinder.find(R.id.emailEditText, root) as AppEditText?
                if (emailEditText != null) {
                    missingId = R.id.continueButton
                    val resetButton = ChildViewFinder.find(R.id.continueButton, root) as StateButton?
                    if (resetButton != null) {
                        missingId = R.id.passwordEditText
                        val passwordEditText = ChildViewFinder.find(R.id.passwordEditText, root) as AppEditText?
                        if (passwordEditText != null) {
                            missingId = R.id.sideLeft
                            val sideLeft = ChildViewFinder.find(R.id.sideLeft, root) as Guideline?
                            if (sideLeft != null) {
                                missingId = R.id.sideRight
                                val sideRight = ChildViewFinder.find(R.id.sideRight, root) as Guideline?
                                if (sideRight != null) {
                                    missingId = R.id.subtitle
                                    val subtitle1 = ChildViewFinder.find(R.id.subtitle, root) as CommonTextView?
                                    if (subtitle1 != null) {
                                        // Only the root and three of the found views go into the
                                        // binding, and the guidelines, image, title and subtitle
                                        // are checked for presence only; a root that is not a
                                        // LinearLayout makes the cast throw.
                                        missingId = R.id.title
                                        val subtitle3 = ChildViewFinder.find(R.id.title, root) as CommonTextView?
                                        if (subtitle3 != null) return FragmentChangeEmailBinding(
                                            root as LinearLayout, emailEditText, resetButton, passwordEditText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; missingId then holds that view's id.
            ViewBindingErrors.fail("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
        }
    }
}
