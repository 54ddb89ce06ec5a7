/*
 * Lets a user who arrives through a password-reset deep link choose a new password. The link's
 * token goes to SetNewPasswordViewModel, and text typed into the two password fields is sent to it
 * as events. The fragment then draws whatever state, navigation and error streams the view model
 * emits. setupViews gives the four password-rule rows their text and neutral look; the observers
 * later restyle those rows by copying each row's current config, so the text set at setup survives
 * every update. One PopupWindow reference is kept so that a new error popup replaces the previous
 * one.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.PasswordRule
import com.pelvevan.app.databinding.FragmentSetNewPasswordDeeplinkBinding
import com.pelvevan.app.screens.lobby.LobbyActivity
import com.pelvevan.domain.models.AppError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActivityUtils.openExternalLink
import unnamed.AppHelpers
import unnamed.AppHelpers.findLobbyActivity
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.DeeplinkArgs
import unnamed.ExclusionFromGamingDirections
import unnamed.LoginSheetDirections
import unnamed.Navigator
import unnamed.PasswordRequirement
import unnamed.ValidationError
import unnamed.ValidationResult
import unnamed.closeScreen
import unnamed.observe
import unnamed.onClick

/**
 * Typed text, validity and navigation are held in SetNewPasswordViewModel and copied into the
 * binding. The fragment itself keeps only the deep-link arguments and the current error popup.
 */
class SetNewPasswordDeeplinkFragment : BaseViewBindingFragment<SetNewPasswordViewModel, FragmentSetNewPasswordDeeplinkBinding>(FragmentSetNewPasswordDeeplinkBinding::inflate) {

    /**
     * Deep-link arguments. token becomes the reset code, and isFromLogin and isFromLobby decide
     * whether the close button shows and what a tap on it requests.
     */
    private val args: DeeplinkArgs by navArgs()

    /**
     * Built lazily on first access, so args are read at that moment. The token becomes the view
     * model's code in reset-code mode with no extra confirmation field. showBackButton is true
     * when the screen was opened from either login or the lobby.
     */
    override val viewModel: SetNewPasswordViewModel by viewModel {
        parametersOf(
            SetNewPasswordArgs(
                code = args.token,
                showBackButton = args.isFromLogin || args.isFromLobby,
                mode = SetNewPasswordArgs.Mode.RESET_CODE,
                confirmationType = SetNewPasswordArgs.PasswordField.NONE,
            )
        )
    }

    /**
     * Last error popup shown by this fragment. The next error dismisses it before a new one is
     * shown, so this fragment leaves at most one error popup open.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * All observers are registered here. Two of them listen to newPasswordState and are registered
     * in the order shown. The success and error popups both rely on the host activity being a
     * BaseScreen.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // First of two observers on newPasswordState; both write to the same four rule rows. This
        // one marks a failing rule only by swapping in the empty icon and keeps the row's colors
        // as they were. So a rule that passed and then fails still has the stroke color after this
        // block. If both observers run for one emission, whichever runs last decides the colors.
        observe(viewModel.newPasswordState) {
            // A fully valid password marks all four rows as passed, with the stroke color and the
            // valid icon.
            if (it == ValidationResult.Valid) {
                binding.passwordRuleLength.setConfig(
                    binding.passwordRuleLength.config.copy(
                        textColor = R.color.field_input_stroke,
                        iconTint = R.color.field_input_stroke,
                        iconRes = R.drawable.ic_password_rule_valid
                    )
                )

                binding.passwordRuleSpecial.setConfig(
                    binding.passwordRuleSpecial.config.copy(
                        textColor = R.color.field_input_stroke,
                        iconTint = R.color.field_input_stroke,
                        iconRes = R.drawable.ic_password_rule_valid
                    )
                )

                binding.passwordRuleLower.setConfig(
                    binding.passwordRuleLower.config.copy(
                        textColor = R.color.field_input_stroke,
                        iconTint = R.color.field_input_stroke,
                        iconRes = R.drawable.ic_password_rule_valid
                    )
                )

                binding.passwordRuleUpper.setConfig(
                    binding.passwordRuleUpper.config.copy(
                        textColor = R.color.field_input_stroke,
                        iconTint = R.color.field_input_stroke,
                        iconRes = R.drawable.ic_password_rule_valid
                    )
                )
            } else if (it is ValidationResult.Invalid) {
                val error = it.error
                // Only a PasswordRules error carries per-rule statuses. Any other invalid error
                // leaves the rows untouched.
                if (error is ValidationError.PasswordRules) {
                    // The map lookup returns null for a rule that is absent from the map. Null is
                    // not SUCCESS, so a missing rule is drawn as failing, just like an explicit
                    // failure.
                    val requirement1Valid = error.rules[PasswordRequirement.LENGTH] == ValidationError.RuleStatus.SUCCESS
                    if (requirement1Valid) {
                        binding.passwordRuleLength.setConfig(
                            binding.passwordRuleLength.config.copy(
                                textColor = R.color.field_input_stroke,
                                iconTint = R.color.field_input_stroke,
                                iconRes = R.drawable.ic_password_rule_valid
                            )
                        )
                    } else {
                        // Only the icon changes here; textRes, textColor and iconTint are copied
                        // unchanged from the row's current config.
                        binding.passwordRuleLength.setConfig(
                            binding.passwordRuleLength.config.copy(
                                iconRes = R.drawable.ic_password_rule_empty
                            )
                        )
                    }

                    val requirement3Valid = error.rules[PasswordRequirement.SPECIAL] == ValidationError.RuleStatus.SUCCESS
                    if (requirement3Valid) {
                        binding.passwordRuleSpecial.setConfig(
                            binding.passwordRuleSpecial.config.copy(
                                textColor = R.color.field_input_stroke,
                                iconTint = R.color.field_input_stroke,
                                iconRes = R.drawable.ic_password_rule_valid
                            )
                        )
                    } else {
                        binding.passwordRuleSpecial.setConfig(
                            binding.passwordRuleSpecial.config.copy(
                                iconRes = R.drawable.ic_password_rule_empty
                            )
                        )
                    }

                    val requirement4Valid = error.rules[PasswordRequirement.LOWER] == ValidationError.RuleStatus.SUCCESS
                    if (requirement4Valid) {
                        binding.passwordRuleLower.setConfig(
                            binding.passwordRuleLower.config.copy(
                                textColor = R.color.field_input_stroke,
                                iconTint = R.color.field_input_stroke,
                                iconRes = R.drawable.ic_password_rule_valid
                            )
                        )
                    } else {
                        binding.passwordRuleLower.setConfig(
                            binding.passwordRuleLower.config.copy(
                                iconRes = R.drawable.ic_password_rule_empty
                            )
                        )
                    }

                    val requirement5Valid = error.rules[PasswordRequirement.UPPER] == ValidationError.RuleStatus.SUCCESS
                    if (requirement5Valid) {
                        binding.passwordRuleUpper.setConfig(
                            binding.passwordRuleUpper.config.copy(
                                textColor = R.color.field_input_stroke,
                                iconTint = R.color.field_input_stroke,
                                iconRes = R.drawable.ic_password_rule_valid
                            )
                        )
                    } else {
                        binding.passwordRuleUpper.setConfig(
                            binding.passwordRuleUpper.config.copy(
                                iconRes = R.drawable.ic_password_rule_empty
                            )
                        )
                    }
                }
            }
        }

        // Validation state of the repeated-password field, shown on that field together with a
        // message that depends on the brand.
        observe(viewModel.passwordInputState) {
            binding.repeatedNewPasswordEditText.setValidationResult(
                it,
                resolveString(
                    if (Brand.current().ordinal == 2) {
                        // When the current brand's ordinal is 2, the generic required-field text
                        // is used. Every other brand gets the repeated-password text.
                        R.string.register_field_required
                    } else {
                        R.string.validation_error_repeated_password
                    }
                )
            )
        }

        // One-off navigation commands from the view model. Each case either closes the screen,
        // moves within the navigation graph, opens a link or shows a popup.
        observe(viewModel.navigation) {
            when (it) {
                SetNewPasswordViewModel.Navigation.Close -> {
                    findNavController().closeScreen(this)
                }
                // Confirming the success popup does nothing. Only dismissing it calls
                // onSuccessPopupClosed, so whatever the view model does next waits until the popup
                // goes away.
                SetNewPasswordViewModel.Navigation.PasswordResetSuccess -> {
                    // This cast throws if the fragment is hosted by an activity that does not
                    // extend BaseScreen; the error observer below relies on the same assumption.
                    val baseActivity = activity as BaseScreen<*, *>
                    val context = requireContext()
                    val rootView = view
                    // getDrawable can return null, and the result is passed to the popup as it is.
                    val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.correct)
                    val title = resolveString(R.string.success)
                    val message = resolveString(R.string.your_password_has_been_reset_successfully)
                    val buttonText = resolveString(R.string.close)
                    baseActivity.showPopup(
                        context,
                        rootView,
                        title,
                        message,
                        drawable,
                        buttonText,
                        onConfirm = {},
                        onDismiss = { viewModel.onSuccessPopupClosed() }
                    )
                }
                // popUpTo without inclusive removes the destinations above nav_bottom_sheet_login
                // but keeps that destination itself, then pushes login on top. Repeated trips
                // therefore do not pile up screens above the login sheet.
                SetNewPasswordViewModel.Navigation.Login -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.to_login),
                        navOptions { popUpTo(R.id.nav_bottom_sheet_login) {} }
                    )
                }
                is SetNewPasswordViewModel.Navigation.LoginSheet -> {
                    // Same back-stack trimming as the login case, but opens the login sheet
                    // through its generated directions, with the two arguments fixed at null and
                    // false.
                    findNavController().navigate(
                        LoginSheetDirections(null, false),
                        navOptions { popUpTo(R.id.nav_bottom_sheet_login) {} }
                    )
                }
                is SetNewPasswordViewModel.Navigation.ExclusionFromGaming -> {
                    // Passes the status carried by the command to the exclusion dialog. Before
                    // opening it, everything above an existing exclusionFromGamingDialogFragment
                    // entry is removed.
                    findNavController().navigate(
                        ExclusionFromGamingDirections(it.userCanPlayStatus),
                        navOptions { popUpTo(R.id.exclusionFromGamingDialogFragment) {} }
                    )
                }
                SetNewPasswordViewModel.Navigation.OpenWebPage -> {
                    val context = requireContext()
                    // The support URL from Navigator is run through formatLocalized with
                    // viewModel.webPageQuery before it is opened.
                    AppHelpers.openUrl(context, AppHelpers.formatLocalized(Navigator().supportUrl.url, viewModel.webPageQuery))
                }
                is SetNewPasswordViewModel.Navigation.ExternalLink -> {
                    // requireActivity throws if the fragment is no longer attached when this
                    // command arrives.
                    openExternalLink(requireActivity(), it.url)
                }
                SetNewPasswordViewModel.Navigation.Lobby -> {
                    val context = requireContext()
                    // If no LobbyActivity is found from this context, nothing happens and the
                    // screen stays open.
                    val lobbyActivity: LobbyActivity? = findLobbyActivity(context)
                    if (lobbyActivity != null) {
                        lobbyActivity.dismissFragmentDialogs()
                    }
                }
            }
        }

        // The view model's copy of each password is written back into its field, so the displayed
        // text follows the view model's state.
        observe(viewModel.newPassword) {
            binding.newPasswordEditText.setText(null, it)
        }

        observe(viewModel.passwordInput) {
            binding.repeatedNewPasswordEditText.setText(null, it)
        }

        // Whether continue is enabled is decided by the view model; the fragment only applies it.
        observe(viewModel.continueButtonState) {
            binding.continueButton.setValid(it)
        }

        // Second observer on the same stream. Unlike the first, it paints failing rules in
        // field_error color, and after updating the rows it also passes the result to the
        // new-password field. Example: a password that meets only the length and lowercase rules
        // shows those two rows in the stroke color with the valid icon, and the special and
        // uppercase rows in the error color with the empty icon.
        observe(viewModel.newPasswordState) {
            with(binding) {
                val requirementValid = it == ValidationResult.Valid
                if (requirementValid) {
                    passwordRuleLength.setConfig(
                        passwordRuleLength.config.copy(
                            textColor = R.color.field_input_stroke,
                            iconTint = R.color.field_input_stroke,
                            iconRes = R.drawable.ic_password_rule_valid
                        )
                    )

                    passwordRuleSpecial.setConfig(
                        passwordRuleSpecial.config.copy(
                            textColor = R.color.field_input_stroke,
                            iconTint = R.color.field_input_stroke,
                            iconRes = R.drawable.ic_password_rule_valid
                        )
                    )

                    passwordRuleLower.setConfig(
                        passwordRuleLower.config.copy(
                            textColor = R.color.field_input_stroke,
                            iconTint = R.color.field_input_stroke,
                            iconRes = R.drawable.ic_password_rule_valid
                        )
                    )

                    passwordRuleUpper.setConfig(
                        passwordRuleUpper.config.copy(
                            textColor = R.color.field_input_stroke,
                            iconTint = R.color.field_input_stroke,
                            iconRes = R.drawable.ic_password_rule_valid
                        )
                    )
                } else if (it is ValidationResult.Invalid) {
                    val error = it.error
                    if (error is ValidationError.PasswordRules) {
                        val requirement1Valid = error.rules[PasswordRequirement.LENGTH] == ValidationError.RuleStatus.SUCCESS
                        if (requirement1Valid) {
                            passwordRuleLength.setConfig(
                                passwordRuleLength.config.copy(
                                    textColor = R.color.field_input_stroke,
                                    iconTint = R.color.field_input_stroke,
                                    iconRes = R.drawable.ic_password_rule_valid
                                )
                            )
                        } else {
                            passwordRuleLength.setConfig(
                                passwordRuleLength.config.copy(
                                    textColor = R.color.field_error,
                                    iconTint = R.color.field_error,
                                    iconRes = R.drawable.ic_password_rule_empty
                                )
                            )
                        }

                        val requirement3Valid = error.rules[PasswordRequirement.SPECIAL] == ValidationError.RuleStatus.SUCCESS
                        if (requirement3Valid) {
                            passwordRuleSpecial.setConfig(
                                passwordRuleSpecial.config.copy(
                                    textColor = R.color.field_input_stroke,
                                    iconTint = R.color.field_input_stroke,
                                    iconRes = R.drawable.ic_password_rule_valid
                                )
                            )
                        } else {
                            passwordRuleSpecial.setConfig(
                                passwordRuleSpecial.config.copy(
                                    textColor = R.color.field_error,
                                    iconTint = R.color.field_error,
                                    iconRes = R.drawable.ic_password_rule_empty
                                )
                            )
                        }

                        val requirement4Valid = error.rules[PasswordRequirement.LOWER] == ValidationError.RuleStatus.SUCCESS
                        if (requirement4Valid) {
                            passwordRuleLower.setConfig(
                                passwordRuleLower.config.copy(
                                    textColor = R.color.field_input_stroke,
                                    iconTint = R.color.field_input_stroke,
                                    iconRes = R.drawable.ic_password_rule_valid
                                )
                            )
                        } else {
                            passwordRuleLower.setConfig(
                                passwordRuleLower.config.copy(
                                    textColor = R.color.field_error,
                                    iconTint = R.color.field_error,
                                    iconRes = R.drawable.ic_password_rule_empty
                                )
                            )
                        }

                        val requirement5Valid = error.rules[PasswordRequirement.UPPER] == ValidationError.RuleStatus.SUCCESS
                        if (requirement5Valid) {
                            passwordRuleUpper.setConfig(
                                passwordRuleUpper.config.copy(
                                    textColor = R.color.field_input_stroke,
                                    iconTint = R.color.field_input_stroke,
                                    iconRes = R.drawable.ic_password_rule_valid
                                )
                            )
                        } else {
                            passwordRuleUpper.setConfig(
                                passwordRuleUpper.config.copy(
                                    textColor = R.color.field_error,
                                    iconTint = R.color.field_error,
                                    iconRes = R.drawable.ic_password_rule_empty
                                )
                            )
                        }
                    }
                }
                // Runs for every emission, valid or not, and passes no message string. The rule
                // rows above carry the per-rule detail.
                binding.newPasswordEditText.setValidationResult(it, null)
            }
        }

        // Each error event becomes one popup message. The network code picks a localized string,
        // and any error that is not a NetworkError gets code -1 and so the generic text.
        observe(viewModel.errorEvents) { error ->
            val errorCode = (error as? AppError.NetworkError)?.code ?: -1
            var errorMessage: String? = when (errorCode) {
                // Example: a NetworkError with code 106 shows identical_password_error, and code
                // 105 shows change_details_error. Code 500, or any error that is not a network
                // error, shows something_went_wrong.
                105 -> {
                    resolveString(R.string.change_details_error)
                }
                106 -> {
                    resolveString(R.string.identical_password_error)
                }
                else -> {
                    resolveString(R.string.something_went_wrong)
                }
            }
            // For the brand matched by this name, a non-blank message carried by the error
            // replaces the mapped string. A null, empty or whitespace-only message keeps the
            // mapped string.
            if (Brand.current().name == "scooore") {
                if(error.message != null && error.message?.isNotBlank() == true) {
                    errorMessage = error.message
                }
            }
            // This wrapper exists only to carry the chosen message; dataCode 0 is a placeholder
            // and is not read here.
            val networkError = AppError.NetworkError(message = errorMessage, code = errorCode, dataCode = 0)
            // Dismissing first means a burst of errors leaves only the newest popup on screen. The
            // window returned below is stored for the next round.
            popupWindow?.dismiss()
            // Relies on the same BaseScreen cast as the success popup and throws if the host is
            // anything else. The message shown is the one chosen above.
            popupWindow = (activity as BaseScreen<*, *>).showPopup(
                context = requireContext(),
                dimTarget = view,
                message = networkError.message,
                confirmText = resolveString(R.string.close),
                onConfirm = {}
            )
        }
    }

    /**
     * Connects the inputs to the view model and gives the rule rows their starting look. Both the
     * close button's visibility and its action depend on where the link was opened from.
     */
    override fun setupViews() {
        with(binding) {
            newPasswordEditText.setListener(object: AppEditText.Listener {
                override fun onTextChange(text: String?) {
                    // A null text from the field is sent as an empty string, so the view model
                    // never receives null.
                    viewModel.onAction(SetNewPasswordEvent.OnNewPasswordChange(text.orEmpty()))
                }
            })
            closeButton.onClick {
                // From login, a tap asks for login navigation instead of a plain close; any other
                // origin asks for a close. With neither flag set the button is hidden, so in
                // practice the else branch is the lobby case.
                if (args.isFromLogin) {
                    viewModel.onLoginNavigation()
                } else {
                    viewModel.onCloseButtonTapped()
                }
            }
            // Visible under the same condition used for showBackButton in the view model's
            // arguments.
            closeButton.visibility = if (args.isFromLogin || args.isFromLobby) View.VISIBLE else View.GONE
            repeatedNewPasswordEditText.setListener(object: AppEditText.Listener {
                override fun onTextChange(text: String?) {
                    viewModel.onAction(SetNewPasswordEvent.OnPasswordRepeatChange(text.orEmpty()))
                }
            })
            // The tap only notifies the view model. The button's enabled look comes from
            // continueButtonState.
            continueButton.onClick { viewModel.onContinueTapped() }

            // Shared starting config for the four rows: secondary text color, default icon tint
            // and the empty icon. Its own textRes is replaced in every copy below, so
            // password_rule_number is never shown on a row.
            PasswordRule.Config(
                textRes = R.string.password_rule_number,
                textColor = R.color.fg_secondary,
                iconTint = R.color.icon_tint,
                iconRes = R.drawable.ic_password_rule_empty
            ).apply {
                // Each row keeps the textRes set here for good. The observers build new configs by
                // copying the current one and never change textRes.
                passwordRuleLength.setConfig(this.copy(textRes = R.string.password_rule_length_min))
                passwordRuleSpecial.setConfig(this.copy(textRes = R.string.password_rule_special))
                passwordRuleLower.setConfig(this.copy(textRes = R.string.password_rule_lowercase))
                passwordRuleUpper.setConfig(this.copy(textRes = R.string.password_rule_uppercase))
            }

        }
    }

}
