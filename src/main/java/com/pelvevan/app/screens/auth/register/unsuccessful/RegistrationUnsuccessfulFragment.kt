package com.pelvevan.app.screens.auth.register.unsuccessful

import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import b4.parseHtml
import c5.NavArgsProperty
import com.pelvevan.domain.models.AppError
import gb.RegistrationUnsuccessfulArgs
import gb.RegistrationUnsuccessfulViewModel
import ia.RegistrationUnsuccessfulBinding
import jr.componentScope
import lt.betsafe.casino.R
import pl.BaseFragment
import pl.BaseViewModel
import pr.resolveViewModel
import tl.linkify
import tl.observeEvents
import wl.LinkHandler
import wl.setDebouncedClickListener
import z3.bundleOf
import zr.parametersOf

class RegistrationUnsuccessfulFragment :
    BaseFragment<RegistrationUnsuccessfulBinding>(RegistrationUnsuccessfulBinding::inflate) {

    private val args: RegistrationUnsuccessfulArgs by NavArgsProperty(RegistrationUnsuccessfulArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val viewModel: RegistrationUnsuccessfulViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The navigation payload is passed to the view model as a constructor parameter, so
        // reading it throws if the fragment was created without arguments.
        resolveViewModel(this, RegistrationUnsuccessfulViewModel::class) { parametersOf(args.payload) }
    }

    private val linkHandler: LinkHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        componentScope(this).get(null, LinkHandler::class, null)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    /**
     * Errors and back-button visibility arrive as one-off events rather than state.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observeEvents(this, viewModel.networkErrorEvent, ::onError)
        observeEvents(this, viewModel.hideBackEvent, ::onHideBack)
    }

    private fun onError(error: AppError.NetworkError) {
        // Codes 1 to 3 each have their own message; any other code, including zero, falls back to
        // the fourth message.
        val message = when (error.code) {
            1 -> localizedString(R.string.registration_error_1)
            2 -> localizedString(R.string.registration_error_2)
            3 -> localizedString(R.string.registration_error_3)
            else -> localizedString(R.string.registration_error_4)
        }
        // The localized strings may carry HTML markup, so they are parsed before display instead
        // of shown as raw text.
        binding.descriptionErrorTextView.text = parseHtml(message, 0)
    }

    private fun onHideBack(hide: Boolean) {
        // The back button is shown whenever the view model does not ask to hide it.
        binding.backButton.isVisible = !hide
    }

    override fun setupViews() {
        with(binding) {
            backButton.setDebouncedClickListener { viewModel.onBackClicked() }
            closeButton.setDebouncedClickListener { viewModel.onCloseClicked() }

            // Skipped when the fragment is not attached, since the links need a context; the
            // description then keeps its layout text.
            context?.let { ctx ->
                val webRegistrationErrorContactFormPart1Text = localizedString(R.string.multiple_feild_subTitle_contact_form_text)
                val webRegistrationErrorContactEmailText = localizedString(R.string.multiple_feild_subTitle_email)
                val webRegistrationErrorEmailSubjectText = localizedString(R.string.multiple_feild_subTitle_email_subject)
                val webRegistrationErrorContactFormPart2Text = localizedString(R.string.multiple_feild_subTitle_email_text)
                val description2FullText = localizedString(R.string.multiple_feild_subTitle, webRegistrationErrorContactFormPart1Text, webRegistrationErrorContactFormPart2Text)
                // Without LinkLovementMethod the clickable spans would render but ignore taps.
                bottomContainerDescription.movementMethod = LinkMovementMethod.getInstance()
                // Makes the contact form and e-mail parts of the description clickable.
                bottomContainerDescription.text = linkify(description2FullText) {
                    link(webRegistrationErrorContactFormPart1Text, ctx) {
                        viewModel.onContactFormClicked()
                    }
                    // Tapping the second part opens an e-mail to the contact address with a
                    // prefilled subject, rather than going through the view model.
                    link(webRegistrationErrorContactFormPart2Text, ctx) {
                        linkHandler.openEmail(webRegistrationErrorContactEmailText, webRegistrationErrorEmailSubjectText)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Asks the previous screen to reload its first page.
        setFragmentResult("loadFirstPage", bundleOf("shouldUpdate" to true))
    }

    companion object {
        const val defaultCode = 0
    }
}
