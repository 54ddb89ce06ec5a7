/*
 * Runs the delete-account screen by binding its views to DeleteAccountViewModel. The submit
 * button's clicks go to a listener that holds this fragment. Each LiveData or event the view model
 * exposes is observed here and drives one view change, dialog or navigation step. Dismissing the
 * sheet also starts a request in the view model after the enclosing MainMenuBottomSheet is closed.
 * The important-details texts are built as spans with a bold lead-in.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.ClickBinder
import unnamed.DeleteAccountClickListener
import unnamed.DeleteAccountDialogShower
import unnamed.DeleteSuccessHandler
import unnamed.DismissedSheetTask
import unnamed.FragmentDeleteAccountBinding
import unnamed.FragmentNavController
import unnamed.NavigationHelper
import unnamed.PasswordInputListener
import unnamed.StringResources
import unnamed.ValidationResult
import unnamed.launchRequest
import unnamed.observe

class DeleteAccountFragment : BaseViewBindingFragment<DeleteAccountViewModel, FragmentDeleteAccountBinding>(
    FragmentDeleteAccountBinding::inflate
) {

    override val viewModel by viewModel<DeleteAccountViewModel>()

    override fun setupViews() {
        // The listener is given the fragment itself, so click handling can reach this fragment and
        // its view model.
        ClickBinder.bind(binding.submitButton, DeleteAccountClickListener(this))
    }

    override fun observeViewModel() {
        // The base class's observers are registered first, and the screen's own observers are
        // added after them.
        super.observeViewModel()

        observe(viewModel.navigationEvent, ::handleNavigation)

        // The dialog and success handlers also receive the fragment, so they can act on its views
        // and navigation.
        observe(viewModel.dialogEvent, DeleteAccountDialogShower(this))

        observe(viewModel.deleteSuccessEvent, DeleteSuccessHandler(this))

        observe(viewModel.faqVisible, ::showFaq)

        observe(viewModel.passwordVisible, ::showPassword)

        observe(viewModel.importantDetailsVisible, ::setupImportantDetails)

        observe(viewModel.submitEnabled, ::setSetButtonState)

        observe(viewModel.passwordValidation, ::setPasswordFieldValidationState)
    }

    private fun handleNavigation(navigation: DeleteAccountViewModel.Navigation) {
        when (navigation) {
            DeleteAccountViewModel.Navigation.NavigateBack ->
                NavigationHelper.navigateBack(FragmentNavController.find(this), this)
            // The sheet is looked up two fragment levels up. If either parent is missing or is not
            // a MainMenuBottomSheet, nothing is dismissed, but the request below still starts.
            DeleteAccountViewModel.Navigation.DismissSheet -> {
                (parentFragment?.parentFragment as? MainMenuBottomSheet)?.let { sheet ->
                    sheet.onDismissListener.invoke()
                    // Allowing state loss lets the dismissal go through even if the fragment's
                    // state has already been saved.
                    sheet.dismissAllowingStateLoss()
                }
                // Continues in the view model after the sheet is gone; failures are shown in the error dialog
                viewModel.let { model ->
                    model.launchRequest(onError = model::showErrorDialog, block = DismissedSheetTask(model, null))
                }
            }
        }
    }

    private fun showFaq(visible: Boolean) {
        // A false value changes nothing, so texts set earlier stay in place and the list's
        // visibility is not touched here.
        if (!visible) {
            return
        }
        // The context is null once the fragment is detached, and then no texts are set.
        context?.let {
            with(binding.faqList) {
                setTexts(
                    StringResources.getString(it, R.string.change_screen_name),
                    StringResources.getString(it, R.string.to_change_your_screen_name_),
                    StringResources.getString(it, R.string.delete_my_account),
                    StringResources.getString(it, R.string.to_delete_your_account)
                )
            }
        }
    }

    private fun showPassword(visible: Boolean) {
        with(binding.passwordInput) {
            isVisible = visible
            // A listener is attached only when the field is shown. Hiding the field leaves any
            // listener attached earlier in place.
            if (visible) setListener(PasswordInputListener(this@DeleteAccountFragment))
        }
    }

    private fun setupImportantDetails(visible: Boolean) {
        with(binding) {
            // The texts are rebuilt each time the flag is true. The container's visibility below
            // follows the flag either way.
            if (visible) {
                createBoldText(
                    boldPart = resolveString(R.string.send_us_a_message),
                    restPart = resolveString(R.string.and_one_of_our_support_reps_will_get_back_to_you_to_help_you_troubleshoot)
                ).let(importantDetailsHeading::setText)

                createBoldText(
                    boldPart = resolveString(R.string.download_a_copy_of_your_data),
                    restPart = resolveString(R.string.before_deleting_this_account_you_can_download_a_copy_of_your_data)
                ).let(importantDetailsText::setText)
            }

            importantDetailsContainer.isVisible = visible
        }
    }

    private fun setSetButtonState(enabled: Boolean) {
        binding.submitButton.setValid(enabled)
    }

    private fun setPasswordFieldValidationState(validation: ValidationResult) {
        // The empty-password message is passed along with the result, for the input to use with
        // it.
        binding.passwordInput.setValidationResult(validation, resolveString(R.string.error_empty_password))
    }

    companion object {

        /**
         * The builder starts empty, so the bold span always begins at 0. For example, with a
         * 17-character boldPart, characters 0 to 16 are bold and restPart is plain. Because the
         * span is INCLUSIVE_EXCLUSIVE, text inserted at its start would become bold, while text
         * appended at its end would not. The result is copied into an immutable SpannedString.
         */
        private fun createBoldText(boldPart: String, restPart: String): SpannedString {
            return SpannableStringBuilder()
                .let { builder ->
                    val boldSpan = StyleSpan(Typeface.BOLD)

                    val boldStart = builder.length
                    builder.append(boldPart)
                    builder.setSpan(boldSpan, boldStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    builder.append(restPart)

                    return@let builder
                }
                .let(::SpannedString)
        }
    }
}
