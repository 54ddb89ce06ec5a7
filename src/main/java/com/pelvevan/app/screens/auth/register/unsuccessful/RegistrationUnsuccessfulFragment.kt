/*
 * Shows the screen for a failed registration. The view model is built from the navigation
 * argument's payload, and the fragment reacts to three of its event streams: network errors,
 * back-button visibility and navigation. Button and link taps go back to the view model, except
 * the e-mail link, which goes to the link handler. An error code picks a message that is shown as
 * HTML. On every pause the fragment posts a fragment result asking the previous screen to reload.
 */
package com.pelvevan.app.screens.auth.register.unsuccessful

import android.text.method.LinkMovementMethod
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.pelvevan.app.R
import com.pelvevan.domain.models.AppError
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewModel
import unnamed.LinkHandler
import unnamed.LinkTextBuilder
import unnamed.NavigateToInternalWebViewAction
import unnamed.RegistrationUnsuccessfulArgs
import unnamed.RegistrationUnsuccessfulBinding
import unnamed.RegistrationUnsuccessfulViewModel
import unnamed.SlideDirection
import unnamed.closeScreen
import unnamed.navigateBack
import unnamed.observeEvents
import unnamed.safeNavigate
import unnamed.setDebouncedClickListener
import unnamed.slideNavOptions

class RegistrationUnsuccessfulFragment :
    BaseFragment<RegistrationUnsuccessfulBinding>(RegistrationUnsuccessfulBinding::inflate) {

    private val args: RegistrationUnsuccessfulArgs by navArgs()

    /**
     * The payload from the navigation arguments is passed as a Koin construction parameter, so the
     * arguments must be present when the view model is first accessed.
     */
    val viewModel: RegistrationUnsuccessfulViewModel by viewModel {
        parametersOf(args.payload)
    }

    /**
     * Resolved from Koin on first use, which is the first tap on the e-mail link.
     */
    private val linkHandler: LinkHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<LinkHandler>()
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun observeViewModel() {
        // The base subscriptions are set up first, then this screen's own event streams.
        super.observeViewModel()
        observeEvents(viewModel.networkErrorEvent, ::onError)
        observeEvents(viewModel.hideBackEvent, ::onHideBack)
        observeEvents(viewModel.navigation, ::onNavigation)
    }

    /** Back to the registration, out of the sign-in sheet, or the operator's contact page. */
    private fun onNavigation(navigation: RegistrationUnsuccessfulViewModel.Navigation) {
        val controller = findNavController()
        when (navigation) {
            RegistrationUnsuccessfulViewModel.Navigation.Back -> controller.navigateBack(this)
            RegistrationUnsuccessfulViewModel.Navigation.Close -> controller.closeScreen(this)
            is RegistrationUnsuccessfulViewModel.Navigation.ContactForm ->
                controller.safeNavigate(NavigateToInternalWebViewAction(navigation.page), slideNavOptions(SlideDirection.RIGHT, null, false, controller))
        }
    }

    private fun onError(error: AppError.NetworkError) {
        // Codes 1 to 3 each have their own string. Any other code, such as 0 (defaultCode) or 7,
        // falls through to registration_error_4.
        val message = when (error.code) {
            1 -> resolveString(R.string.registration_error_1)
            2 -> resolveString(R.string.registration_error_2)
            3 -> resolveString(R.string.registration_error_3)
            else -> resolveString(R.string.registration_error_4)
        }
        // Flag value 0 parses the message in legacy HTML mode.
        binding.descriptionErrorTextView.text = HtmlCompat.fromHtml(message, 0)
    }

    private fun onHideBack(hide: Boolean) {
        // An event carrying true hides the back button, and false shows it again.
        binding.backButton.isVisible = !hide
    }

    override fun setupViews() {
        with(binding) {
            backButton.setDebouncedClickListener { viewModel.onBackClicked() }
            closeButton.setDebouncedClickListener { viewModel.onCloseClicked() }

            // If the fragment has no context, the subtitle keeps its layout text and gets no
            // links.
            context?.let { ctx ->
                val webRegistrationErrorContactFormPart1Text = resolveString(R.string.multiple_feild_subTitle_contact_form_text)
                val webRegistrationErrorContactEmailText = resolveString(R.string.multiple_feild_subTitle_email)
                val webRegistrationErrorEmailSubjectText = resolveString(R.string.multiple_feild_subTitle_email_subject)
                val webRegistrationErrorContactFormPart2Text = resolveString(R.string.multiple_feild_subTitle_email_text)
                // Both link phrases are formatted into the full subtitle, so the spans below can
                // find them by their text.
                val description2FullText = resolveString(R.string.multiple_feild_subTitle, webRegistrationErrorContactFormPart1Text, webRegistrationErrorContactFormPart2Text)
                // Without LinkMovementMethod, the clickable spans would not receive taps.
                bottomContainerDescription.movementMethod = LinkMovementMethod.getInstance()
                // Makes the contact form and e-mail parts of the description clickable.
                bottomContainerDescription.text = LinkTextBuilder.build(description2FullText) { text ->
                    LinkTextBuilder.apply(text, webRegistrationErrorContactFormPart1Text, { it.isUnderlineText = true }) {
                        viewModel.onContactFormClicked()
                    }
                    LinkTextBuilder.apply(text, webRegistrationErrorContactFormPart2Text, { it.isUnderlineText = true }) {
                        // Only the address and subject come from resources. No body text is
                        // passed.
                        linkHandler.openEmail(webRegistrationErrorContactEmailText, webRegistrationErrorEmailSubjectText)
                    }
                }
            }
        }
    }

    /**
     * onPause runs on every pause, not only when leaving, so the reload request can be posted more
     * than once.
     */
    override fun onPause() {
        super.onPause()
        // Asks the previous screen to reload its first page.
        setFragmentResult("loadFirstPage", bundleOf("shouldUpdate" to true))
    }

    companion object {
        /**
         * Code 0 has no case of its own in onError, so it shows the fourth message.
         */
        const val defaultCode = 0
    }
}
